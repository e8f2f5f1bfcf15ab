/*
 * Drives the picture-book detail screen for a pen device. loadData starts three separate fetches
 * (book detail, battery, storage), and their results land in fields, while the detail callback
 * also pushes the button and icon state to the IPicBookDetailView. addBook later reads those
 * fields. If the book already counts as added, it opens storage management. Otherwise it logs an
 * analytics event and gates the upload on battery, free space and a valid mid. A successful upload
 * fetches the detail again, so the button shows the server's status. The fetches are asynchronous,
 * so addBook's checks see whatever values have arrived by the time it is called.
 */
package com.lanvara.stpapp.picbook.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.sdk.book.BookManager;
import com.lanvara.sdk.book.bean.BeanBookFullDetail;
import com.lanvara.sdk.book.bean.BeanBuyUrl;
import com.lanvara.sdk.book.bean.BeanStorageStatus;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.util.SharedPreferencesUtil;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.picbook.PicBookDetailActivity;
import com.lanvara.stpapp.sdcard.SdcardManageActivity;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.IPicBookDetailView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class PicBookDetailPresenter extends BasePresenter<IPicBookDetailView> {

    private static final String TAG = PicBookDetailPresenter.class.getSimpleName();

    /**
     * Set from the detail's status fields, and set again as soon as an upload is requested; when
     * true, addBook opens storage management instead of uploading.
     */
    private boolean mIsBookAdded;

    private static final int MSG_LOAD_FULL_DETAIL = 10;

    private Handler mHandler;

    private Context mContext;

    private BeanBookFullDetail mBookDetail;

    /**
     * Latest storage figures, from getStorageInfo or onSdcardInfoLoaded; while null, checkBookSize
     * lets the upload through.
     */
    private BeanStorageStatus mSdcardStatus;

    /**
     * Stays -1 until a battery value arrives from the cached device or the server, so addBook's
     * below-30 check refuses uploads while the level is unknown.
     */
    private int deviceBattery = -1;

    /**
     * The context must be a PicBookDetailActivity, since showBookSizeErrorDialog casts it; it is
     * also used for SDK calls and for starting activities.
     */
    public PicBookDetailPresenter(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void loadData(String mid) {
        Log.i(TAG, "loadData:mid" + mid);
        getBookDetail(mid);
        getBatteryInfo();
        getStorageInfo();
    }

    public void getBookDetail(String mid) {
        Log.i(TAG, "getBookDetail");
        BookManager.getBookDetail(mContext, mid, new CommonResultListener<BeanBookFullDetail>() {
            @Override
            public void onResultSuccess(BeanBookFullDetail pbd) {
                // The view may be detached by the time the response arrives; nothing is stored or
                // shown then.
                if (getActivityView() == null) {
                    return;
                }
                mBookDetail = pbd;
                Log.i(TAG, "getBookDetail.onResultSuccess:" + pbd.toString());
                getActivityView().showPicBookDetail(pbd);
                updateBuyButtonStatus(pbd);
                // With downloadable 0, the add icon and button state are left untouched; otherwise
                // the button state comes from downloadStatus and then status.
                if (pbd.getDownloadable() == 0) {
                    Log.i(TAG, "[updateBtnUploadStatus] mid=" + pbd.getMid() + " is can't download.");
                } else {
                    getActivityView().showAddIcon(true);
                    Log.i(TAG, "pbd.getStatus() =" + pbd.getStatus() + ",pbd.getDownloadStatus() =" + pbd.getDownloadStatus());
                    // Only downloadStatus 0 with status 0 counts as not yet added; a non-zero
                    // status, a failed add (1) or a finished add (2) all mark the book added, so
                    // addBook will open storage management.
                    if (pbd.getDownloadStatus() == 0) {

                        // 未添加或添加中
                        if (pbd.getStatus() == 0) {
                            mIsBookAdded = false;
                            getActivityView().showWaitAddBtnStatus();
                        } else {
                            mIsBookAdded = true;
                            getActivityView().showCheckBtnStatus();
                        }

                    } else if (pbd.getDownloadStatus() == 1) {
                        // 添加失败
                        mIsBookAdded = true;
                        getActivityView().showCheckBtnStatus();
                    } else if (pbd.getDownloadStatus() == 2) {
                        // 已添加
                        mIsBookAdded = true;
                        getActivityView().showHasAddedBtnStatus();
                    } else {
                        // Any other downloadStatus leaves both mIsBookAdded and the button as they
                        // were.
                        Log.e(TAG, "Talk Pen download failed");
                    }
                }
            }

            @Override
            public void onResultFailed(int errCode, String errMsg) {
                if (getActivityView() == null) {
                    return;
                }
                // When onCommonError returns true, the failure counts as handled and no toast is
                // shown.
                if (onCommonError(errCode)) {
                    return;
                }
                Log.e(TAG, "getBookDetail.onResultFailed code:" + errCode + ",msg:" + errMsg);
                Toaster.show(errMsg);
            }
        });
    }

    private void getBatteryInfo() {
        // The cached current device is preferred; the network lookup runs only when no device is
        // cached.
        BeanDeviceDetail detail = AppSharedPreferencesUtil.getCurrentDevice();
        Log.i(TAG, "[getBatteryInfo] detail.battery=" + (detail == null ? "null" : detail.getBattery()));
        if (detail != null) {
            deviceBattery = detail.getBattery();
        } else {
            getDeviceInfo();
        }
    }

    private void getDeviceInfo() {
        Log.i(TAG, "getDeviceInfo");
        DeviceManager.getDeviceDetail(mContext, new CommonResultListener<BeanDeviceDetail>() {
            @Override
            public void onResultSuccess(BeanDeviceDetail o) {
                Log.i(TAG, "getDeviceInfo onResultSuccess");
                // This callback does not check the view; it only updates the field that addBook
                // reads.
                deviceBattery = o.getBattery();
            }

            @Override
            public void onResultFailed(int errCode, String errMsg) {
                Log.i(TAG, "getDeviceInfo onResultFailed code:" + errCode);
            }
        });
    }

    public void addBook() {
        Log.i(TAG, "addBook");
        // Once the book is added, the button becomes a shortcut to storage management.
        if (mIsBookAdded) {
            SdcardManageActivity.launch(mContext);
        } else {
            HashMap<String, Object> props = new HashMap<>();
            BeanDeviceDetail detail = AppSharedPreferencesUtil.getCurrentDevice();
            if (detail != null) {
                props.put("appid", detail.getAppId());
            }
            props.put("userid", SharedPreferencesUtil.getUserId());
            // The event is sent before any check, so refused attempts are counted too.
            MobclickAgent.onEventObject(mContext, "AddPackageToDevice", props);
            // Example: a battery of 25, or the initial -1, stops here; a battery of 30 passes.
            if (deviceBattery < 30) {
                Toaster.show("点读笔电量太低，无法下载点读包，请先充电");
                return;
            }
            // A failed space check shows a dialog that leads to storage management instead of
            // uploading.
            if (!checkBookSize()) {
                showBookSizeErrorDialog();
                return;
            }
            if (mBookDetail == null || TextUtils.isEmpty(mBookDetail.getMid())) {
                Log.i(TAG, "book info invalid,return");
                Toaster.show("添加点读包失败");
                return;
            }
            uploadBook(mBookDetail.getMid());
            // The book is marked added when the request is sent, not when the result comes back,
            // so a second tap goes to storage management; the upload callback does not change this
            // flag.
            mIsBookAdded = true;
            getActivityView().showCheckBtnStatus();
        }
    }

    public void getStorageInfo() {
        Log.i(TAG, "getStorageInfo");
        BookManager.getDeviceStorage(mContext, new CommonResultListener<BeanStorageStatus>() {
            @Override
            public void onResultSuccess(BeanStorageStatus o) {
                Log.i(TAG, "getStorageInfo.onResultSuccess");
                mSdcardStatus = o;
            }

            @Override
            public void onResultFailed(int errCode, String errMsg) {
                Log.i(TAG, "getStorageInfo.onResultFailed code:" + errCode + ",msg:" + errMsg);
            }
        });
    }

    public void buy() {
        Log.i(TAG, "buy");
        // Opens the first buy URL; updateBuyButtonStatus shows the buy icon only when that first
        // entry has both a name and a URL.
        openUrlByBrowser(mBookDetail.getBuyUrls().get(0).getUrl());
    }

    private boolean checkCanDownload(BeanResult result) {
        boolean canDownload = false;
        if (result != null && result.getData() != null) {
            JSONObject object;
            try {
                object = new JSONObject(result.getData());
                if (object.has("downloadable")) {
                    int status = object.getInt("downloadable");
                    canDownload = status != 0;
                } else {
                    canDownload = true;
                }
            } catch (Exception e) {
            }
        }
        return canDownload;
    }

    private void updateBuyButtonStatus(BeanBookFullDetail bean) {
        // The icon is hidden for a null bean, a null or empty list, or a first entry missing its
        // name or URL; later entries are not checked.
        if (bean == null || bean.getBuyUrls() == null || bean.getBuyUrls().size() == 0
                || TextUtils.isEmpty(bean.getBuyUrls().get(0).getName())
                || TextUtils.isEmpty(bean.getBuyUrls().get(0).getUrl())) {
            getActivityView().showBuyIcon(false);
        } else {
            getActivityView().showBuyIcon(true);
        }
    }

    private void openUrlByBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            url = url.trim();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "[openUrlByBrowser] err=" + e.toString());
        }
    }

    private void showBookSizeErrorDialog() {
        DialogUtil.showBookSizeTooBigDialog(
                ((PicBookDetailActivity) mContext), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user to storage management to free space.
                        SdcardManageActivity.launch(mContext);
                    }
                });
    }

    private boolean checkBookSize() {
        boolean canDownload = true;
        // Without both storage and book data, the check passes.
        if (mSdcardStatus != null && mBookDetail != null) {
            long bookSize = mBookDetail.getSize();
            long deviceRemainSize = mSdcardStatus.getMemoryTotal() - mSdcardStatus.getMemoryUsed();
            // The free amount is scaled by 1024*1024 before it is compared with the book size; for
            // example, total 100 and used 40 give 60 * 1048576 = 62914560, so a book size of
            // 50000000 passes.
            deviceRemainSize = deviceRemainSize * 1024 * 1024;
            canDownload = bookSize <= deviceRemainSize;
            Log.i(TAG, "checkBookSize bookSize=" + bookSize + " deviceRemainSize=" + deviceRemainSize + ",enoughSpace?" + canDownload);
        }
        return canDownload;
    }

    private void uploadBook(final String mid) {
        BookManager.downloadBook(mContext, mid, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "[uploadBook-succ] result=" + (result == null ? "null" : result.getResult()));
                // Only a non-null result with result code 0 counts as success.
                if (result == null || result.getResult() != 0) {
                    Log.i(TAG, "result code:error:" + (result == null ? "null" : result.getResult()));
                    Toaster.show("添加点读包失败");
                    return;
                }
                Toaster.show("添加点读包成功");
                // The detail is fetched again, so the button reflects the server's download
                // status.
                getBookDetail(mid);
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "[uploadBook-err] code=" + code + " message=" + message);
                Toaster.show("添加点读包失败 err=" + message);
            }
        });
    }

    /**
     * Lets the caller supply storage figures directly, replacing any from getStorageInfo.
     */
    public void onSdcardInfoLoaded(BeanStorageStatus status){
        Log.i(TAG,"[onSdcardInfoLoaded]");
        mSdcardStatus = status;
    }
}
