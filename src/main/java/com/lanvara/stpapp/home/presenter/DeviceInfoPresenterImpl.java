/*
 * Asks the device manager for the device detail and passes the outcome to the attached view. A
 * non-null detail goes to the success callback. A failure sends its error code to the fail
 * callback with an empty message. Results that arrive while no view is attached are dropped.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.Context;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.home.ui.view.DeviceInfoView;
import com.lanvara.stpapp.model.data.MasterDetail;

/**
 * 设备信息
 */
public class DeviceInfoPresenterImpl extends BasePresenter<DeviceInfoView> implements DeviceInfoPresenter{

    private DeviceManager deviceManager;

    public DeviceInfoPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }


    //获取设备信息
    @Override
    public void getDeviceInfo() {
        deviceManager.getDeviceDetail(new CommonResultListener<MasterDetail>() {
            @Override
            public void onResultSuccess(MasterDetail data) {
                // A null success payload is ignored, so the view gets neither a success nor a fail
                // call for it.
                if(data!=null) {
                    MasterDetail detail = data;
                    handleDeviceDetail(detail);
                }
            }

            @Override
            public void onResultFailed(final int error) {
                if(getActivityView() != null) {
                    getActivityView().onGetDeviceInfoFail(error, "");
                }
            }
        });
    }


    private void handleDeviceDetail(MasterDetail masterDetail) {
        // The view may have detached while the request was in flight, so it is checked again
        // before delivery.
        if(getActivityView() == null || masterDetail == null) {
            return;
        }
        //通知前台获取设备信息成功
        if(getActivityView() != null) {
            getActivityView().onGetDeviceInfoSucc(masterDetail);
        }
    }


}
