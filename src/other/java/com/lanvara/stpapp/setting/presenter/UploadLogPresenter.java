/*
 * Asks DeviceManager to upload the device log and reports the outcome to the attached view through
 * a single onUploadLog callback. Success is reported as true with code 0 and an empty message.
 * Errors pass the SDK's code and message through unchanged.
 */
package com.lanvara.stpapp.setting.presenter;

import android.content.Context;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.view.setting.UploadLogView;

public class UploadLogPresenter extends BasePresenter<UploadLogView> {

    private static final String TAG = "UploadLogPresenter";
    private final Context mContext;

    public UploadLogPresenter(Context context) {
        mContext = context;
    }

    public void uploadLog() {
        DeviceManager.uploadDeviceLog(mContext, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                // Skipped when the view has detached before the callback arrives.
                if (getActivityView() != null) {
                    getActivityView().onUploadLog(true, 0, "");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getActivityView() != null) {
                    getActivityView().onUploadLog(false, code, message);
                }
            }
        });
    }
}
