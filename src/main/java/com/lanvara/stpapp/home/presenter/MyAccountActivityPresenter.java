/*
 * Declares the presenter for the account screen, whose one action is a logout taking a save flag.
 */
package com.lanvara.stpapp.home.presenter;

import com.lanvara.stpapp.account.ui.view.MyAccountActivityView;
import com.lanvara.stpapp.common.base.Presenter;

public interface MyAccountActivityPresenter extends Presenter<MyAccountActivityView> {

    void logout(boolean save);

}
