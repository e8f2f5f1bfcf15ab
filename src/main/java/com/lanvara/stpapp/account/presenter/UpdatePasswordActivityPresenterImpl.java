/*
 * Drives the password change screen: updatePwd shows a loading indicator, asks LoginManager to
 * change the password, and, when the asynchronous answer comes back, hides the indicator and
 * reports success or the error code to the view. The view may be gone by the time the answer
 * arrives, so each view call is guarded by a null check of getActivityView().
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.account.ui.view.UpdatePasswordActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.utils.AccountUtil;

public class UpdatePasswordActivityPresenterImpl extends BasePresenter<UpdatePasswordActivityView> implements UpdatePasswordActivityPresenter {
    private static final String TAG = "UpdatePasswordPresenterImpl";

    /**
     * Built once from the constructor's context and used for the one request this presenter makes.
     */
    private LoginManager loginManager;

    public UpdatePasswordActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }

    /**
     * Both passwords are passed on as given; the screen has checked them. On success the stored
     * login data keeps the new password, as login does.
     */
    @Override
    public void updatePwd(String oldPwd, final String newPwd) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        // newPwd is final so that the anonymous listener can still read it when the answer comes
        // back.
        loginManager.updatePwd(oldPwd, newPwd, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                Log.d(TAG, "updatePwd onResultSuccess");
                // The stored login data is rewritten only when some exists; with none, the success
                // still reaches the view.
                LoginData loginData = AccountUtil.getLoginData();
                if (loginData != null) {
                    loginData.setPasswd(newPwd);
                    AccountUtil.setLoginData(loginData);
                }
                if (getActivityView() != null) {
                    // The indicator is hidden before the outcome call, so the view's handler runs
                    // with it already gone.
                    getActivityView().hideLoading();
                    getActivityView().updatePwdSucceed();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "updatePwd onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updatePwdError(errorCode);
                }
            }
        });
    }
}
