// Stand-in for the EspBlufi library's BlufiParameter: only the members this app calls.
package blufi.espressif.params;

/**
 * Values of the BluFi settings.
 */
public final class BlufiParameter {

    /** Wi-Fi op mode: join an access point as a station. */
    public static final int OP_MODE_STA = 1;

    private BlufiParameter() {
    }
}
