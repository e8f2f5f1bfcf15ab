/*
 * Registration callbacks extending BaseView; both failure callbacks, for sending a verification
 * code and for registering, carry an int error code.
 */
package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface RegisterActivityView extends BaseView {
    //点击获取验证码成功
    void sendVCodeSuccess();

    //点击获取验证码失败
    void sendVCodeError(int code);

    //注册失败
    void registerError(int code);

    //注册成功
    void showRegisterSuccessActivity();
}
