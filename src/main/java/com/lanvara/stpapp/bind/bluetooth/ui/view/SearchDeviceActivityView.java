/*
 * View callbacks for the Bluetooth device search screen: the searching and no-device states, each
 * device reported as it is found, and navigation to Wi-Fi setup with the chosen device.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.view;

import android.bluetooth.BluetoothDevice;

import com.lanvara.stpapp.bind.bluetooth.adapter.EspBleDevice;
import com.lanvara.stpapp.common.base.BaseView;

public interface SearchDeviceActivityView extends BaseView {

    /**
     * 开始搜索
     */
    void showSearching();

    /**
     * 显示无设备
     */
    void showNoDevice();

    /**
     * 搜索到设备
     * @param bleDevice 搜索到的设备
     */
    void onFindDevice(EspBleDevice bleDevice);

    /**
     * 选中设备，跳转连接设备页面
     * @param bleDevice 要连接到设备
     */
    void gotoSetWifiInfoActivity(BluetoothDevice bleDevice);

}
