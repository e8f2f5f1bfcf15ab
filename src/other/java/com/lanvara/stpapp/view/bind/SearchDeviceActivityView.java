/*
 * Callbacks for Bluetooth discovery: each EspBleDevice found, the searching and no-device states,
 * and moving to Wi-Fi setup with a BluetoothDevice.
 */
package com.lanvara.stpapp.view.bind;

import android.bluetooth.BluetoothDevice;

import com.lanvara.stpapp.bind.adapter.EspBleDevice;
import com.lanvara.stpapp.common.base.BaseView;

public interface SearchDeviceActivityView extends BaseView {
    void onFindDevice(EspBleDevice espBleDevice);

    void showSearching();

    void showNoDevice();

    void gotoSetWifiInfoActivity(BluetoothDevice bluetoothDevice);
}
