/*
 * Backs the phone number change screen with three independent requests to LoginManager: checking
 * whether a number is registered, sending a verification code, and changing the phone. Each
 * request answers through a CommonResultListener, which logs the outcome and passes success or the
 * error code to the view after checking that a view is still attached. sendValidCode and
 * updatePhone show a loading indicator before the request. They hide it in both the success and
 * the failure branch, so the indicator does not stay up after an answer. The code does not enforce
 * any order between the three calls.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.account.ui.view.UpdatePhoneActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;

public class UpdatePhoneActivityPresenterImpl extends BasePresenter<UpdatePhoneActivityView> implements UpdatePhoneActivityPresenter {
    private static final String TAG = "UpdatePhonePresenterImpl";

    /**
     * Created from the constructor's context and shared by all three requests.
     */
    private LoginManager loginManager;

    public UpdatePhoneActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }

    /**
     * No loading indicator is shown for this call. Success means the number is already
     * registered.
     */
    @Override
    public void checkRegister(String phone) {
        // The result string is not read; the view learns only which callback fired, or the error
        // code.
        loginManager.checkRegister(phone, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                Log.d(TAG, "checkRegister onResultSuccess");
                if (getActivityView() != null) {
                    // No hideLoading here, matching the missing showLoading before the request.
                    getActivityView().checkRegisterSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "checkRegister onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().checkRegisterError(errorCode);
                }
            }
        });
    }

    /**
     * The code is requested with the fixed "modify-phone" usage; areaCode is not sent.
     */
    @Override
    public void sendValidCode(String phone, String areaCode) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        loginManager.sendValidCode(phone, "modify-phone", new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                Log.d(TAG, "sendValidCode onResultSuccess");
                if (getActivityView() != null) {
                    // hideLoading comes before the outcome call, so the view reacts with the
                    // indicator already gone.
                    getActivityView().hideLoading();
                    getActivityView().sendVCodeSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "sendValidCode onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    // The raw error code is handed on; turning it into a message is left to the
                    // view.
                    getActivityView().sendVCodeError(errorCode);
                }
            }
        });
    }

    /**
     * areaCode is not sent. The screen stores the new phone in the login data on success.
     */
    @Override
    public void updatePhone(String phone, String validCode, String pwd, String areaCode) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        // The password is sent with the code and the new number; the result string is ignored as
        // in the other requests.
        loginManager.updatePhone(phone, validCode, pwd, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                Log.d(TAG, "updatePhone onResultSuccess");
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    // Only the view is told here; this presenter does not touch the stored login
                    // data.
                    getActivityView().updatePhoneSucceed();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "updatePhone onResultFailed:" + errorCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updatePhoneError(errorCode);
                }
            }
        });
    }
}
