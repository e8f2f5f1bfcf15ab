/*
 * Callbacks for phone-entry password recovery, reporting that a verification code was sent or
 * failing with an int error code.
 */
package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface ForgetPwdPhoneActivityView extends BaseView {
    void sendVCodeSuccess();

    void sendVCodeError(int code);
}
