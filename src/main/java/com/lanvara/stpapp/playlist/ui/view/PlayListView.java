/*
 * Callbacks a presenter uses to hand playlist results, collection add and delete outcomes, and
 * category or module data back to the playlist screen.
 */
package com.lanvara.stpapp.playlist.ui.view;

import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.PlayResourceData;
import com.lanvara.stpapp.common.base.BaseView;

import java.util.ArrayList;

public interface PlayListView extends BaseView {
    void getPlayListSuccess(PlayResourceData data);

    void getPlayListError(int errorCode, String message);

    /**
     * The delete and add callbacks return the id list or request list along with the outcome, so
     * the view can tell which items the request covered.
     */
    void collectionDeleteSuccess(ArrayList<Integer> deleteList);

    void collectionDeleteError(ArrayList<Integer> deleteList, int errorCode);

    /**
     * The add response is what PlayListDataUtils.getCollectionFromAddCollectionRsp reads, per
     * source id, to get each new favorite id.
     */
    void collectionAddSuccess(ArrayList<CollectionResourceReq> collectionResourceReqList, CollectionPlayAddRspData addReqList);

    void collectionAddError(ArrayList<CollectionResourceReq> collectionResourceReqList, int errorCode);

    void getCateOrModulesResourceDataSuccess(HomeCatModluesData data);

    void getCateOrModulesResourceDataError(int cateId, String errorMsg);
}
