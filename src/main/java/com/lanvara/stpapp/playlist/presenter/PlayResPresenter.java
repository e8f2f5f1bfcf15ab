/*
 * Declares play and stop requests for a PlayResView; play takes the item, its position and a page
 * flag, and stop takes only an id and a position.
 */
package com.lanvara.stpapp.playlist.presenter;

import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.playlist.ui.view.PlayResView;

public interface PlayResPresenter extends Presenter<PlayResView> {
    void playResource(String id, HomePageCenterData data, int position, boolean isFinish, String pageFlag);
    void stopResource(String id, int position);
}
