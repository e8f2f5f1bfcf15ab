package com.lanvara.stpapp.account.presenter;

import com.lanvara.stpapp.account.ui.view.ForgetPwdPhoneActivityView;
import com.lanvara.stpapp.common.base.Presenter;

/**
 * Forgot-password phone step: asks the server to send a verification code to the phone.
 */
public interface ForgetPwdPhoneActivityPresenter extends Presenter<ForgetPwdPhoneActivityView> {
    void sendValidCode(String phoneNum, String areaCode);
}
