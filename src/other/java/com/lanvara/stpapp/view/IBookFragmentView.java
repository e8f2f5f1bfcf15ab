/*
 * Callbacks for a book list screen. They cover the loading state, the user's nickname, an avatar
 * with a default resource, ending a swipe refresh and installing the list adapter.
 */
package com.lanvara.stpapp.view;

import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.home.adapter.HomePageCentersAdapter;

public interface IBookFragmentView extends BaseView {
    void showLoading();

    void setNickName(String mNickName);

    void setAvatar(String heading, int defaultRes);

    void cancelSwipeLoading();

    void setBookAdapter(HomePageCentersAdapter centersAdapter);

}
