package com.lanvara.stpapp.account.presenter;

import com.lanvara.stpapp.account.ui.view.RegisterActivityView;
import com.lanvara.stpapp.common.base.Presenter;

/**
 * Registration: sends the verification code, then registers the phone with code and password.
 */
public interface RegisterActivityPresenter extends Presenter<RegisterActivityView> {
    void register(String phone, String validCode, String pwd, String cpwd);

    void sendValidCode(String phone, String areaCode);
}
