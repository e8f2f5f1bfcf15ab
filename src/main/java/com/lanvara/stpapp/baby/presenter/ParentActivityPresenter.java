package com.lanvara.stpapp.baby.presenter;

import com.lanvara.stpapp.baby.ui.view.ParentActivityView;
import com.lanvara.stpapp.common.base.Presenter;

/**
 * Parent account screen: logs the user out.
 */
public interface ParentActivityPresenter extends Presenter<ParentActivityView> {

    void logout();

}
