/*
 * Callbacks for changing the phone number; the phone update, verification-code sending and
 * registration check each report success or an int error code.
 */
package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface UpdatePhoneActivityView extends BaseView {
    void updatePhoneSucceed();

    //更新失败
    void updatePhoneError(int code);

    void sendVCodeSuccess();

    void checkRegisterSuccess();

    void sendVCodeError(int code);

    void checkRegisterError(int code);
}
