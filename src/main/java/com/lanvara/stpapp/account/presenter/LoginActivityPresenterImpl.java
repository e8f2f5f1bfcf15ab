/*
 * Logs a user in and then picks the next screen from the user's device list. A successful login
 * saves the account with its phone and password, starts the push manager and passes the user id
 * and token to AccountManager. Only then does it fetch the device list, and the loading indicator
 * stays up across both requests. An empty list leads to the add-device screen; otherwise the first
 * device becomes the current master and the home page opens.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.account.LoginManager;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.account.ui.view.LoginActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.DeviceListData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.push.MyPushMessageManager;
import com.lanvara.stpapp.utils.AccountUtil;

public class LoginActivityPresenterImpl extends BasePresenter<LoginActivityView> implements LoginActivityPresenter {

    private LoginManager loginManager;
    private Context context;

    public LoginActivityPresenterImpl(Context context) {
        this.context = context;
        loginManager = new LoginManager(context);
    }

    @Override
    public void login(final String phone, final String password, String areaCode) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }


        loginManager.login(phone, password, areaCode, new CommonResultListener<LoginData>() {
            @Override
            public void onResultSuccess(LoginData result) {
                handleLoginSuccess(result);
            }

            private void handleLoginSuccess(final LoginData data) {

                // Phone and password are set on the returned LoginData before it is saved, so the
                // saved account carries them.
                data.setPhone(phone);
                data.setPasswd(password);
                AccountUtil.setLoginData(data);
                MyPushMessageManager.getInstance().init(context);

                // The user id and token are read back from AccountUtil after the save, not taken
                // from data directly.
                LoginData loginData = AccountUtil.getLoginData();
                AccountManager mAccountManager = new AccountManager(context);
                mAccountManager.setUserInfo(loginData.getUserId(), loginData.getToken());

                //获取设备列表
                DeviceManager deviceManager = new DeviceManager(context);
                deviceManager.getDeviceList(false, new CommonResultListener<DeviceListData>() {
                    @Override
                    public void onResultSuccess(DeviceListData result) {
                        handleDeviceList(result);
                    }

                    private void handleDeviceList(DeviceListData result) {
                        if (getActivityView() != null) {
                            getActivityView().hideLoading();
                        }
                        // A null result and a list of size 0 both count as no devices; in that
                        // case the data is saved again unchanged.
                        if (result == null || result.getMcids().size() == 0) {
                            AccountUtil.setLoginData(data);
                            if (getActivityView() != null) {
                                getActivityView().showPreAddDeviceActivity();
                            }
                        } else {
                            Log.d("LoginPresenter", "getDeviceList:" + result.getMcids().size());
                            // Example: with two devices in the list, both become masters and the
                            // id of the one at index 0 is stored as the current master.
                            data.setMasters(result.getMcids());
                            AccountUtil.setLoginData(data);

                            AccountUtil.setCurrentMasterId(data.getMasters().get(0).getId());
                            // 跳转主页
                            if (getActivityView() != null) {
                                getActivityView().showHomePageActivity();
                            }
                            Log.d("LoginPresenter", "save master info");

                        }
                    }

                    // A failed device list is reported through showLoginError just like a failed
                    // login, even though the account has already been saved.
                    @Override
                    public void onResultFailed(int errorCode) {
                        if (getActivityView() != null) {
                            getActivityView().hideLoading();
                            getActivityView().showLoginError(errorCode, phone);
                        }
                    }
                });
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().showLoginError(errorCode, phone);
                }
            }
        });
    }
}
