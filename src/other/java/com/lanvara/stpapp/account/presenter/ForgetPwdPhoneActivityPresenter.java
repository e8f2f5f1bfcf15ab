/*
 * Requests a verification code for the phone number entered in the first step of password
 * recovery. The loading indicator is shown before the request and hidden in both callbacks. Each
 * callback is guarded, so a view that has detached is simply skipped.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.view.account.ForgetPwdPhoneActivityView;

public class ForgetPwdPhoneActivityPresenter extends BasePresenter<ForgetPwdPhoneActivityView> {
    private final Context mContext;

    public ForgetPwdPhoneActivityPresenter(Context context) {
        this.mContext = context;
    }

    public void sendValidCode(String phone, String scene) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }

        // No scene string goes to UserManager.sendValidCode here, unlike in the register and
        // change-phone presenters, which pass one.
        UserManager.sendValidCode(mContext, phone, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }
}
