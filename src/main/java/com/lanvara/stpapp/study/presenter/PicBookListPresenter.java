package com.lanvara.stpapp.study.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.study.ui.view.PicBookListView;

/**
 * Loads the picture books read between two dates, or the books of a category.
 */
public interface PicBookListPresenter extends Presenter<PicBookListView> {

    void fetchPicBookList(String startDate, String endDate);

    void getCateOrModulesResourceData(int itemId, int pageSize);

}
