/*
 * View callbacks that receive either a loaded list of PicBookInfo items or an integer error code.
 */
package com.lanvara.stpapp.study.ui.view;

import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

public interface PicBookListView extends BaseView {

    void updatePicBookList(List<PicBookInfo> picBooks);

    void updatePicBookListFail(int errorCode);
}
