/*
 * Changes the signed-in user's password. updatePwd shows a loading indicator and sends the old and
 * new passwords through UserManager.updatePwd. On the reply it hides the indicator and calls
 * updatePwdSucceed, or updatePwdError with the code. A view that detached before the reply is
 * skipped.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.view.account.UpdatePasswordActivityView;

public class UpdatePasswordActivityPresenter extends BasePresenter<UpdatePasswordActivityView> {
    private static final String TAG = "UpdatePassword";
    private final Context mContext;

    public UpdatePasswordActivityPresenter(Context context) {
        this.mContext = context;
    }

    public void updatePwd(String oldPwd, String newPwd) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        // Both passwords are forwarded unchanged; no emptiness or equality check is made in this
        // method.
        UserManager.updatePwd(mContext, oldPwd, newPwd, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "onResultSuccess:");
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updatePwdSucceed();
                }
            }

            @Override
            public void onError(int errorCode, String desc) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updatePwdError(errorCode);
                }
            }
        });
    }
}
