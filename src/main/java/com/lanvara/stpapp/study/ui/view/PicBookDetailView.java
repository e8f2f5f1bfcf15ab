/*
 * A view callback that receives one loaded PicBookDetail to show.
 */
package com.lanvara.stpapp.study.ui.view;

import com.lanvara.bean.picbook.PicBookDetail;
import com.lanvara.stpapp.common.base.BaseView;

public interface PicBookDetailView extends BaseView {

    void showPicBookDetail(PicBookDetail picBookDetail);
}
