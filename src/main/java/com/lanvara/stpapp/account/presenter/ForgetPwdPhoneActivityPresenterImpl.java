/*
 * Presenter for the phone-entry step of password recovery: it requests a verification code under
 * the password label and passes the outcome to the view, hiding the loading indicator in both
 * outcomes.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;

import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.account.ui.view.ForgetPwdPhoneActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;

public class ForgetPwdPhoneActivityPresenterImpl extends BasePresenter<ForgetPwdPhoneActivityView> implements ForgetPwdPhoneActivityPresenter {

    private LoginManager loginManager;

    public ForgetPwdPhoneActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }

    @Override
    public void sendValidCode(String phoneNum, String areaCode) {
        // Each view call is guarded because getActivityView() can return null; the request is
        // still sent without a view, and its result then goes nowhere.
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        loginManager.sendValidCode(phoneNum, "password", new CommonResultListener() {
            @Override
            public void onResultSuccess(Object result) {
                handleSendSuccess((String) result);
            }

            private void handleSendSuccess(String result) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }
}
