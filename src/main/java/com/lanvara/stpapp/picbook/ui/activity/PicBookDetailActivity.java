/*
 * Shows one picture book's details and lets the user add its package to the device's SD card or
 * open a purchase link. initLogic reads the book id from the intent and asks the player presenter
 * for the resource; onGetResourceInfo renders it and then asks the device for the book's card
 * status through updateBtnUploadStatus. Battery level and SD card status arrive separately,
 * through cached account data or the device and sdcard presenters. The upload click is gated on
 * all of these. After a successful upload the status query runs again, which switches the screen
 * to the added state.
 */
package com.lanvara.stpapp.picbook.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.GsonUtils;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.bean.picbook.PicBookAlbumDetail;
import com.lanvara.bean.picbook.PicBookData;
import com.lanvara.bean.picbook.PicBookDetail;
import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.bean.picbook.PicbookList;
import com.lanvara.bean.sdcard.SdcardStatus;
import com.lanvara.sdk.sdcard.DeviceSdcardManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.home.presenter.DeviceInfoPresenter;
import com.lanvara.stpapp.home.presenter.DeviceInfoPresenterImpl;
import com.lanvara.stpapp.home.ui.view.DeviceInfoView;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.picbook.presenter.PlayerPresenter;
import com.lanvara.stpapp.picbook.presenter.PlayerPresenterImpl;
import com.lanvara.stpapp.picbook.ui.view.PlayerView;
import com.lanvara.stpapp.sdcard.presenter.SdcardManagerPresenter;
import com.lanvara.stpapp.sdcard.presenter.SdcardManagerPresenterImpl;
import com.lanvara.stpapp.sdcard.ui.activity.SdcardManageActivity;
import com.lanvara.stpapp.sdcard.ui.view.SdcardView;
import com.lanvara.stpapp.study.ui.view.PicBookDetailView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PicBookDetailActivity extends PlusBaseActivity implements DeviceInfoView,
        PlayerView, SdcardView, PicBookDetailView {
    private static final String logTag = "PicBookDetailActivity";

    /**
     * Starts the screen from a full book object. The NEW_TASK flag allows a non-activity context
     * to start it. getResIdFromIntent prefers this object's book id over a "resId" extra.
     */
    public static void launch(Context context, PicBookInfo picBookInfo) {
        Intent intent = new Intent(context, PicBookDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("picBookInfo", picBookInfo);
        context.startActivity(intent);
    }

    /**
     * Passes only an id under "resId". That extra is read only when no picBookInfo with a
     * non-empty book id was supplied.
     */
    public static void launch(Context context, String albumId) {
        Intent intent = new Intent(context, PicBookDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("resId", albumId);
        context.startActivity(intent);
    }

    @Bind(R.id.ivBack)
    ImageView ivBack;

    @Bind(R.id.iv_cover)
    ImageView ivCover;

    @Bind(R.id.tv_book_name)
    TextView tvBookName;

    @Bind(R.id.tvBookDesc)
    TextView tvBookDesc;

    @Bind(R.id.btn_upload)
    Button btnUpload;

    @Bind(R.id.iv_book_status)
    ImageView ivBookStatus;

    @Bind(R.id.tv_author)
    TextView tvAuthor;

    @Bind(R.id.ll_add_book)
    LinearLayout llAddBook;

    @Bind(R.id.iv_buy)
    ImageView ivBuy;

    private PicBookInfo picBookInfo;

    private String resId;

    private PlayerPresenter playerPresenter;

    /**
     * Set by onGetResourceInfo, even when that call failed. Its mid is the key for both the status
     * query and the upload. While it is null or has no mid, the upload click shows the failure
     * toast.
     */
    private PicBookDetail picBookDetail;

    private DeviceInfoPresenter deviceInfoPresenter;

    private SdcardManagerPresenter sdcardManagerPresenter;

    private DeviceSdcardManager deviceSdcardManager;

    /**
     * Stays false until a successful status query reports a non-zero status. It decides whether
     * the upload button opens card management or starts an upload.
     */
    private boolean bookAdded;

    /**
     * Created in initLogic only when the id is non-empty, which is also the only case where a
     * resource request is sent.
     */
    private Handler handler;

    /**
     * Holds the book's on-device data from the last successful status query. checkBookSize reads
     * its size, and the buy click reads its first buy URL.
     */
    private PicBookData picBookData;

    /**
     * Stays null until the sdcard presenter reports. While it is null, checkBookSize lets any size
     * through.
     */
    private SdcardStatus sdcardStatus;

    /**
     * -1 means unknown. Because -1 is below the 30 threshold, uploads are refused until a real
     * battery value arrives.
     */
    private int battery = -1;

    /**
     * initLogic calls methods on all three presenters, so they must be attached before it runs.
     */
    @Override
    public void attachPresenter() {
        // 播放器presenter
        playerPresenter = new PlayerPresenterImpl();
        playerPresenter.attachView(this);
        // 获取电池电量
        deviceInfoPresenter = new DeviceInfoPresenterImpl(this);
        deviceInfoPresenter.attachView(this);
        sdcardManagerPresenter = new SdcardManagerPresenterImpl(this);
        sdcardManagerPresenter.attachView(this);
    }

    /**
     * The null checks let this run without a prior attach or a second time. Nulling the fields
     * stops later calls from reaching detached presenters.
     */
    @Override
    public void detachPresenter() {
        if (playerPresenter != null) {
            playerPresenter.detachView();
            playerPresenter = null;
        }
        if (deviceInfoPresenter != null) {
            deviceInfoPresenter.detachView();
            deviceInfoPresenter = null;
        }
        if (sdcardManagerPresenter != null) {
            sdcardManagerPresenter.detachView();
            sdcardManagerPresenter = null;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_picbook_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLogic();
    }

    private void initLogic() {
        // Resets state that is filled in again by the status query, so no buy URL or size from an
        // earlier load is used.
        picBookData = null;
        deviceSdcardManager = new DeviceSdcardManager(PicBookDetailActivity.this);
        resId = getResIdFromIntent();
        // With no id the screen stays empty. No handler is created and no resource, battery or
        // card request is sent.
        if (TextUtils.isEmpty(resId)) {
            Log.w(logTag, "[initLogic] resId is empty");
            return;
        }
        handler = new Handler();
        playerPresenter.getResourceInfo(resId);
        loadBatteryInfo();
        sdcardManagerPresenter.fetchSdcardInfo();
    }

    /**
     * Uses the battery value cached on the current master when one exists. Otherwise it requests
     * device info, and onGetDeviceInfoSucc fills in battery later.
     */
    private void loadBatteryInfo() {
        MasterDetail detail = AccountUtil.getCurrentMaster();
        Log.d(logTag, "[getBatteryInfo] detail.battery=" + (detail == null ? "null" : detail.getBattery()));
        if (detail != null) {
            battery = detail.getBattery();
        } else {
            deviceInfoPresenter.getDeviceInfo();
        }
    }

    /**
     * Reads the result's data as a JSON object. A missing "downloadable" key counts as
     * downloadable, and an int of 0 means not downloadable. A null result, null data, unparsable
     * JSON or a non-int value all give false.
     */
    private boolean isDownloadable(ResultSupport result) {
        if (result == null || result.getData() == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(result.getData());
            // 没有该字段时默认可下载
            if (!json.has("downloadable")) {
                return true;
            }
            int downloadable = json.getInt("downloadable");
            return downloadable != 0;
        } catch (Exception e) {
        }
        return false;
    }

    // 找一下当前的绘本
    private void updateBtnUploadStatus(final String mid) {
        // Asks the device for the book with this mid and parses the data into PicBookData. The buy
        // button is updated before the downloadable check, so a book that can't be downloaded can
        // still show its buy link.
        deviceSdcardManager.getPicbookDetail(mid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(logTag, "[updateBtnUploadStatus-succ] result=" + resultSupport.getResult());
                Gson gson = GsonUtils.getGson();
                PicBookData pbd = gson.fromJson(resultSupport.getData(), PicBookData.class);
                // An unparsable or empty reply leaves the previous picBookData and the view state
                // as they were.
                if (pbd == null) {
                    return;
                }
                picBookData = pbd;
                updateBuyButton(pbd);
                if(!isDownloadable(resultSupport)){
                    Log.d(logTag, "[updateBtnUploadStatus] mid="+mid+ " is can't download.");
                    return;
                }
                // The add row is only ever made visible here, so it stays hidden for books the
                // device reports as not downloadable.
                llAddBook.setVisibility(View.VISIBLE);
                Log.d(logTag, "pbd.getStatus() =" + pbd.getStatus());
                // Status 0 means not yet on the device; any other value is treated as added.
                if (pbd.getStatus() == 0) {
                    // 未添加
                    bookAdded = false;
                    showNotAddedState();
                } else {
                    bookAdded = true;
                    showAddedState();
                }
            }

            @Override
            public void onError(int i, String errMsg) {
                // On failure the button keeps its previous state, so bookAdded stays false if no
                // status was ever received.
                Log.d(logTag, "[updateBtnUploadStatus-fail] errCode=" + i + " errMsg=" + errMsg);
            }
        });
    }

    private void updateBuyButton(PicBookData pbd) {
        // The buy icon is shown only when there is at least one buy URL. The buy click depends on
        // this when it reads entry 0.
        if (pbd == null || pbd.getBuyUrls() == null || pbd.getBuyUrls().size() == 0) {
            ivBuy.setVisibility(View.GONE);
            return;
        }
        ivBuy.setVisibility(View.VISIBLE);
    }

    private void showNotAddedState() {
        btnUpload.setText("添加点读包到设备");
        ivBookStatus.setImageResource(R.drawable.icon_book_noadd);
    }

    private void showAddedState() {
        btnUpload.setText("已添加到设备");
        ivBookStatus.setImageResource(R.drawable.icon_book_added);
    }

    private String getResIdFromIntent() {
        // 绘本信息
        Intent intent = getIntent();

        // This also stores picBookInfo as a side effect. An object without a book id falls back to
        // the "resId" extra.
        picBookInfo = (PicBookInfo) getIntent().getSerializableExtra("picBookInfo");
        if (picBookInfo == null || TextUtils.isEmpty(picBookInfo.getBookId())) {
            return intent.getStringExtra("resId");
        } else {
            return picBookInfo.getBookId();
        }
    }

    @Override
    public void showPicBookDetail(PicBookDetail detail) {
        if (detail == null) {
            return;
        }
        tvAuthor.setText(detail.getAuthor());
        tvBookName.setText(detail.getBookName());
        // The leading spaces act as a first-line indent. The description is parsed as HTML before
        // it is shown.
        tvBookDesc.setText(TextUtils.concat("          ", Html.fromHtml(detail.getBookDesc())));
        ImageLoadUtil.showImageForUrl(detail.getCoverUrl(), ivCover, R.drawable.default_book_cover);
    }

    @OnClick({R.id.btn_upload, R.id.ivBack, R.id.iv_fav, R.id.iv_buy})
    public void onViewClick(View v) {
        // iv_fav is routed here but has no case, so it reaches default and does nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_upload:
                // Once the book is on the device, the button opens card management instead of
                // uploading again.
                if (bookAdded) {
                    SdcardManageActivity.launch(this);
                } else {
                    // 如果电量低于30%，拒绝更新
                    if (battery < 30) {
                        Toaster.show("点读笔电量太低，无法下载点读包，请先充电");
                        return;
                    }
                    if (!checkBookSize()) {
                        showSizeTooBigDialog();
                        return;
                    }
                    if (picBookDetail == null || TextUtils.isEmpty(picBookDetail.getMid())) {
                        Toaster.show("添加点读包失败");
                    } else {
                        uploadPicbook(picBookDetail.getMid());
                    }
                }
                break;
            case R.id.iv_buy:
                // Reaches this only while ivBuy is visible. updateBuyButton shows it only when
                // picBookData has at least one buy URL.
                openUrlByBrowser(picBookData.getBuyUrls().get(0).url);
                break;
            default:
                break;
        }
    }

    private void openUrlByBrowser(String urls) {
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        try {
            String targetUrl = urls.trim();
            if (!targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
                targetUrl = "http://" + targetUrl;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(targetUrl);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(logTag, "[openUrlByBrowser] err=" + e.toString());
        }
    }

    private void showSizeTooBigDialog() {
        DialogUtil.showBookSizeTooBigDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Either dialog button leads to the card management screen, where the user can
                // free space.
                SdcardManageActivity.launch(getApplicationContext());
            }
        });
    }

    /**
     * When either the card status or the book data is still unknown, the size check passes. The
     * card figures are scaled by 1024 × 1024 to compare them with the book size. For example,
     * total 1000 and used 900 give 100 × 1048576 = 104857600, so a book size of 50000000 fits. The
     * 1024L literal makes the product a long.
     */
    private boolean checkBookSize() {
        if (sdcardStatus == null || picBookData == null) {
            return true;
        }
        long bookSize = picBookData.getSize();
        long deviceRemainSize = (sdcardStatus.getMemoryTotal() - sdcardStatus.getMemoryUsed()) * 1024L * 1024;
        Log.d(logTag, "checkBookSize] bookSize=" + bookSize + " deviceRemainSize=" + deviceRemainSize);
        if (bookSize <= deviceRemainSize) {
            return true;
        }
        return false;
    }

    private void uploadPicbook(final String mid) {
        deviceSdcardManager.uploadPicbook(mid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(logTag, "[uploadBook-succ] result=" + resultSupport.getResult());
                // Success needs both a result code of 0 and a non-zero entry for this mid in the
                // returned data. Anything else shows the failure toast.
                if (resultSupport != null && resultSupport.getResult() == 0 && isUploadSuccess(mid, resultSupport.getData())) {
                    Toaster.show("添加点读包成功");
                    // 如果成功，更新按钮状态
                    updateBtnUploadStatus(mid);
                } else {
                    Toaster.show("添加点读包失败");
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e(logTag, "[uploadBook-err] code=" + code + " message=" + message);
                Toaster.show("添加点读包失败 err=" + message);
            }
        });
    }

    /**
     * Expects a JSON object keyed by mid with int values. For mid "m1", {"m1":1} gives true and
     * {"m1":0} gives false. A missing key or bad JSON throws, which is caught and gives false.
     */
    private boolean isUploadSuccess(String mid, String pkgJson) {
        try {
            JSONObject json = new JSONObject(pkgJson);
            return json.getInt(mid) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Album info is not used by this screen.
     */
    @Override
    public void onGetAlbumInfo(boolean isSucc, PicBookAlbumDetail albumDetail) {
    }

    @Override
    public void onGetResourceInfo(final boolean isSucc, final PicBookDetail picBookDetail) {
        Log.d(logTag, "[onGetAlbumInfo] isSucc=" + isSucc + " picBookDetail=" + picBookDetail);
        // The field is stored before the posted work runs, so the upload click sees the new value
        // even if rendering is still pending.
        this.picBookDetail = picBookDetail;
        // handler was created on the thread that ran onCreate, so the view updates below run on
        // that thread whichever thread delivered this callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isSucc && picBookDetail != null) {
                    showPicBookDetail(picBookDetail);
                    if (PicBookDetailActivity.this.picBookDetail != null && !TextUtils.isEmpty(PicBookDetailActivity.this.picBookDetail.getMid())) {
                        updateBtnUploadStatus(PicBookDetailActivity.this.picBookDetail.getMid());
                    }
                } else {
                    // On a failed or empty load, only a toast is shown; the views keep their
                    // layout defaults.
                    Toaster.show("加载资源出错");
                }
            }
        });
    }

    @Override
    public void onGetDeviceInfoSucc(MasterDetail detail) {
        if (detail != null) {
            // This value replaces any battery taken from the cached master.
            this.battery = detail.getBattery();
            Log.d(logTag, "[onGetDeviceInfoSucc] deviceBattery=" + battery);
        }
    }

    @Override
    public void onGetDeviceInfoFail(int errCode, String errMsg) {
        Log.e(logTag, "[onGetDeviceInfoFail errCode=" + errCode);
    }

    @Override
    public void onSdcardInfoLoaded(SdcardStatus sdcardStatus) {
        Log.d(logTag, "[onSdcardInfoLoaded]");
        // Stored for checkBookSize; nothing is redrawn when it arrives.
        this.sdcardStatus = sdcardStatus;
    }

    /**
     * The volume, local list and delete callbacks below are view interface methods this screen
     * does not act on.
     */
    @Override
    public void onChangeVolumeSuccess() {
    }

    @Override
    public void onChangeVolumeFailure(int err) {
    }

    @Override
    public void onLocalPicbookLoaded(PicbookList picbookList) {
    }

    @Override
    public void onLocalPicbookRefresh(PicbookList picbookList) {
    }

    @Override
    public void onDeletePicbookList(int code) {
    }
}
