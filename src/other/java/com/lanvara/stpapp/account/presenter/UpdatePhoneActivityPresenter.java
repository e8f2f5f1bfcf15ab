/*
 * Serves the change-phone screen with three requests: a registration check on a number, a code
 * request under the "modify-phone" scene, and the phone update with password and code. Each reply
 * goes to the attached view only if one is still present. Only sendValidCode and updatePhone show
 * and hide the loading indicator.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.view.account.UpdatePhoneActivityView;

public class UpdatePhoneActivityPresenter extends BasePresenter<UpdatePhoneActivityView> {
    private static final String TAG = "UpdatePhone";
    private final Context mContext;

    public UpdatePhoneActivityPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * No loading indicator is shown for this check, and neither callback hides one.
     */
    public void checkRegister(String phone) {
        UserManager.checkRegister(mContext, phone, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "checkRegister onSuccess:");
                if (getActivityView() != null) {
                    getActivityView().checkRegisterSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String desc) {
                Log.i(TAG, "checkRegister onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    // A failed check is reported through sendVCodeError, so the view sees it the
                    // same way as a failed code request with that error code.
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }

    public void sendValidCode(String phone) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        // "modify-phone" is the scene string sent with this code request, which sets it apart from
        // the registration request.
        UserManager.sendValidCode(mContext, phone, "modify-phone", new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "sendValidCode onResultSuccess:");
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String desc) {
                Log.i(TAG, "sendValidCode onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }

    public void updatePhone(String phone, String password, String vcode, String scene) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        // phone, password and vcode are forwarded in this order. Success ends in
        // updatePhoneSucceed, and failure ends in updatePhoneError with the numeric code.
        UserManager.updatePhone(mContext, phone, password, vcode, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "updatePhone onResultSuccess");
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updatePhoneSucceed();
                }
            }

            @Override
            public void onError(int errorCode, String desc) {
                Log.i(TAG, "updatePhone onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updatePhoneError(errorCode);
                }
            }
        });
    }

}
