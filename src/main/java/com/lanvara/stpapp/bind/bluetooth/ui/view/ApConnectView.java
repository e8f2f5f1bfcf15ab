package com.lanvara.stpapp.bind.bluetooth.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

/**
 * Callbacks for joining the device's own Wi-Fi hotspot and reporting the result.
 */
public interface ApConnectView extends BaseView {
    /**
     * 连接设备热点wifi
     * @param wifiName 设备热点
     * @param success 连接是否成功
     */
    void connectAp(String wifiName, boolean success);
}
