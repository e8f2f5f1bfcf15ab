package com.lanvara.stpapp.baby.presenter;

import com.lanvara.stpapp.baby.ui.view.BabyInfoView;
import com.lanvara.stpapp.common.base.Presenter;

/**
 * Loads the account's first baby, e.g. right after a device has been set up.
 */
public interface BabyInfoPresenter extends Presenter<BabyInfoView> {

    void getBabyInfo();

}
