/*
 * Drives the code-entry step of password recovery. Each method shows a loading indicator and
 * starts a UserManager request. When the reply arrives it hides the indicator and reports success,
 * or the numeric error code, to the attached view. Every view call is guarded by a null check
 * because the view may be gone by the time the reply arrives; in that case the result is dropped.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.view.account.ForgetPwdCodeActivityView;

public class ForgetPwdCodeActivityPresenter extends BasePresenter<ForgetPwdCodeActivityView> {
    private static final String TAG = "ForgetPwdCodeActivityPresenter";
    private final Context mContext;

    public ForgetPwdCodeActivityPresenter(Context context) {
        this.mContext = context;
    }

    public void sendValidCode(String phone, String scene) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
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
                // Only errorCode reaches the view; errorMessage is discarded, so the view has to
                // turn codes into text itself.
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }

    public void resetPwd(String phone, String password, String validCode, String scene) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }

        // phone, password and validCode are forwarded in this order, which is the order this
        // method takes them in, with the new password before the code.
        UserManager.resetPwd(mContext, phone, password, validCode, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().resetPwdSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().resetPwdError(errorCode);
                }
            }
        });
    }
}
