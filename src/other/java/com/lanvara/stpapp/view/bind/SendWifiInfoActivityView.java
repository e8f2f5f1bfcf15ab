/*
 * Callbacks for sending Wi-Fi details to a device: device-list and send results, the device id on
 * success or a code and message on failure, plus baby-info fetch results.
 */
package com.lanvara.stpapp.view.bind;

import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.common.base.BaseView;

public interface SendWifiInfoActivityView extends BaseView {
    void onGetDeviceListSuccessful();

    void onSendWifiSuccessful(String deviceId);

    void onSendWifiFailure(int code, String msg);

    void onGetBabyInfoSuccess(BabyInfoData babyInfoData);

    void onGetBabyInfoFail(int errorCode);
}
