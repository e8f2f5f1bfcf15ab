/*
 * Forwards play page requests to a ResourceManager for collection changes and to a DeviceManager
 * for volume, both built from the constructor's Context. Each callback checks getActivityView()
 * first and drops the result when no view is attached. Otherwise it calls the matching success or
 * error method on the PlayPageView. Collection add and delete behave as in the play list presenter
 * and echo the caller's list back to the view.
 */
package com.lanvara.stpapp.playlist.presenter;

import android.content.Context;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.playlist.ui.view.PlayPageView;

import java.util.ArrayList;

public class PlayPagePresenterImpl extends BasePresenter<PlayPageView> implements PlayPagePresenter {

    private ResourceManager resourceManager;
    private DeviceManager deviceManager;
    public static final String TAG = "PlayPagePresenterImpl";

    public PlayPagePresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
        deviceManager = new DeviceManager(context);
    }

    @Override
    public void getMasterScene(HomePageCenterData data, int position) {
    }

    @Override
    public void changeDeviceVolume(final double volume) {
        // The cast truncates toward zero before the call, so 37.8 is sent as 37 and -0.5 as 0,
        // while the view later receives the untruncated double.
        deviceManager.changeDeviceVolume((int)volume, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object o) {
                // The raw listener delivers an Object, which is cast to String; this holds only
                // for a String or null, and the value is not read afterwards.
                dispatchSuccess((String) o);
            }

            private void dispatchSuccess(String resData) {
                if (getActivityView() == null) {
                    return;
                }

                getActivityView().changeDeviceVolumeSuccess(volume);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }

                getActivityView().changeDeviceVolumeError(errorCode);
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
                // A null response ends the callback with neither the success nor the error view
                // method called.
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
                // This uses the same raw-listener cast as above; only the ids list the caller
                // passed reaches collectionDeleteSuccess or collectionDeleteError.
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
