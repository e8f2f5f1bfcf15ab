/*
 * Declares the operations a PlayListView can ask of its presenter: load category or module data,
 * load a page of the play list, and add or delete collection entries.
 */
package com.lanvara.stpapp.playlist.presenter;

import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.playlist.ui.view.PlayListView;

import java.util.ArrayList;

public interface PlayListPresenter extends Presenter<PlayListView> {
    void getCateOrModulesResourceData(String preCateId, String curCateId, int curIndex, String pageFlag);
    void getPlayList(final String preCateId,String curCateId,int curIndex,String pageFlag,int pageSize);
    void collectionAdd(final ArrayList<CollectionResourceReq> resources);
    void deleteCollection(final ArrayList<Integer> resources);
}
