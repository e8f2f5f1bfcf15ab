/*
 * Login presenter contract: the view starts a login with three strings, namely phone, code and
 * area code.
 */
package com.lanvara.stpapp.account.presenter;

import com.lanvara.stpapp.account.ui.view.LoginActivityView;
import com.lanvara.stpapp.common.base.Presenter;

public interface LoginActivityPresenter extends Presenter<LoginActivityView> {
    void login(String loginPhoneStr, String loginCodeStr, String loginAreaCodeStr);
}
