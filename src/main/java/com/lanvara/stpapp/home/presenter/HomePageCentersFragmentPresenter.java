/*
 * Declares the presenter for the home page centre view, which flattens HomePageData into an
 * ordered list of typed rows.
 */
package com.lanvara.stpapp.home.presenter;

import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.bean.homepage.HomepageItem;
import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.home.ui.view.HomePageCentersFragmentView;

import java.util.List;

public interface HomePageCentersFragmentPresenter extends Presenter<HomePageCentersFragmentView> {

    List<HomepageItem> buildItems(HomePageData data);

}
