package com.lanvara.stpapp.home.presenter;

import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.home.ui.view.HomePageView;
import com.lanvara.stpapp.model.data.BabyInfoData;

/**
 * Presenter of the home screen: the baby header and the home page content.
 */
public interface HomePagePresenter extends Presenter<HomePageView> {

    void getBabyInfo();

    void getHomePageData(int type);

    /**
     * Puts the growth module for the given baby at index 2 of the home data; false when nothing
     * changed.
     */
    boolean isRefreshBabyInfo(HomePageData homePageData, BabyInfoData babyInfoData);

}
