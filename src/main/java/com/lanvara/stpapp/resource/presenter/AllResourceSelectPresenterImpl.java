/*
 * Presenter that fetches one page of album or category resources through ResourceManager and
 * reports back to the attached AllResourceSelectView. Each request shows a loading indicator
 * first. The callback hides it and passes either the data to setData or the error code to
 * getResourceError. Callbacks first check that a view is still attached, because a response can
 * arrive after detachView.
 */
package com.lanvara.stpapp.resource.presenter;

import android.content.Context;

import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.resource.ui.view.AllResourceSelectView;

public class AllResourceSelectPresenterImpl extends BasePresenter<AllResourceSelectView> implements AllResourceSelectPresenter {

    private ResourceManager resourceManager;

    public AllResourceSelectPresenterImpl(Context context) {
        // One ResourceManager, built from the given context, serves every request from this
        // presenter.
        resourceManager = new ResourceManager(context);
    }

    @Override
    public void getCateOrModulesResourceData(int moudlesId, String searchName, int page, int pageSize) {
        // showLoading is called without a null check, so this may only run while a view is
        // attached.
        getActivityView().showLoading("");
        resourceManager.getAlbumList(moudlesId, page, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData data) {
                handleResult(data);
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().getResourceError(errCode);
            }

            public void handleResult(HomeCatModluesData homeCatModluesData) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // A null payload still clears the loading indicator but leaves the screen
                // unchanged, because setData is not called.
                if (homeCatModluesData == null) {
                    return;
                }
                getActivityView().setData(homeCatModluesData);
            }
        });
    }

    @Override
    public void getModulesData(int catId) {

    }

    /**
     * Same flow as getCateOrModulesResourceData, but asks the manager for category resources by
     * cateId.
     */
    @Override
    public void getCateResource(int cateId, int page, int pageSize) {
        getActivityView().showLoading("");
        resourceManager.getCateResource(cateId, page, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData data) {
                handleResult(data);
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().getResourceError(errCode);
            }

            public void handleResult(HomeCatModluesData homeCatModluesData) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                if (homeCatModluesData == null) {
                    return;
                }
                getActivityView().setData(homeCatModluesData);
            }
        });
    }
}
