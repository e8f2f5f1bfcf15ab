// Stand-in for the EspBlufi library's BlufiVersionResponse: only the members this app calls.
package blufi.espressif.response;

/**
 * The BluFi protocol version the device speaks.
 */
public class BlufiVersionResponse {

    private final int major;
    private final int minor;

    public BlufiVersionResponse(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public String getVersionString() {
        return major + "." + minor;
    }
}
