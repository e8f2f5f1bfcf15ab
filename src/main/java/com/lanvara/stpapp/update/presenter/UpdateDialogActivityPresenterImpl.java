package com.lanvara.stpapp.update.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.update.view.UpgradeDialogActivityView;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

public class UpdateDialogActivityPresenterImpl extends BasePresenter<UpgradeDialogActivityView> implements UpdateDialogActivityPresenter {
    private static final String TAG = "UpdateDialogActivityPresenterImpl";

    private DeviceManager deviceManager;

    public UpdateDialogActivityPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }

    /**
     * Asks the current master to update itself. The dialog closes right after the call, so the
     * reply is only logged; on success the start time is stored as the setting screen does.
     */
    public void toUpdateMaster() {
        deviceManager.updateDevice(new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String reply) {
                Log.d(TAG, "update master succ:" + reply);
                SharedPreferencesUtil.setMasterUpdingStartTime(System.currentTimeMillis());
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "update master failed:" + errorCode);
            }
        });
    }
}
