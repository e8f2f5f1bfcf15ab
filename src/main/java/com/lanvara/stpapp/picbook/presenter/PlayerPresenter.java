/*
 * The presenter contract for the player screen: fetch one page of an album's picture books, or one
 * resource by id.
 */
package com.lanvara.stpapp.picbook.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.picbook.ui.view.PlayerView;

public interface PlayerPresenter extends Presenter<PlayerView> {
    void getAlbumInfo(String albumId, boolean isQueryAlbumInfo, int page, int count);
    void getResourceInfo(String resId);
}
