/*
 * View actions for the pre-connect step: prompt to turn on Bluetooth or location, or move on to
 * device search.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface PreConnectActivityView extends BaseView {
    /**
     * 显示打开蓝牙对话框
     */
    void showOpenBluetoothDialog();

    /**
     * 显示打开定位对话框
     */
    void showOpenLocationDialog();

    /**
     *  跳转到搜索设备页面
     */
    void gotoFindDeviceActivity();
}
