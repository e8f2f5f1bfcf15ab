/*
 * Declares the single search request a SearchListView makes, with page index, query text and page
 * size.
 */
package com.lanvara.stpapp.playlist.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.playlist.ui.view.SearchListView;

public interface SearchListPresenter extends Presenter<SearchListView> {
    void search(final int curIndex, String searchTxt, int pageSize);


}
