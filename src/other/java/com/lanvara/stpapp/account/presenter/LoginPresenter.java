/*
 * Logs a user in and then picks the next screen. A successful login stores the phone and the
 * device list. If at least one device exists, the first becomes the current device and getBabyInfo
 * runs. getBabyInfo opens the home page when a baby record exists and the baby-info screen when
 * none does. With no device, the view is sent to the add-device flow. The loading indicator that
 * login shows is hidden here only in the failure callbacks.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.account.AuthManager;
import com.lanvara.sdk.account.bean.BeanLoginData;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.baby.BabyInfoActivity;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.baby.BabyList;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.AuthUtil;
import com.lanvara.stpapp.view.account.LoginActivityView;

public class LoginPresenter extends BasePresenter<LoginActivityView> {
    private static final String TAG = "LoginPresenter";
    private final Context mContext;

    public LoginPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * username is final because both callbacks read it after login has returned.
     */
    public void login(final String username, String password, String vcode) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        AuthManager.login(mContext, username, password, vcode, new CommonResultListener<BeanLoginData>() {
            @Override
            public void onResultSuccess(BeanLoginData result) {
                Log.i(TAG, "onResultSuccess");
                // Saved before the device check, so the phone is stored even when no device is
                // bound.
                AppSharedPreferencesUtil.setUserPhone(username);
                AppSharedPreferencesUtil.setDeviceList(result.getDevices());
                // Only the first device is used: with devices [A, B], A's id and app id go to
                // AuthManager and A becomes the current device.
                if (result.getDevices() != null && result.getDevices().size() > 0) {
                    BeanDeviceDetail devices = result.getDevices().get(0);
                    // 已添加过设备
                    Log.i(TAG, "has device ");
                    AuthManager.setDeviceInfo(devices.getId(), devices.getAppId());
                    AppSharedPreferencesUtil.setCurrentDevice(devices);
                    // The device state is already saved at this point even if the view is gone;
                    // only the baby lookup is skipped then.
                    if (getActivityView() == null) {
                        return;
                    }
                    getBabyInfo();
                } else {
                    // 未绑定设备
                    Log.i(TAG, "no device ,start add device ");
                    if (getActivityView() != null) {
                        getActivityView().showPreAddDeviceActivity();
                    }
                }
            }

            @Override
            public void onResultFailed(int errorCode, String errorMessage) {
                if (getActivityView() == null) {
                    return;
                }
                // The return value of onCommonError is not checked here, so showLoginError follows
                // it in every case.
                onCommonError(errorCode);
                Log.i(TAG, "login onResultFailed errorCode:" + errorCode + ",desc:" + errorMessage);
                getActivityView().hideLoading();
                getActivityView().showLoginError(errorCode, username);
            }
        });
    }

    public void getBabyInfo() {
        Log.i(TAG, "getBabyInfo");
        UserManager.getBabyList(mContext, new CommonResultListener<BabyList>() {
            @Override
            public void onResultSuccess(BabyList data) {
                Log.i(TAG, "[getBabyInfo-succ] result=" + data);
                if (getActivityView() != null) {

                    Log.i(TAG, "baby list size:" + (data.getBabyList() == null ? 0 : data.getBabyList().size()));

                    // A null list and an empty list both lead to the baby-info screen. A first
                    // entry whose baby id is empty is not saved, but the home page still opens.
                    if (data.getBabyList() != null && data.getBabyList().size() != 0) {
                        BabyInfoData babyInfoBean = data.getBabyList().get(0);
                        // save
                        if (babyInfoBean != null
                                && !TextUtils.isEmpty(babyInfoBean.getBabyId())) {
                            AppSharedPreferencesUtil.setBabyInfo(babyInfoBean);
                        }
                        getActivityView().showHomePageActivity();

                    } else {
                        // Launched with the presenter's context rather than through the view.
                        BabyInfoActivity.launch(mContext, 2);
                    }
                }
            }

            @Override
            public void onResultFailed(int errCode, String errMsg) {
                Log.e(TAG, "[getBabyInfo-fail] errCode=" + errCode);
                // Any failure here logs the user out, undoing the login that just succeeded,
                // before the error reaches the view.
                AuthUtil.logout(mContext);
                if (getActivityView() != null) {
                    // When the common handler consumes the code, both hideLoading and the login
                    // error are skipped.
                    if (onCommonError(errCode)) {
                        return;
                    }
                    getActivityView().hideLoading();
                    getActivityView().showLoginError(errCode, "");
                }
            }
        });
    }
}
