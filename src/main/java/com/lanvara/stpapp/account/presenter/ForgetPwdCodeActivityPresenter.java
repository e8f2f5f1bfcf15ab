package com.lanvara.stpapp.account.presenter;

import com.lanvara.stpapp.account.ui.view.ForgetPwdCodeActivityView;
import com.lanvara.stpapp.common.base.Presenter;

/**
 * Forgot-password code step: resends the code and resets the password with it.
 */
public interface ForgetPwdCodeActivityPresenter extends Presenter<ForgetPwdCodeActivityView> {
    void sendValidCode(String phoneNum, String areaCode);

    void resetPwd(String phone, String validCode, String newPwd, String confirmPwd);
}
