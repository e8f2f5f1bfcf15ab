/*
 * Runs a paged resource search through ResourceManager and returns the result or the error code to
 * the SearchListView, dropping both when getActivityView() returns null.
 */
package com.lanvara.stpapp.playlist.presenter;

import android.content.Context;

import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.SearchSourceData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.playlist.ui.view.SearchListView;

public class SearchListPresenterImpl extends BasePresenter<SearchListView> implements SearchListPresenter {

    private ResourceManager resourceManager;

    public SearchListPresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }

    @Override
    public void search(final int curIndex, String searchTxt, int pageSize) {
        // curIndex is captured by both callbacks and sent back with the answer, so the view can
        // tie each result or error to the page it asked for.
        resourceManager.searchResource(searchTxt, curIndex, pageSize, "device", new CommonResultListener<SearchSourceData>() {
            @Override
            public void onResultSuccess(SearchSourceData data) {
                dispatchSuccess(data);
            }

            private void dispatchSuccess(SearchSourceData data) {
                if (getActivityView()==null){
                    return;
                }
                // Unlike the other presenters here, a null data is still passed on to
                // searchSuccess.
                getActivityView().searchSuccess(curIndex, data);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView()==null){
                    return;
                }
                getActivityView().searchResultError(curIndex, errorCode);
            }
        });
    }



}
