/*
 * Both search callbacks carry the page number, so results and errors can be matched to the page
 * that was requested.
 */
package com.lanvara.stpapp.playlist.ui.view;

import com.lanvara.stpapp.bean.SearchSourceData;
import com.lanvara.stpapp.common.base.BaseView;

public interface SearchListView extends BaseView {
    void searchSuccess(int page, SearchSourceData searchSourceData);

    void searchResultError(int page, int errorCode);
}
