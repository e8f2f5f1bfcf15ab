package com.lanvara.stpapp.setting.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.setting.ui.view.DeviceInfoActivityView;

/**
 * Reads the hardware info (model, Wi-Fi, SN, IP, MAC) of a device.
 */
public interface DeviceInfoActivityPresenter extends Presenter<DeviceInfoActivityView> {

    void getDeviceInfo(String masterId);

}
