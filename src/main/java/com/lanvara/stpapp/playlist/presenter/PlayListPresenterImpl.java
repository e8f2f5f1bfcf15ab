/*
 * Turns each view request into one ResourceManager call and routes the result to the attached
 * PlayListView. All four methods share the ResourceManager built from the constructor's Context.
 * Every callback asks getActivityView() first and drops the result when it is null. Failures hand
 * back the error code and, for the two list loads, the caller's pageFlag; collection calls hand
 * back the caller's own list.
 */
package com.lanvara.stpapp.playlist.presenter;

import android.content.Context;

import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.PlayResourceData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.playlist.ui.view.PlayListView;

import java.util.ArrayList;

public class PlayListPresenterImpl extends BasePresenter<PlayListView> implements PlayListPresenter {

    private ResourceManager resourceManager;

    public PlayListPresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }

    @Override
    public void getCateOrModulesResourceData(String preCateId, String curCateId, int curIndex, final String pageFlag) {
        // preCateId is the album id, curIndex the page; the answer is the album's categories.
        resourceManager.getAlbumList(Integer.parseInt(preCateId), curIndex, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData data) {
                if (getActivityView() != null) {
                    getActivityView().getCateOrModulesResourceDataSuccess(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    // Success passes only the data, while failure also returns pageFlag, so the
                    // view can match the error to the request that asked.
                    getActivityView().getCateOrModulesResourceDataError(errorCode, pageFlag);
                }
            }
        });
    }

    @Override
    public void getPlayList(String preCateId,String curCateId, int curIndex, final String pageFlag, final int pageSize) {
        // Only curIndex and pageSize come from the caller; the other values sent are fixed.
        resourceManager.getResourceList(curIndex, pageSize, 20, "device", new CommonResultListener<PlayResourceData>() {
            @Override
            public void onResultSuccess(PlayResourceData resData) {
                dispatchSuccess(resData);
            }

            private void dispatchSuccess(PlayResourceData resData) {
                if (getActivityView() == null) {
                    return;
                }

                // A null payload is dropped without telling the view, so neither the success nor
                // the error method runs for it.
                if (resData != null) {
                    if (getActivityView() != null) {
                        getActivityView().getPlayListSuccess(resData);
                    }
                }
            }


            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                // Loading is hidden before the error is reported; the success path does not call
                // hideLoading here.
                getActivityView().hideLoading();

                getActivityView().getPlayListError(errorCode, pageFlag);
            }
        });
    }

    @Override
    public void collectionAdd(final ArrayList<CollectionResourceReq> resources) {
        resourceManager.addCollection(resources, "device", new CommonResultListener<CollectionPlayAddRspData>() {


            @Override
            public void onResultSuccess(CollectionPlayAddRspData data) {
                dispatchSuccess(data);
            }

            private void dispatchSuccess(CollectionPlayAddRspData data) {
                if (getActivityView() == null) {
                    return;
                }
                // A null response ends the callback silently, the same as a missing view, with no
                // collectionAddError either.
                if (data == null) {
                    return;
                }


                getActivityView().collectionAddSuccess(resources, data);

            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().collectionAddError(resources, errorCode);
            }
        });
    }

    @Override
    public void deleteCollection(final ArrayList<Integer> ids) {
        resourceManager.deleteCollection(ids, "device", new CommonResultListener() {
            @Override
            public void onResultSuccess(Object resData) {
                // The raw listener delivers an Object, which is cast to String; the cast holds
                // only for a String or null, and the value is never read, since only ids reach the
                // view.
                dispatchSuccess((String) resData);
            }

            private void dispatchSuccess(String data) {
                if (getActivityView() == null) {
                    return;
                }

                getActivityView().collectionDeleteSuccess(ids);

            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().collectionDeleteError(ids, errorCode);
            }
        });

    }
}
