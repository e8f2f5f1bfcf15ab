package com.lanvara.stpapp.bind.bluetooth.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

/**
 * Result of sending Wi-Fi settings: the device BSSID, or an error code and text.
 */
public interface SendWifiInfoActivityView extends BaseView {

    /**
     * 发送wifi配置成功
     * @param deviceBssid
     */
    void onSendWifiSuccessful(String deviceBssid);

    /**
     * 发送wifi配置失败
     * @param errorCode
     * @param errorInfo
     */
    void onSendWifiFailure(int errorCode, String errorInfo);
}
