package com.lanvara.stpapp.setting.presenter;

import android.content.Context;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.MasterUpdateData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.update.view.UpdateMasterView;
import com.lanvara.stpapp.utils.PlusUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

/**
 * Checks the device's version, triggers a device update and records when it started.
 */
public class UpdateMasterPresenterImpl extends BasePresenter<UpdateMasterView> implements UpdateMasterPresenter {

    private DeviceManager deviceManager;

    public UpdateMasterPresenterImpl(Context context) {
        super();
        deviceManager = new DeviceManager(context);
    }


    /**
     * Asks the device's version and whether a newer one is offered. The version is stored for the
     * version row; an update already under way shows as updating. isManual (the update row was
     * tapped) also opens the update dialog when an update is offered.
     */
    @Override
    public void getVersionInfo(final boolean isManual) {
        deviceManager.getDeviceVersionInfo(new CommonResultListener<MasterUpdateData>() {
            @Override
            public void onResultSuccess(MasterUpdateData data) {
                SharedPreferencesUtil.setMasterVersion(data.getVersion());
                if (getActivityView() == null) {
                    return;
                }
                if (PlusUtil.isMasterUpdateing()) {
                    getActivityView().setMasterIsUpdatingUi();
                    return;
                }
                getActivityView().updateMasterUpdateMask(data.isNeedUpdate());
                if (isManual && data.isNeedUpdate()) {
                    getActivityView().showMasterUpdateDialog(data.getUpdateInfo());
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().getMasterInfoFail(errorCode);
            }
        });
    }

    @Override
    public void forceUpdateMaxVersion() {
        deviceManager.updateDevice(new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                String reply = (String) object;
                handleUpdateSuccess(reply);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                // A failure only reaches the view; no start time is stored.
                getActivityView().onForceUpdateMasterFailed(errorCode);
            }

            public void handleUpdateSuccess(String reply) {
                // The start time is saved before the view check, so it is recorded even if the
                // screen closed before the reply.
                SharedPreferencesUtil.setMasterUpdingStartTime(System.currentTimeMillis());
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().onForceUpdateMasterSuccess();
            }
        });
    }
}
