/*
 * Shows the signed-in user's settings: name, phone and avatar from stored login data, the app
 * cache size, and rows that open other account screens. It acts as the view for a
 * SettingUserActivityPresenter. User actions go to the presenter, and results come back through
 * the view callbacks such as updateUserNameSuccess, uploadUserImageSuccess and
 * updateAvatarSuccess. The avatar path runs from showAvatarDialog to the gallery or camera, then
 * onActivityResult passes the image to the presenter. An upload reply then feeds updateAvatar, and
 * updateAvatarSuccess redraws the picture. Every presenter call assumes attachPresenter has run
 * and detachPresenter has not.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.DataCleanManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.presenter.SettingUserActivityPresenter;
import com.lanvara.stpapp.account.presenter.SettingUserActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.SettingUserActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.bind.ui.activity.CropImageActivity;
import com.lanvara.stpapp.common.dialog.UploadAvatarDialog;
import com.lanvara.stpapp.member.ui.dialog.InputDialog;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.setting.ui.activity.OpinionActivity;
import com.lanvara.stpapp.update.ui.activity.AboutMeActivity;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.FileUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.utils.PlusUtil;
import com.lanvara.stpapp.utils.SerialUtil;
import com.lanvara.stpapp.view.CircleImageView;

import java.io.File;

public class SettingUserActivity extends PlusBaseActivity implements SettingUserActivityView {
    public static final String TAG = "SettingUserActivity";

    /**
     * Set by attachPresenter and set back to null by detachPresenter; any click or activity result
     * that reaches it outside that window would throw.
     */
    private SettingUserActivityPresenter presenter;

    /**
     * These fields are package-private so SettingUserActivity$$ViewBinder can assign them
     * directly.
     */
    @Bind(R.id.layout_avatar)
    View layoutAvatar;
    @Bind(R.id.layout_user_name)
    View layoutName;
    @Bind(R.id.layout_update_phone)
    View layoutUpdatePhone;
    @Bind(R.id.layout_update_pwd)
    View layoutUpdatePwd;

    @Bind(R.id.avatar)
    CircleImageView mImAvatar;
    @Bind(R.id.user_name)
    TextView mName;
    @Bind(R.id.phone)
    TextView mPhone;

    /**
     * Kept as a field so the save listener can read the typed text and onDestroy can dismiss it.
     */
    private InputDialog inputDialog;
    private UploadAvatarDialog avatarDialog;

    /**
     * Set just before the camera is launched and read when the camera result arrives, because that
     * branch ignores the returned Intent.
     */
    private File tempPhotoFile;

    @Bind(R.id.tv_cache)
    TextView tvCache;

    /**
     * FLAG_ACTIVITY_NEW_TASK is what Android requires when the given context is not an Activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_setting_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews writes to tvCache, so it has to run after super.onCreate has set up and bound
        // the views.
        initViews();
    }

    @Override
    public void attachPresenter() {
        presenter = new SettingUserActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    /**
     * Both the success and error logout callbacks end in logoutDirect, so the local logout happens
     * whatever the server replies.
     */
    @Override
    public void logoutSuccess() {
        logoutDirect();
    }

    @Override
    public void logoutDirect() {
        PlusUtil.logoutDirect(this);
    }

    @Override
    public void logoutError(int errorCode) {
        logoutDirect();
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * User details are not loaded here but in onResume, so they are refreshed every time this
     * screen comes back to the front.
     */
    private void initViews() {
        setActionBarTitle(R.string.title_user_setting);

        refreshCacheSize();
    }

    /**
     * When no login data is stored, the three views keep whatever they already show.
     */
    private void loadUserInfo() {
        LoginData loginData = SerialUtil.readLoginData();
        if (loginData != null) {
            mName.setText(loginData.getName());
            mPhone.setText(loginData.getPhone());
            PlusUtil.showUserHeadImage(mImAvatar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * The old name is taken from the label, not from stored data. On save, an empty or blank entry
     * shows a toast and nothing else happens. Otherwise the text is trimmed and compared with the
     * old name; for example, " Ann " with an old name of "Ann" trims to "Ann", matches, and sends
     * no request.
     */
    private void showUpdateNameDialog() {
        String oldName = mName.getText().toString();
        inputDialog = new InputDialog(this);
        inputDialog.setTitle(R.string.title_update_name);
        inputDialog.setHint(R.string.user_name_dialog_hint);
        inputDialog.setInput(oldName);
        inputDialog.setConfirm(R.string.butn_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputStr = inputDialog.getInputText();
                // The first check covers null and empty text; the second catches input made only
                // of whitespace.
                if (TextUtils.isEmpty(inputStr) || TextUtils.isEmpty(inputStr.trim())) {
                    Toaster.show(R.string.name_can_not_null);
                    return;
                }
                inputStr = inputStr.trim();
                if (TextUtils.equals(oldName, inputStr)) {
                    return;
                }
                updateUserName(inputStr);
            }
        });
        inputDialog.setCancel(R.string.butn_cancel, null);
        // No dialog is shown while the activity is finishing.
        if (isFinishing() || inputDialog.isShowing()) {
            return;
        }
        inputDialog.show();
    }

    /**
     * A second empty-name guard, since this protected method can be called from outside the
     * dialog.
     */
    protected void updateUserName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        presenter.updateUserName(name);
    }

    private void showAvatarDialog() {
        avatarDialog = new UploadAvatarDialog(this);
        avatarDialog.setFromGalleryListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the media picker, whose result comes back under
                // IntentUtil.REQUEST_CODE_MEDIA.
                IntentUtil.startToMediaActivity(SettingUserActivity.this);
            }
        });
        avatarDialog.setFromCameraListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new target file is created and stored before the camera starts, so the camera
                // result branch in onActivityResult knows where the photo was written.
                tempPhotoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToCameraActivity(SettingUserActivity.this, tempPhotoFile);
            }
        });
        if (isFinishing() || avatarDialog.isShowing()) {
            return;
        }
        avatarDialog.show();
    }

    /**
     * img and thumb come from the upload reply; path is the local image that was uploaded.
     */
    private void updateAvatar(String img, String thumb, String path) {
        presenter.updateAvatar(img, thumb, path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs that are still showing are dismissed so their windows do not outlive the
        // activity.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        if (avatarDialog != null && avatarDialog.isShowing()) {
            avatarDialog.dismiss();
            avatarDialog = null;
        }
    }

    /**
     * Request 201 needs a non-null Intent and goes to dealImageMedia. Request 200 needs RESULT_OK,
     * ignores the Intent and uses tempPhotoFile. Request 202 uploads the path in the "EXTRA_IMAGE"
     * extra. Any exception is printed and reported with the upload failure message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == IntentUtil.REQUEST_CODE_MEDIA && data != null) {
                int pickResult = presenter.dealImageMedia(data);
                // -1 and -2 are the only codes given a message here; any other value returned by
                // dealImageMedia produces no message.
                if (-1 == pickResult) {
                    showError(getString(R.string.no_support_image_type));
                } else if (-2 == pickResult) {
                    showError(getString(R.string.pick_image_failure));
                }
            } else if (requestCode == IntentUtil.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
                presenter.dealImageCamera(tempPhotoFile);
            } else if (requestCode == 202 && data != null) {
                String imagePath = data.getStringExtra("EXTRA_IMAGE");
                presenter.uploadAvatar(imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show(R.string.upload_avatar_failed);
        }
    }

    @Override
    public void updateUserNameSuccess(String name) {
        // Only the label changes here; loadUserInfo overwrites it on the next resume with whatever
        // login data holds then.
        mName.setText(name);
    }

    @Override
    public void updateUserNameError(int errorCode) {
        // When ErrorCodeData has no text for the code, the generic update-failed message is shown
        // instead.
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        if (TextUtils.isEmpty(msg)) {
            Toaster.show(R.string.update_failed);
        } else {
            Toaster.show(msg);
        }
    }

    @Override
    public void showCropImageActivity(String imagePath) {
        CropImageActivity.launch(this, imagePath);
    }

    @Override
    public void uploadUserImageSuccess(UploadUserAvatarData uploadUserAvatarData, String imagePath) {
        try {
            // A reply without an image URL is treated as a failed upload. The thumb is passed on
            // unchecked.
            if (uploadUserAvatarData == null || TextUtils.isEmpty(uploadUserAvatarData.getImg())) {
                Toaster.show(R.string.upload_avatar_failed);
                return;
            }
            updateAvatar(uploadUserAvatarData.getImg(), uploadUserAvatarData.getThumb(), imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show(R.string.upload_avatar_failed);
        }
    }

    @Override
    public void uploadUserImageError(int errorCode) {
        Toaster.show(R.string.upload_avatar_failed);
    }

    @Override
    public void updateAvatarSuccess(String img, String thumb) {
        // The img and thumb arguments are not used; the avatar is redrawn through
        // PlusUtil.showUserHeadImage.
        PlusUtil.showUserHeadImage(mImAvatar);
        Toaster.show(R.string.update_avatar_succeed);
    }

    @Override
    public void updateAvatarError(int errorCode) {
        Toaster.show(R.string.update_avatar_failed);
    }


    @OnClick({R.id.layout_avatar, R.id.layout_user_name, R.id.layout_update_phone, R.id.layout_update_pwd, R.id.ll_clear_cache, R.id.ll_advice, R.id.ll_login_out, R.id.ll_about, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_avatar:
                showAvatarDialog();
                break;
            case R.id.layout_user_name:
                showUpdateNameDialog();
                break;
            case R.id.layout_update_phone:
                UpdatePhoneActivity.launch(SettingUserActivity.this);
                break;
            case R.id.layout_update_pwd:
                UpdatePasswordActivity.launch(this);
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_advice:
                OpinionActivity.launch(this);
                break;
            case R.id.ll_login_out:
                showLogoutDialog();
                break;
            case R.id.ll_about:
                AboutMeActivity.launch(this);
                break;
        }
    }

    private void showLogoutDialog() {
        DialogUtil.showLogoutDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both outcomes of this call lead to logoutDirect through logoutSuccess or
                // logoutError.
                presenter.logout(false);

            }
        });
    }

    private void showClearCacheDialog() {
        DialogUtil.showClearAppCacheDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DataCleanManager.clearAppCache();
                // The label is refreshed right after clearing, so it shows the size left once
                // clearAppCache returns.
                refreshCacheSize();
            }
        });
    }

    private void refreshCacheSize() {
        // DataCleanManager supplies an already formatted string, which is shown as is.
        String totalSize = DataCleanManager.getAppCacheSizeStr();
        tvCache.setText(totalSize);
    }

}
