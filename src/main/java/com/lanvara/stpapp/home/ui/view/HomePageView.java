/*
 * Callbacks for a home page that receives baby info and the outcome of loading home page data.
 */
package com.lanvara.stpapp.home.ui.view;

import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.BabyInfoData;

public interface HomePageView extends BaseView {

    void getBabyInfo(BabyInfoData babyInfoData);

    void getHomePageDataSuccess(HomePageData homePageData);

    void getHomePageDataError(int errCode);
}
