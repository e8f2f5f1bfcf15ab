/*
 * Callbacks a device-info screen receives for loading device details and for a volume change, each
 * with a success and a failure form.
 */
package com.lanvara.stpapp.home.ui.view;

import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.MasterDetail;

public interface DeviceInfoView extends BaseView {
    void onGetDeviceInfoSucc(MasterDetail detail);
    void onGetDeviceInfoFail(int err, String errMsg);
    void onChangeVolumeSuccess();
    void onChangeVolumeFailure(int err);
}
