/*
 * Fetches a page of HomeCatModluesData through ResourceManager and hands it to the attached
 * AllResourceSelectView. Each fetch shows a loading indicator, then on success hides it and passes
 * any non-null data to setData. On failure, onCommonError sees the code first; if it does not
 * handle it, loading is hidden and the code goes to getResourceError.
 */
package com.lanvara.stpapp.resource.presenter;

import android.content.Context;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.ResourceManager;
import com.lanvara.stpapp.view.resource.AllResourceSelectView;

public class AllResourceSelectPresenter extends BasePresenter<AllResourceSelectView> {
    private final Context mContext;

    public AllResourceSelectPresenter(Context context) {
        this.mContext = context;
    }

    public void getCateOrModulesResourceData(int categoryId, String modelName, int page, int pageSize) {
        // The view must be attached when this is called, since it is used here without a null
        // check.
        getActivityView().showLoading("");
        ResourceManager.getAlbumList(mContext, categoryId, page, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData homeCatModluesData) {
                // The view may have detached while the request ran; the result is then dropped.
                if (getActivityView() == null) return;
                getActivityView().hideLoading();
                // A null result leaves the view with loading hidden and no data delivered.
                if (homeCatModluesData == null) return;
                getActivityView().setData(homeCatModluesData);
            }

            @Override
            public void onResultFailed(int errCode, String errMsg) {
                if (getActivityView() == null) return;
                // When onCommonError handles the code, this method returns before hiding loading
                // or reporting the error.
                if (onCommonError(errCode)) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().getResourceError(errCode);
            }
        });
    }

    public void getCateResource(int categoryId, int page, int pageSize) {
        // Same flow as getCateOrModulesResourceData, but it fetches through
        // ResourceManager.getCateResource.
        getActivityView().showLoading("");
        ResourceManager.getCateResource(mContext, categoryId, page, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData homeCatModluesData) {
                if (getActivityView() == null) return;
                getActivityView().hideLoading();
                if (homeCatModluesData == null) return;
                getActivityView().setData(homeCatModluesData);
            }

            @Override
            public void onResultFailed(int errCode, String errMsg) {
                if (getActivityView() == null) return;
                if (onCommonError(errCode)) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().getResourceError(errCode);
            }
        });

    }
}
