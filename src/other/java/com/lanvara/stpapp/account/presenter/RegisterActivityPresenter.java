/*
 * Registers a new account and requests the registration code. After a successful register it
 * stores the account token, user id, device list and phone. It then makes the first returned
 * device current, if there is one, and tells the view to open the success screen. A failure
 * reaches registerError only when onCommonError does not consume the code. Code requests use the
 * "regist-phone" scene and report back through sendVCodeSuccess or sendVCodeError.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.AuthManager;
import com.lanvara.sdk.account.bean.BeanLoginData;
import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.util.SharedPreferencesUtil;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.view.account.RegisterActivityView;

public class RegisterActivityPresenter extends BasePresenter<RegisterActivityView> {
    private static final String TAG = RegisterActivityPresenter.class.getSimpleName();
    private final Context mContext;

    public RegisterActivityPresenter(Context context) {
        this.mContext = context;
    }

    public void register(String phone, String password, String vcode, String scene) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        UserManager.register(mContext, phone, password, vcode, new CommonResultListener<BeanLoginData>() {
            @Override
            public void onResultSuccess(BeanLoginData data) {
                Log.i(TAG, "onSuccess");
                // Token and user id are saved before any view check, so the session is stored even
                // if the screen has closed.
                SharedPreferencesUtil.setAccountToken(data.getToken());
                SharedPreferencesUtil.setUserId(data.getUserId());
                AppSharedPreferencesUtil.setDeviceList(data.getDevices());
                // The callback can read phone because the parameter is effectively final.
                AppSharedPreferencesUtil.setUserPhone(phone);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                }
                // When devices is null or empty, no device is selected and only a log line is
                // written; the success screen still opens.
                if (data.getDevices() != null && data.getDevices().size() > 0) {
                    BeanDeviceDetail devices = data.getDevices().get(0);
                    Log.i(TAG, "onSuccess set mDeviceDetail");
                    AuthManager.setDeviceInfo(devices.getId(), devices.getAppId());
                    AppSharedPreferencesUtil.setCurrentDevice(devices);
                } else {
                    Log.i(TAG, "device data is empty!");
                }
                if (getActivityView() != null) {
                    getActivityView().showRegisterSuccessActivity();
                }
            }

            @Override
            public void onResultFailed(int errorCode, String errorMessage) {
                Log.i(TAG, "register onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    // When onCommonError consumes the code, the loading indicator stays as it is
                    // and registerError is skipped.
                    if (onCommonError(errorCode)) {
                        return;
                    }
                    getActivityView().hideLoading();
                    getActivityView().registerError(errorCode);
                }
            }
        });

    }

    public void sendValidCode(String phone, String scene) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        // The literal scene "regist-phone" tags this code request; the change-phone presenter
        // sends "modify-phone" instead.
        UserManager.sendValidCode(mContext, phone, "regist-phone", new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "result:" + result.toString());
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeSuccess();
                }
            }

            @Override
            public void onError(int errCode, String desc) {
                Log.i(TAG, "onResultFailed:" + errCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeError(errCode);
                }
            }
        });
    }
}
