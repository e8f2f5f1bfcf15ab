/*
 * Fetches the device list and the current device detail through DeviceManager and caches both in
 * AppSharedPreferencesUtil; only the detail result reaches the attached view. The two requests are
 * independent of each other, and errors go to onCommonError and are otherwise dropped.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.device.bean.BeanDeviceList;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.view.IDeviceInfoView;

public class DeviceInfoPresenter extends BasePresenter<IDeviceInfoView>{
    private static final String TAG = "DeviceInfoPresenter";
    private final Context mContext;

    public DeviceInfoPresenter(Context context) {
        this.mContext = context;
    }

    public void getMainCtrlListFromNet() {
        DeviceManager.getDeviceList(mContext, new CommonResultListener<BeanDeviceList>() {
            @Override
            public void onResultSuccess(BeanDeviceList result) {
                // The list is cached only while a view is attached and the result is non-null, so
                // a response arriving after detach is discarded.
                if (getActivityView() == null) {
                    return;
                }
                if (result == null) {
                    return;
                }
                Log.i(TAG, "getDeviceList.onResultSuccess");
                AppSharedPreferencesUtil.setDeviceList(result.getDeviceList());
            }

            @Override
            public void onResultFailed(int errCode, String msg) {
                if (getActivityView() == null) {
                    return;
                }
                if (onCommonError(errCode)) {
                    return;
                }
                Log.i(TAG, "getDeviceList.onResultFailed");
            }
        });
    }

    public void loadDeviceDetail() {
        DeviceManager.getDeviceDetail(mContext, new CommonResultListener<BeanDeviceDetail>() {
            @Override
            public void onResultSuccess(BeanDeviceDetail result) {
                if (result == null) {
                    return;
                }
                // Saved before the view check, so the current device updates even when the view
                // has already detached; only the view callback is skipped.
                AppSharedPreferencesUtil.setCurrentDevice(result);
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().onLoadDeviceInfoSuccessFul(result);
            }

            @Override
            public void onResultFailed(int errCode, String msg) {
                if (getActivityView() == null) {
                    return;
                }
                // Failures that onCommonError does not handle are dropped without telling the
                // view.
                if (onCommonError(errCode)) {
                    return;
                }
            }
        });
    }
}
