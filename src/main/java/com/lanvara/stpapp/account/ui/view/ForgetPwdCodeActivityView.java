/*
 * Callbacks for the code-entry step of password recovery; sending a verification code and
 * resetting the password each report success or an int error code.
 */
package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface ForgetPwdCodeActivityView extends BaseView {
    void sendVCodeSuccess();

    void sendVCodeError(int code);

    void resetPwdSuccess();

    void resetPwdError(int code);
}
