/*
 * Drives the baby profile screen. It builds add or update requests from BabyInfoData, loads the
 * account's baby list, turns a gallery pick or camera shot into a downscaled, rotated and
 * compressed photo for cropping, and uploads the avatar. Server results come back through
 * UserManager listener callbacks. These cache the baby with AppSharedPreferencesUtil and, after an
 * add or update, send IntentUtil.sendEditedBabyInfo. Each callback then notifies the attached view
 * only after checking getActivityView for null, since no view may be attached when the reply
 * arrives.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.sdk.util.SharedPreferencesUtil;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.bean.baby.BabyList;
import com.lanvara.stpapp.bean.baby.ReqAddEditBabyInfo;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.utils.DateUtil;
import com.lanvara.stpapp.utils.FileUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.view.baby.BabyInfoActivityView;

import java.io.File;

public class BabyInfoPresenter extends BasePresenter<BabyInfoActivityView> {
    private static final String TAG = "BabyInfoPresenter";
    /**
     * Context handed to every UserManager request this presenter makes.
     */
    private final Context mContext;

    public BabyInfoPresenter(Context context) {
        mContext = context;
    }

    /**
     * Builds one ReqAddEditBabyInfo and picks the call by babyId: an empty id goes to
     * UserManager.addBabyInfo, any other id goes to updateBabyInfo. On success, both paths cache
     * the baby and broadcast the edit before the view is told, so caching still happens with no
     * view attached.
     */
    public void addOrUpdateBabyInfo(BabyInfoData babyInfoData) {
        if (babyInfoData == null) {
            return;
        }
        Log.i(TAG, "addOrUpdateBabyInfo");
        ReqAddEditBabyInfo reqAddEditBabyInfo = new ReqAddEditBabyInfo();
        // The id is set only when present, so an add request leaves it null.
        if (!TextUtils.isEmpty(babyInfoData.getBabyId())) {
            reqAddEditBabyInfo.id = babyInfoData.getBabyId();
        }
        reqAddEditBabyInfo.appUserId = SharedPreferencesUtil.getUserId();
        ReqAddEditBabyInfo.Baby baby = new ReqAddEditBabyInfo.Baby();
        baby.name = babyInfoData.getNickname();
        // The name_en, city and learned_en fields are always sent as empty strings or 0 from here.
        baby.nameEn = "";
        long time = DateUtil.parseDate(babyInfoData.getBirthday()).getTime();
        // Converts milliseconds to seconds by integer division, e.g. 1500000000999 ms becomes
        // 1500000000, dropping the remainder.
        baby.birthday = time/1000;
        baby.sex = babyInfoData.getSex();
        baby.learnedEn = 0;
        baby.city = "";
        baby.img = babyInfoData.getImg();
        reqAddEditBabyInfo.baby = baby;
        if (TextUtils.isEmpty(babyInfoData.getBabyId())) {
            UserManager.addBabyInfo(mContext, reqAddEditBabyInfo, new CommonResultListener<BabyInfoData>() {
                @Override
                public void onResultSuccess(BabyInfoData result1) {
                    Log.i(TAG, "addOrUpdateBabyInfo onResultSuccess");
                    if (result1 != null) {
                        // The add path caches the server's returned baby (skipped when null), but
                        // the view below still receives the submitted babyInfoData.
                        AppSharedPreferencesUtil.setBabyInfo(result1);
                    }
                    IntentUtil.sendEditedBabyInfo();
                    if (getActivityView() != null) {
                        getActivityView().modifyBabyInfoSuccess(babyInfoData);
                    }
                }

                @Override
                public void onResultFailed(int code, String msg) {
                    Log.i(TAG, "addOrUpdateBabyInfo onResultFailed");
                    if (getActivityView() == null) return;
                    // The view gets addBabyInfoError only when onCommonError returns false for
                    // this code.
                    if (!onCommonError(code)) {
                        getActivityView().addBabyInfoError();
                    }
                }
            });
        } else {
            UserManager.updateBabyInfo(mContext, reqAddEditBabyInfo, new ResultListener() {
                @Override
                public void onSuccess(BeanResult result) {
                    Log.i(TAG, "updateBabyInfo onSuccess");
                    // The update listener returns only a BeanResult, so the submitted data is
                    // cached as is.
                    AppSharedPreferencesUtil.setBabyInfo(babyInfoData);
                    IntentUtil.sendEditedBabyInfo();
                    if (getActivityView() != null) {
                        getActivityView().modifyBabyInfoSuccess(babyInfoData);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Log.i(TAG, "updateBabyInfo onSuccess" + code + " errMsg=" + msg);
                    if (getActivityView() != null) {
                        getActivityView().addBabyInfoError();
                    }
                }
            });
        }
    }

    /**
     * Requests the account's baby list and keeps only the first entry. An empty list, or a first
     * entry without a babyId, ends the callback without notifying the view or touching the cache.
     */
    public void getBabyInfo() {
        UserManager.getBabyList(mContext, new CommonResultListener<BabyList>() {

            @Override
            public void onResultSuccess(BabyList result) {
                Log.i(TAG, "getBabyInfo onResultSuccess babyList.size:" + result.getBabyList().size());
                BabyInfoData data = null;
                if (result.getBabyList().size() > 0) {
                    data = result.getBabyList().get(0);
                }
                if (data == null || TextUtils.isEmpty(data.getBabyId())) {
                    return;
                }
                if (getActivityView() != null) {
                    getActivityView().getBabyInfo(data);
                }
                // Cached after the view is notified, and cached even when no view is attached.
                AppSharedPreferencesUtil.setBabyInfo(data);
            }

            @Override
            public void onResultFailed(int code, String msg) {
                // On failure the only step past logging is the onCommonError call, made only while
                // a view is attached; the view gets no error callback here.
                Log.i(TAG, "getBabyInfo onResultFailed errorCode:" + code + ",msg:" + msg);
                if (getActivityView() == null) return;
                if (!onCommonError(code)) {}
            }
        });
    }

    /**
     * Returns -2 when the content query gives no cursor or an exception is thrown, and -1 for a
     * file type that is not an allowed photo. It returns 0 in every other case, including a null
     * uri.
     */
    public int dealImageMedia(Intent data) {
        Log.i(TAG, "dealImageMedia");
        Uri uri = data.getData();
        String selectedImagePath = null;
        if (uri != null) {
            try {
                // A uri with an authority is resolved through the content resolver's DATA column.
                // Without one, the uri's own path is used as the file path.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = MyApplication.getApp().getContentResolver()
                            .query(uri, new String[]{MediaStore.Images.Media.DATA},
                                    null, null, null);
                    if (null == cursor) {
                        return -2;
                    }
                    try {
                        cursor.moveToFirst();
                        selectedImagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    } finally {
                        // Closing in finally releases the cursor even if reading the column
                        // throws; that exception then reaches the outer catch and yields -2.
                        cursor.close();
                    }
                } else {
                    selectedImagePath = uri.getPath();
                }
                // An empty path skips the type check. A null path then makes new File throw a
                // NullPointerException, which the catch turns into -2.
                if ((!TextUtils.isEmpty(selectedImagePath))
                        && (!FileUtil.allowablePhoto(FileUtil.getFileType(selectedImagePath)))) {
                    return -1;
                }

                Log.i(TAG, "choose photo path:" + selectedImagePath);
                File imageChoosed = new File(selectedImagePath);
                File photoFile = FileUtil.getPhotoFilename();
                // Reads the file's rotation, decodes it with the bound 600, rotates by that
                // rotation and writes the compressed result to a new photo file. The original file
                // is left untouched.
                int currentDegree = BitmapUtil
                        .getBitmapRotation(imageChoosed);
                Bitmap bitmap = BitmapUtil.decodeFile(imageChoosed,
                        600);
                Bitmap newBitmap = BitmapUtil.rotate(bitmap, currentDegree);
                BitmapUtil.compressQuanlity(newBitmap, photoFile);
                // Only the rotated bitmap is recycled here, after it has been written to
                // photoFile; the view receives just the new file's path.
                if (newBitmap != null && !newBitmap.isRecycled()) {
                    newBitmap.recycle();
                }
                if (getActivityView() != null) {
                    getActivityView().showCropImageActivity(photoFile.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -2;
            }
        }
        return 0;
    }

    /**
     * Runs the same decode, rotate and compress steps as dealImageMedia on a camera file. A file
     * whose length is 0, which File.length also reports for a missing file, is deleted instead,
     * and the view is not notified.
     */
    public void dealImageCamera(File file) {
        Log.i(TAG, "dealImageCamera");
        File fileCamera = new File(file.getAbsolutePath());
        if (fileCamera.length() > 0) {
            File photoFile = FileUtil.getPhotoFilename();
            int currentDegree = BitmapUtil.getBitmapRotation(fileCamera);
            Bitmap bitmap = BitmapUtil.decodeFile(fileCamera, 600);
            Bitmap newBitmap = BitmapUtil.rotate(bitmap, currentDegree);
            BitmapUtil.compressQuanlity(newBitmap, photoFile);
            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
            if (getActivityView() != null) {
                getActivityView().showCropImageActivity(photoFile.toString());
            }
        } else {
            fileCamera.delete();
        }
    }

    /**
     * Does nothing when either argument is empty. On success the view gets the server result
     * together with the local file path. On failure it gets only the error code.
     */
    public void uploadBabyImage(final String babyId, final String filePath) {
        Log.i(TAG, "uploadBabyImage babyId:" + babyId + ",filePath:" + filePath);
        if (TextUtils.isEmpty(babyId) || TextUtils.isEmpty(filePath)) {
            return;
        }
        UserManager.uploadBabyAvatar(mContext, babyId, filePath, new CommonResultListener<UploadUserAvatarData>() {

            @Override
            public void onResultSuccess(UploadUserAvatarData result) {
                if (getActivityView() == null) return;
                getActivityView().uploadBabyImageSuccess(result, filePath);
            }

            @Override
            public void onResultFailed(int code, String msg) {
                if (getActivityView() != null) {
                    getActivityView().uploadBabyImageError(code);
                }
            }
        });
    }

    /**
     * Writes the avatar into the cached baby info only, without contacting the server. It starts
     * from an empty BabyInfoData when nothing is cached, and leaves the cache untouched for an
     * empty avatar.
     */
    public void updateAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            BabyInfoData babyInfoData = AppSharedPreferencesUtil.getBabyInfo();
            if (babyInfoData == null) {
                babyInfoData = new BabyInfoData();
            }
            babyInfoData.setImg(avatar);
            AppSharedPreferencesUtil.setBabyInfo(babyInfoData);
        }
    }
}
