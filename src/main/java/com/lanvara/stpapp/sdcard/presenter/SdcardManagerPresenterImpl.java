/*
 * Connects the SD card screen to DeviceSdcardManager. Each call forwards to the manager with a
 * ResultListener, parses the returned JSON data with Gson into a bean, and passes it to the view
 * if one is still attached. Load and refresh send the same manager request and differ only in
 * which view callback receives the result. A delete of more than ten ids is split into batches of
 * at most ten, and each batch is a separate request with its own callback. Errors are only logged,
 * so the view gets no callback on failure.
 */
package com.lanvara.stpapp.sdcard.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.appcommon.util.GsonUtils;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.bean.picbook.PicbookList;
import com.lanvara.bean.sdcard.SdcardStatus;
import com.lanvara.sdk.sdcard.DeviceSdcardManager;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.sdcard.ui.view.SdcardView;

import java.util.List;

public class SdcardManagerPresenterImpl extends BasePresenter<SdcardView> implements SdcardManagerPresenter {
    private static final String TAG = "SdcardManagerPresenterImpl";
    /**
     * Largest number of ids sent in one delete request; longer lists are cut into chunks of this
     * size.
     */
    private static final int DEL_PICBOOK_THRESHOLD = 10;
    DeviceSdcardManager sdcardManager;

    public SdcardManagerPresenterImpl(Context context) {
        sdcardManager = new DeviceSdcardManager(context);
    }

    @Override
    public void fetchSdcardInfo() {
        sdcardManager.getSdcardInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, "[fetchSdcardInfo-succ] result=" + resultSupport.getData() + " msg=" + resultSupport.getMsg() + " result=" + resultSupport.getResult());
                SdcardStatus sdcardStatus = GsonUtils.getGson().fromJson(resultSupport.getData(), SdcardStatus.class);
                // The view may have been detached before the asynchronous result arrives, and the
                // null check then drops the result.
                if (getActivityView() != null) {
                    getActivityView().onSdcardInfoLoaded(sdcardStatus);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "[fetchSdcardInfo-err] code=" + code + " message=" + msg);
            }
        });
    }

    @Override
    public void fetchLocalPicbookList(int lastId, int loadSize) {
        sdcardManager.getLocalPicbookList(lastId, loadSize, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, "[fetchLocalPicbookList-succ] result=" + resultSupport.getData() + " msg=" + resultSupport.getMsg() + " result=" + resultSupport.getResult());
                PicbookList picbookList = GsonUtils.getGson().fromJson(resultSupport.getData(), PicbookList.class);
                if (getActivityView() != null) {
                    getActivityView().onLocalPicbookLoaded(picbookList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only logged: the view's loading flag and spinner, set before the request, are
                // not reset by a failed fetch.
                Log.d(TAG, "[fetchLocalPicbookList-err] code=" + code + " message=" + msg);
            }
        });
    }

    @Override
    public void refreshLocalPicbookList(int lastId, int loadSize) {
        // Same manager request as fetchLocalPicbookList, but the result goes to
        // onLocalPicbookRefresh instead of onLocalPicbookLoaded.
        sdcardManager.getLocalPicbookList(lastId, loadSize, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, "[refreshLocalPicbookList-succ] result=" + resultSupport.getData() + " msg=" + resultSupport.getMsg() + " result=" + resultSupport.getResult());
                PicbookList picbookList = GsonUtils.getGson().fromJson(resultSupport.getData(), PicbookList.class);
                if (getActivityView() != null) {
                    getActivityView().onLocalPicbookRefresh(picbookList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "[refreshLocalPicbookList-err] code=" + code + " message=" + msg);
            }
        });
    }

    @Override
    public void deletePicbook(List<String> bookIdList) {
        // A null list is ignored, while an empty list falls through to the single-batch branch
        // below.
        if (bookIdList==null) {
            return;
        }

        Log.d(TAG, "[deletePicbook] bookIdList.size=" + bookIdList.size() + " DEL_PICBOOK_THRESHOLD=" + DEL_PICBOOK_THRESHOLD);
        if (bookIdList.size()>DEL_PICBOOK_THRESHOLD) {
            // Example: 23 ids give sublists [0,10), [10,20) and [20,23). The last end index is
            // clamped to the size, and i advances by the chunk size inside the body.
            for (int i=0;i< bookIdList.size();) {
                int endIndex = i + DEL_PICBOOK_THRESHOLD;
                // subList returns a view backed by bookIdList, not a copy.
                deletePicbookBatch(bookIdList.subList(
                        i,
                        endIndex > bookIdList.size() ? bookIdList.size() : endIndex));
                i = endIndex;
            }
        } else {
            deletePicbookBatch(bookIdList);
        }
    }

    /**
     * Sends one delete request. Each successful batch calls onDeletePicbookList on its own, so a
     * split delete reports once per batch.
     */
    private void deletePicbookBatch(List<String> bookIdList) {
        sdcardManager.deletePicbookList(bookIdList, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, "[deletePicbook-succ] result=" + resultSupport.getData() + " msg=" + resultSupport.getMsg() + " result=" + resultSupport.getResult());
                if (getActivityView() != null) {
                    getActivityView().onDeletePicbookList(resultSupport.getResult());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.w(TAG, "[deletePicbook-err] code=" + code + " message=" + msg);
            }
        });
    }
}
