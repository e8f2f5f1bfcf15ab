/*
 * Turns the account settings screen's requests into LoginManager and AccountManager calls and
 * reports each outcome back through the view. The avatar changes in separate calls:
 * dealImageCamera or dealImageMedia makes an upright, compressed jpg copy and asks the view to
 * crop it, uploadAvatar sends a picture file, and updateAvatar saves the returned addresses on the
 * account. The presenter keeps nothing between these calls, so each step's result goes to the
 * view, which passes it on to the next one. Successful avatar and name changes are also written
 * into the stored LoginData.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.account.ui.view.SettingUserActivityView;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.push.NotifyUtil;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.utils.FileUtil;

import java.io.File;

/**
 * Presenter for the account settings screen: logout, own name, and the avatar chain (pick or
 * shoot, crop, upload, save on the account). View callbacks are skipped while the view is
 * detached.
 */
public class SettingUserActivityPresenterImpl extends BasePresenter<SettingUserActivityView> implements SettingUserActivityPresenter {
    private static final String TAG = "SettingUserPresenterImpl";

    /**
     * Kept for the content resolver query in dealImageMedia; the managers receive it once in the
     * constructor.
     */
    private Context context;
    private LoginManager loginManager;
    private AccountManager accountManager;

    public SettingUserActivityPresenterImpl(Context context) {
        this.context = context;
        loginManager = new LoginManager(context);
        accountManager = new AccountManager(context);
    }

    /**
     * Notifications are cleared first; the view ends the session locally on either outcome.
     */
    @Override
    public void logout(boolean isAllAcc) {
        // Cleared before the request, so notifications go away even if the logout call fails.
        NotifyUtil.clearAllNotify();
        loginManager.logout(new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String bean) {
                Log.d(TAG, "logout onResultSuccess:" + bean);
                if (getActivityView() != null) {
                    getActivityView().logoutSuccess();
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                Log.d(TAG, "logout onResultFailed:" + errCode);
                if (getActivityView() != null) {
                    getActivityView().logoutError(errCode);
                }
            }
        });
    }

    /**
     * 上传裁剪后的头像图片，成功后返回图片地址 img/thumb
     */
    @Override
    public void uploadAvatar(final String imgPath) {
        // An empty or null path returns at once, with no loading shown and no view callback, so
        // the view hears nothing.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        accountManager.addAvatar(imgPath, new CommonResultListener<UploadUserAvatarData>() {
            @Override
            public void onResultSuccess(UploadUserAvatarData data) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    // imgPath goes back with the upload result so the view can later hand it to
                    // updateAvatar as the local file.
                    getActivityView().uploadUserImageSuccess(data, imgPath);
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().uploadUserImageError(errCode);
                }
            }
        });
    }

    /**
     * 处理从相机拍摄的图片，图片旋转，压缩质量，然后去裁剪
     */
    @Override
    public void dealImageCamera(File cameraFile) {
        // The path is wrapped in a new File; length() is 0 both for an empty file and for a
        // missing one, so both take the delete branch.
        File file = new File(cameraFile.getAbsolutePath());
        // An empty or missing capture is deleted and the view is not told.
        if (file.length() > 0) {
            compressAndCrop(file);
        } else {
            file.delete();
        }
    }

    /**
     * 处理从媒体选择的图片，URI转化文件地址，图片旋转，压缩质量，然后去裁剪
     * @return 0 succ -1 file type not allow -2 failed image
     */
    @Override
    public int dealImageMedia(Intent data) {
        // data must be non-null: getData is called before the try, so a null Intent throws instead
        // of returning -2.
        Uri uri = data.getData();
        // No URI means nothing was picked; this returns 0, the same as success, and no crop screen
        // opens.
        if (uri == null) {
            return 0;
        }
        try {
            String url;
            // A content URI is resolved to a file path through the DATA column; one without an
            // authority is read as a plain path.
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (null == cursor) {
                    return -2;
                }
                try {
                    // An empty cursor is not checked for here: getString then throws, and the
                    // catch below turns that into -2.
                    cursor.moveToFirst();
                    url = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                } finally {
                    cursor.close();
                }
            } else {
                url = uri.getPath();
            }

            // The photo-type check is skipped for an empty path, which goes on to compressAndCrop;
            // a path whose type allowablePhoto rejects returns -1 before any file is written.
            if (!TextUtils.isEmpty(url) && !FileUtil.allowablePhoto(FileUtil.getFileType(url))) {
                return -1;
            }

            compressAndCrop(new File(url));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while resolving, checking or compressing becomes -2, so callers cannot
            // tell which step failed.
            return -2;
        }
        return 0;
    }

    /**
     * Turns the picture upright, writes a compressed jpg copy and opens the crop screen on it.
     */
    private void compressAndCrop(File source) {
        // Output goes to a separate jpg path from FileUtil; the source file is only read here.
        File targetFile = FileUtil.getPhotoFilename();//输出路径 jpg
        final int orientationdegree = BitmapUtil.getBitmapRotation(source);
        Bitmap bm = BitmapUtil.decodeFile(source, 600);
        bm = BitmapUtil.rotate(bm, orientationdegree);
        BitmapUtil.compressQuanlity(bm, targetFile);
        // Recycled only after compressQuanlity has written it out; a null or already recycled
        // bitmap is skipped.
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        if (getActivityView() != null) {
            // With no view attached the jpg copy is still written, but no crop screen opens, and
            // dealImageMedia still returns 0.
            getActivityView().showCropImageActivity(targetFile.toString());
        }
    }

    /**
     * 保存上传好的头像到账号；成功后本地登录数据记下头像地址和本地图片
     */
    @Override
    public void updateAvatar(final String img, final String thumb, final String imagePath) {
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        loginManager.updateAvatar(img, thumb, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                // Local data is updated before the view is told, and even when no view is
                // attached, so the stored avatar follows the account.
                LoginData loginData = AccountUtil.getLoginData();
                // With no stored login data the server change still stands but nothing is saved
                // locally; the view still gets success.
                if (loginData != null) {
                    loginData.setAvatar(img);
                    loginData.setAvatarFilePath(imagePath);
                    AccountUtil.setLoginData(loginData);
                }
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updateAvatarSuccess(img, thumb);
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updateAvatarError(errCode);
                }
            }
        });
    }

    /**
     * 修改自己的昵称；成功后本地登录数据记下新昵称
     */
    @Override
    public void updateUserName(final String name) {
        // The name is not checked here; an empty or null name is sent as is.
        if (getActivityView() != null) {
            getActivityView().showLoading("");
        }
        loginManager.updateUserName(name, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                // As in updateAvatar, the stored name changes only after the server accepts it,
                // whether or not a view is attached.
                LoginData loginData = AccountUtil.getLoginData();
                if (loginData != null) {
                    loginData.setName(name);
                    AccountUtil.setLoginData(loginData);
                }
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updateUserNameSuccess(name);
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().updateUserNameError(errCode);
                }
            }
        });
    }
}
