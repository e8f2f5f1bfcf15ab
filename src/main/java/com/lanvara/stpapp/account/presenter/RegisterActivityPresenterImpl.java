/*
 * Registers a new account and sends registration codes. After a successful registration the
 * loading indicator is hidden at once, the account is saved with its phone and password,
 * AccountManager gets the user id and token, and the device list is fetched. Whatever that fetch
 * returns, whether empty, non-empty or failed, the register-success screen is shown; the devices
 * only decide whether masters and a current master are saved. A failed registration hides the
 * indicator and passes the error code to the view.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.account.LoginManager;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.account.ui.view.RegisterActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.DeviceListData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.utils.AccountUtil;

public class RegisterActivityPresenterImpl extends BasePresenter<RegisterActivityView> implements RegisterActivityPresenter {

    private LoginManager loginManager;
    private Context context;

    /**
     * Log tag shared by every log call in this presenter.
     */
    private static final String TAG = "RegisterActivityPresenterImpl";

    public RegisterActivityPresenterImpl(Context context) {
        this.context = context;
        loginManager = new LoginManager(context);
    }


    @Override
    public void register(final String phone, final String validCode, final String pwd, String cpwd) {

        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }

        loginManager.register(phone, validCode, pwd, new CommonResultListener<LoginData>() {
            @Override
            public void onResultSuccess(LoginData result) {
                handleRegisterSuccess(result);
            }

            private void handleRegisterSuccess(final LoginData data) {
                Log.d(TAG, "register:" + data);
                // Loading is hidden here, before the device list request, so that request runs
                // with no indicator.
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                }
                data.setPhone(phone);
                data.setPasswd(pwd);
                AccountUtil.setLoginData(data);


                AccountManager accountManager = new AccountManager(context);
                accountManager.setUserInfo(data.getUserId(), data.getToken());

                new DeviceManager(context).getDeviceList(false, new CommonResultListener<DeviceListData>() {
                    @Override
                    public void onResultSuccess(DeviceListData result) {
                        handleDeviceList(result);
                    }

                    private void handleDeviceList(DeviceListData result) {
                        // Masters are saved only for a non-null, non-empty list, and the first
                        // device's id becomes the current master; with three devices, for example,
                        // that is the one at index 0.
                        if (result != null && result.getMcids().size() != 0) {
                            Log.d(TAG, "getDeviceList:" + result.getMcids().size());
                            data.setMasters(result.getMcids());
                            AccountUtil.setLoginData(data);
                            AccountUtil.setCurrentMasterId(data.getMasters().get(0).getId());
                        } else {
                            Log.d(TAG, "device data is empty!");
                        }

                        // 显示注册成功页面
                        if (getActivityView() != null) {
                            getActivityView().showRegisterSuccessActivity();
                        }

                    }

                    // A device list failure still ends in the success screen, because the account
                    // itself was already created and saved.
                    @Override
                    public void onResultFailed(int errorCode) {
                        // 显示注册成功页面
                        if (getActivityView() != null) {
                            getActivityView().showRegisterSuccessActivity();
                        }
                    }
                });

            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "register onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().registerError(errorCode);
                }
            }
        });
    }

    @Override
    public void sendValidCode(String loginPhoneStr, String loginAreaCodeStr) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        // Codes here are requested under the regist-phone label, not the password label used for
        // recovery; the view is told only of success or of the error code.
        loginManager.sendValidCode(loginPhoneStr, "regist-phone", new CommonResultListener() {
            @Override
            public void onResultSuccess(Object result) {
                handleSendSuccess((String) result);
            }

            private void handleSendSuccess(String result) {
                Log.d(TAG, "result:" + result);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }
}
