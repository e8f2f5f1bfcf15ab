// Stand-in for the EspBlufi library's BlufiStatusResponse: only the members this app calls.
package blufi.espressif.response;

/**
 * The device's Wi-Fi state, as it reports it.
 */
public class BlufiStatusResponse {

    private final int opMode;
    private final boolean staConnected;
    private final String staSSID;

    public BlufiStatusResponse(int opMode, boolean staConnected, String staSSID) {
        this.opMode = opMode;
        this.staConnected = staConnected;
        this.staSSID = staSSID;
    }

    /**
     * The state as readable lines.
     */
    public String generateValidInfo() {
        return "OpMode: " + opMode + "\nStation connected: " + staConnected + "\nStation SSID: " + staSSID;
    }
}
