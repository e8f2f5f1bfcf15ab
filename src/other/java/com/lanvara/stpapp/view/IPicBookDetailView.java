/*
 * Shows a book's full detail and toggles its add and buy icons. It also sets the action button to
 * one of three states: waiting to add, check or already added.
 */
package com.lanvara.stpapp.view;

import com.lanvara.sdk.book.bean.BeanBookFullDetail;
import com.lanvara.stpapp.common.base.BaseView;

public interface IPicBookDetailView extends BaseView {
    void showPicBookDetail(BeanBookFullDetail bookFullDetail);
    void showAddIcon(boolean show);
    void showBuyIcon(boolean show);
    void showWaitAddBtnStatus();
    void showCheckBtnStatus();
    void showHasAddedBtnStatus();
}
