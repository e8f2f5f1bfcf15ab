/*
 * Carries a Wi-Fi network name and password, plus a timestamp string that starts empty and is set
 * later.
 */
package com.lanvara.bean.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

public class BlufiParams implements Serializable {

    private String ssid;
    private String passwd;
    private String timestamp;

    /**
     * The Bluetooth device argument is accepted but not kept; only the network name and password
     * are stored.
     */
    public BlufiParams(BluetoothDevice bluetoothDevice, String ssid, String passwd) {
        this.ssid = ssid;
        this.passwd = passwd;
        this.timestamp = "";
    }

    public String getSSID() {
        return this.ssid;
    }

    public String getPasswd() {
        return this.passwd;
    }

    public void setTimestamp(String str) {
        this.timestamp = str;
    }

    public String getTimestamp() {
        return this.timestamp;
    }
}
