package com.lanvara.stpapp.account.presenter;

import com.lanvara.stpapp.account.ui.view.UpdatePhoneActivityView;
import com.lanvara.stpapp.common.base.Presenter;

/**
 * Change-phone flow: registration check of the new number, code request and the update itself.
 */
public interface UpdatePhoneActivityPresenter extends Presenter<UpdatePhoneActivityView> {
    void checkRegister(String phone);

    void sendValidCode(String phone, String areaCode);

    void updatePhone(String phone, String validCode, String pwd, String areaCode);
}
