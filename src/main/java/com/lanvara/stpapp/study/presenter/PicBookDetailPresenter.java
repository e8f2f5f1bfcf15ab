/*
 * Presenter contract for a picture-book detail screen: given a book id, it supplies that book's
 * detail to the view.
 */
package com.lanvara.stpapp.study.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.study.ui.view.PicBookDetailView;

public interface PicBookDetailPresenter extends Presenter<PicBookDetailView> {

    /**
     * 返回绘本详情
     * @param bookId
     */
    void fetchPicBookDetail(int bookId);
}
