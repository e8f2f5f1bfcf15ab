package com.lanvara.stpapp.bind.bluetooth.presenter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.lanvara.bean.bluetooth.BlufiParams;
import com.lanvara.jssdk.device.BlufiHelper;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SendWifiInfoActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;

/**
 * Sends the Wi-Fi settings to the device over Bluetooth through BlufiHelper, which then polls the
 * server until the device is bound or 60 s have passed. The outcome reaches the attached view.
 */
public class SendWifiInfoActivityPresenterImpl extends BasePresenter<SendWifiInfoActivityView> implements SendWifiInfoActivityPresenter {

    private static final String TAG = SendWifiInfoActivityPresenterImpl.class.getSimpleName();

    /**
     * The helper is a shared singleton; stopConfigure must reach the same instance that
     * startConfigure used.
     */
    private final BlufiHelper blufiHelper;

    public SendWifiInfoActivityPresenterImpl(Context context) {
        blufiHelper = BlufiHelper.getInstance(context);
    }

    @Override
    public void startConfigure(BluetoothDevice device, BlufiParams params) {
        // Each call replaces the helper's listener, so only the latest presenter hears the result.
        blufiHelper.setBlufiListener(new BlufiHelper.BlufiListener() {
            @Override
            public void onSendWifiSuccessful(String mainCtl) {
                Log.i(TAG, "[startConfigure-succ] mainCtl=" + mainCtl);
                if (getActivityView() != null) {
                    getActivityView().onSendWifiSuccessful(mainCtl);
                }
            }

            @Override
            public void onSendWifiFailure(int errorCode, String errMsg) {
                Log.i(TAG, "[startConfigure-fail] errCode=" + errorCode + " errMsg=" + errMsg);
                if (getActivityView() != null) {
                    getActivityView().onSendWifiFailure(errorCode, errMsg);
                }
            }
        });
        blufiHelper.startConfigure(device, params);
    }

    @Override
    public void stopConfigure() {
        blufiHelper.stopConfigure();
    }
}
