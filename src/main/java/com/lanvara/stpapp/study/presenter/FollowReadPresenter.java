package com.lanvara.stpapp.study.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.study.ui.view.FollowReadView;

/**
 * Loads the follow-read history between two dates.
 */
public interface FollowReadPresenter extends Presenter<FollowReadView> {

    void fetchFollowReadHistory(String startDate, String endDate);

}
