/*
 * Sends play and stop commands through one ResourceManager and reports the outcome to the attached
 * PlayResView. Both callbacks drop the result when getActivityView() returns null. On failure they
 * hide loading before reporting the error code, while success only signals completion and carries
 * no data.
 */
package com.lanvara.stpapp.playlist.presenter;

import android.content.Context;

import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.playlist.ui.view.PlayResView;

public class PlayResPresenterImpl extends BasePresenter<PlayResView> implements PlayResPresenter {

    private ResourceManager resourceManager;
    public static final String TAG = "PlayResPresenterImpl";

    public PlayResPresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }

    @Override
    public void playResource(String pid, HomePageCenterData data, int position, boolean isClose, final String pageFlag) {
        // The request is built from data's own pid and id, so data must be non-null; pageFlag is
        // forwarded unchanged.
        resourceManager.playResource(position, data.getPid(), data.getId(), "device", pageFlag, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object o) {
                // The Object payload is cast to String, which holds only for a String or null, and
                // the value is then ignored.
                dispatchSuccess((String) o);
            }

            private void dispatchSuccess(String resData) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().playResourceSuccess();
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().playResourceError(errorCode);
            }
        });
    }

    @Override
    public void stopResource(String pid, int position) {
        // The request carries only position and the listener.
        resourceManager.stopResource(position, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object o) {
                dispatchSuccess((String) o);
            }

            private void dispatchSuccess(String resData) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().stopResourceSuccess();
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                // Loading is hidden first, so the indicator is gone before the error is shown.
                getActivityView().hideLoading();

                getActivityView().stopResourceError(errorCode);
            }
        });
    }

}
