package com.lanvara.stpapp.account.presenter;

import com.lanvara.stpapp.account.ui.view.UpdatePasswordActivityView;
import com.lanvara.stpapp.common.base.Presenter;

/**
 * Changes the password of the logged-in user from the old one.
 */
public interface UpdatePasswordActivityPresenter extends Presenter<UpdatePasswordActivityView> {
    void updatePwd(String oldPwd, String newPwd);
}
