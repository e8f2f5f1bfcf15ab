/*
 * Callbacks from a presenter to the play page for collection add and delete outcomes and for
 * device volume changes.
 */
package com.lanvara.stpapp.playlist.ui.view;

import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.common.base.BaseView;

import java.util.ArrayList;

public interface PlayPageView extends BaseView {
    void collectionDeleteSuccess(ArrayList<Integer> deleteList);

    void collectionDeleteError(ArrayList<Integer> deleteList, int errorCode);

    void collectionAddSuccess(ArrayList<CollectionResourceReq> collectionResourceReqList, CollectionPlayAddRspData addReqList);

    void collectionAddError(ArrayList<CollectionResourceReq> collectionResourceReqList, int errorCode);

    /**
     * Success passes a double volume value; failure passes only an error code.
     */
    void changeDeviceVolumeSuccess(double changeV);

    void changeDeviceVolumeError(int errorCode);
}
