/*
 * Callbacks through which a presenter passes the results of book-resource and album lookups, each
 * with a success flag, to its view.
 */
package com.lanvara.stpapp.picbook.ui.view;

import com.lanvara.bean.picbook.PicBookAlbumDetail;
import com.lanvara.bean.picbook.PicBookDetail;
import com.lanvara.stpapp.common.base.BaseView;

public interface PlayerView extends BaseView {

    public void onGetResourceInfo(boolean isSuccess, PicBookDetail bookDetail);

    public void onGetAlbumInfo(boolean isSuccess, PicBookAlbumDetail albumDetail);
}
