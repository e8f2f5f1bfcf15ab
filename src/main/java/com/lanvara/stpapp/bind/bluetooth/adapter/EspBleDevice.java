/*
 * Wraps a BluetoothDevice with a selection flag and a signal strength. Two wrappers are equal
 * exactly when their devices are equal, so lists and sets treat repeated entries for one device as
 * a single entry.
 */
package com.lanvara.stpapp.bind.bluetooth.adapter;

import android.bluetooth.BluetoothDevice;

public class EspBleDevice {
    public boolean checked = false;
    public int rssi = 1;
    public BluetoothDevice device;

    public EspBleDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EspBleDevice)) {
            return false;
        }
        EspBleDevice item = (EspBleDevice) obj;
        return device.equals(item.device);
    }

    /**
     * Hashes by the device alone, matching equals. A null device hashes to 0.
     */
    @Override
    public int hashCode() {
        return device != null ? device.hashCode() : 0;
    }
}
