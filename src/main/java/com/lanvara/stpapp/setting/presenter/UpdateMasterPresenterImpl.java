package com.lanvara.stpapp.setting.presenter;

import android.content.Context;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.setting.ui.view.UpdateMasterView;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

/**
 * Triggers a device update and records when it started.
 */
public class UpdateMasterPresenterImpl extends BasePresenter<UpdateMasterView> implements UpdateMasterPresenter {

    private DeviceManager deviceManager;

    public UpdateMasterPresenterImpl(Context context) {
        super();
        deviceManager = new DeviceManager(context);
    }


    @Override
    public void getVersionInfo(boolean isManual) {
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
