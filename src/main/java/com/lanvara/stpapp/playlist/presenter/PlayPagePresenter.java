/*
 * Declares what a PlayPageView can ask of its presenter: add and delete collection entries, set
 * the device volume, and a scene request that takes a HomePageCenterData item and its list
 * position.
 */
package com.lanvara.stpapp.playlist.presenter;

import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.playlist.ui.view.PlayPageView;

import java.util.ArrayList;

public interface PlayPagePresenter extends Presenter<PlayPageView> {
    void collectionAdd(final ArrayList<CollectionResourceReq> resources);
    void deleteCollection(final ArrayList<Integer> resources);
    void changeDeviceVolume(final double volume);
    void getMasterScene(HomePageCenterData data, int position);
}
