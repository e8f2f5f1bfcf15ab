// Stand-in for the EspBlufi library's BlufiScanResult: only the members this app calls.
package blufi.espressif.response;

/**
 * One access point the device sees.
 */
public class BlufiScanResult {

    private final String ssid;
    private final int rssi;

    public BlufiScanResult(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "ssid: " + ssid + ", rssi: " + rssi;
    }
}
