/*
 * Starts a log upload through DeviceManager.uploadLog and reports the outcome to the attached
 * UploadLogView through a single onUploadLog callback. No loading indicator is shown, and nothing
 * happens if the view has detached before the reply arrives.
 */
package com.lanvara.stpapp.setting.presenter;

import android.content.Context;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.setting.ui.view.UploadLogView;

public class UploadLogPresenterImpl extends BasePresenter<UploadLogView> implements UploadLogPresenter {

    private static final String logTag = "UploadLogPresenterImpl";

    private DeviceManager deviceManager;

    public UploadLogPresenterImpl(Context context) {
        super();
        deviceManager = new DeviceManager(context);
    }

    @Override
    public void uploadLog() {
        deviceManager.uploadLog(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (getActivityView() == null) {
                    return;
                }
                // Success is reported as true with code 0 and an empty message, so the view can
                // treat both outcomes through one method.
                getActivityView().onUploadLog(true, 0, "");
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getActivityView() == null) {
                    return;
                }
                // Failure carries false with the server's code and message unchanged.
                getActivityView().onUploadLog(false, errorCode, msg);
            }
        });
    }


}
