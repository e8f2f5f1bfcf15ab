/*
 * Contract for a presenter attached to a DeviceInfoView that fetches device information on
 * request.
 */
package com.lanvara.stpapp.home.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.home.ui.view.DeviceInfoView;

/**
 * 设备信息 of the current master.
 */
public interface DeviceInfoPresenter extends Presenter<DeviceInfoView> {

    void getDeviceInfo();

}
