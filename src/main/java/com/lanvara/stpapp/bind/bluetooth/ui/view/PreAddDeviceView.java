/*
 * View callback that receives the Bluetooth names of devices in network-configuration mode.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

public interface PreAddDeviceView extends BaseView {

    /**
     * 设备进入配网模式
     * @param bleNames 设备蓝牙名列表
     */
    void onGotNetConfigMode(List<String> bleNames);

}
