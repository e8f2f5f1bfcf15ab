/*
 * Shows and saves a baby's nickname, sex, birthday and avatar. Loading, saving and image handling
 * go to a BabyInfoPresenter, which answers through the BabyInfoActivityView callbacks below.
 * initLogic calls the presenter, so it relies on attachPresenter having set mPresenter. Sex is
 * kept as Boolean tags on the boy and girl icons, and addOrUpdateBaby reads those tags back. An
 * avatar change runs in this order: the upload dialog stores a new photo file, asks for a
 * permission, opens the camera or gallery once it is granted, hands the result to the presenter,
 * shows the crop screen, and uploads the cropped image for mBabyId.
 */
package com.lanvara.stpapp.baby;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.presenter.BabyInfoPresenter;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.common.dialog.BirthdayPickerDialog;
import com.lanvara.stpapp.common.dialog.UploadAvatarDialog;
import com.lanvara.stpapp.home.HomePageActivity;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.DateUtil;
import com.lanvara.stpapp.utils.FileUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.utils.PermissionUtils;
import com.lanvara.stpapp.utils.SkinUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.baby.BabyInfoActivityView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BabyInfoActivity extends BaseActivity implements BabyInfoActivityView {

    private final static String TAG = BabyInfoActivity.class.getSimpleName();
    /**
     * Request codes for the permission prompts. onRequestPermissionsResult uses them to decide
     * whether to open the camera or the gallery.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_SDCARD_CODE = 11;
    /**
     * Passed through launch as the "openType" extra. Any value other than OPEN_TYPE_ADD takes the
     * show branch in initView and skips the home-page jump after saving.
     */
    public static final int OPEN_TYPE_SHOW = 1;
    public static final int OPEN_TYPE_ADD = 2;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rl_baby_center)
    RelativeLayout rlBabyCenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Stays null until getBabyInfo receives data. It is sent unchanged with both the save request
     * and the avatar upload.
     */
    private String mBabyId;
    /**
     * Stays empty until getBabyInfo or a successful upload sets it. chooseSex treats empty as "no
     * avatar yet".
     */
    private String mBabyAvatarUrl = "";
    private int mOpenType;
    private BabyInfoPresenter mPresenter;
    /**
     * Set when the user picks an option in the upload dialog. It is read later to open the camera
     * and to handle camera result 200.
     */
    private File mCameraFile;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen.
     */
    public static void launch(Context context, int openType) {
        Intent intent = new Intent(context, BabyInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("openType", openType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_baby_info;
    }

    @Override
    protected void attachPresenter() {
        mPresenter = new BabyInfoPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initLogic() {
        Log.i(TAG, "initLogic");
        mPresenter.getBabyInfo();
        SkinUtil.getDefaultAvatarId();
    }

    private void initView() {
        // With no extra, the screen opens in add mode.
        mOpenType = getIntent().getIntExtra("openType", OPEN_TYPE_ADD);
        Log.i(TAG, "initView mOpenType:" + mOpenType);
        if (mOpenType == OPEN_TYPE_ADD) {
            tvTitle.setVisibility(View.VISIBLE);
            rlBabyCenter.setVisibility(View.GONE);
            // The current device is fetched here only to log whether it exists.
            BeanDeviceDetail deviceDetail = AppSharedPreferencesUtil.getCurrentDevice();
            Log.i(TAG, "deviceDetail == null?" + (null == deviceDetail));
        } else {
            tvTitle.setVisibility(View.GONE);
            rlBabyCenter.setVisibility(View.VISIBLE);
        }

        etNickname.setHintTextColor(getResources().getColor(R.color.text_gray));
        // The background switches between the focused and unfocused outline drawables as the
        // nickname field gains or loses focus.
        etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.setBackgroundDrawable(SkinManager.getInstance().getDrawable(R.drawable.edittext_circle_focus));
            } else {
                v.setBackgroundResource(R.drawable.edittext_circle_unfocus);
            }
        });
        // Selecting boy up front gives both icons a non-null tag before the user chooses.
        // getBabyInfo may later override it with the stored sex.
        chooseSex(true);

    }

    @OnClick({R.id.avatar_photo, R.id.iv_back, R.id.btn_parent, R.id.btn_finish, R.id.tv_birthday, R.id.iv_avatar, R.id.iv_boy, R.id.iv_girl})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_photo:
            case R.id.iv_avatar:
                showUploadAvatarDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_finish:
                addOrUpdateBaby();
                break;
            case R.id.btn_parent:
                ParentActivity.launch(this.getApplicationContext());
                break;
            case R.id.tv_birthday:
                showBirthdayDialog();
                break;
            case R.id.iv_boy:
                chooseSex(true);
                break;
            case R.id.iv_girl:
                chooseSex(false);
                break;
            default:
                break;
        }
    }

    private void chooseSex(boolean isBoy) {
        Log.i(TAG, "chooseSex isBoy:" + isBoy + ",isDuckSkin:" + SkinUtil.isDuckSkin() + ",mBabyAvatarUrl:" + mBabyAvatarUrl);

        // With the duck skin and no avatar URL, Glide shows the sex-specific default avatar as a
        // placeholder. A loaded or uploaded avatar is therefore left in place when the sex
        // changes.
        if (SkinUtil.isDuckSkin() && TextUtils.isEmpty(mBabyAvatarUrl)) {
            Glide.with(this).load(mBabyAvatarUrl)
                    .placeholder(SkinUtil.getDuckDefaultAvatar(isBoy))
                    .into(ivAvatar);
        }
        // The tag records which icon is selected. Exactly one of the two holds true after each
        // call.
        if (isBoy) {
            ivBoy.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bg_boy_sel));
            ivBoy.setTag(true);

            ivGirl.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bg_girl_nor));
            ivGirl.setTag(false);
        } else {
            ivBoy.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bg_boy_nor));
            ivBoy.setTag(false);

            ivGirl.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bg_girl_sel));
            ivGirl.setTag(true);
        }
    }

    private void addOrUpdateBaby() {
        Log.i(TAG, "addOrUpdateBaby");
        // Checks run in order (name, sex, birthday). The first failure shows a toast and stops
        // without saving.
        try {
            //如果输入不合法,就直接返回
            if (TextUtils.isEmpty(etNickname.getText())) {
                Log.e(TAG, " name is empty ");
                Toaster.show("请填写姓名");
                return;
            }

            // Both tags can only be null if chooseSex never ran, and initView always calls it.
            if (ivBoy.getTag() == null && ivGirl.getTag() == null) {
                Log.e(TAG, " sex is empty ");
                Toaster.show("请选择性别");
                return;
            }
            if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
                Log.e(TAG, " birthday is empty ");
                Toaster.show("请填写生日");
                return;
            }
        } catch (Exception e) {
            Log.i(TAG, "checkInput err=" + e.toString());
            return;
        }
        String nickname = etNickname.getText().toString();
        String birthday = tvBirthday.getText().toString();
        // Unboxes the Boolean tag on the boy icon: true gives "boy", false gives "girl".
        String sex = (boolean) ivBoy.getTag() ? "boy" : "girl";
        BabyInfoData babyInfoData = new BabyInfoData();
        // This is the id from getBabyInfo, or null if no baby info was delivered.
        babyInfoData.setBabyId(mBabyId);
        babyInfoData.setNickname(nickname);
        babyInfoData.setBirthday(birthday);
        babyInfoData.setSex(sex);
        babyInfoData.setImg(mBabyAvatarUrl);
        mPresenter.addOrUpdateBabyInfo(babyInfoData);
    }

    private void showBirthdayDialog() {
        Log.i(TAG, "showBirthdayDialog");
        try {
            BirthdayPickerDialog birthdayPickerDialog = new BirthdayPickerDialog(BabyInfoActivity.this);
            // Opens the picker at the birthday currently shown.
            birthdayPickerDialog.setDefault(tvBirthday.getText().toString());
            birthdayPickerDialog.setConfirm((dialog, which) -> {
                String date = birthdayPickerDialog.getSectionTime();
                boolean illegal = false;
                // A date that fails to parse leaves illegal false, so it is still written to
                // tvBirthday. Only a parsed date later than now is rejected. For example, today's
                // date parses to midnight, which is earlier than the current time, so it is
                // accepted.
                try {
                    Date currTime = new Date();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date birth_day = simpleDateFormat.parse(date);
                    //防止点击时间比系统时间大
                    if (birth_day.getTime() > currTime.getTime()) {
                        illegal = true;
                    }
                } catch (Exception e) {
                }
                if (illegal) {
                    Toaster.show("选择的日期不合法");
                    Log.e(TAG, "illegal birthday,return");
                    return;
                }
                tvBirthday.setText(date);
            });
            birthdayPickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void modifyBabyInfoSuccess(BabyInfoData result) {
        Log.i(TAG, "modifyBabyInfoSuccess result=" + result);
        Toaster.show("更新成功");
        // After an add, the user is taken to the home page before this screen closes.
        if (mOpenType == OPEN_TYPE_ADD) {
            HomePageActivity.launch(this);
        }
        finish();
    }

    @Override
    public void addBabyInfoError() {
        Log.i(TAG, "addBabyInfoError]");
        Toaster.show("更新失败");
    }

    @Override
    public void getBabyInfo(BabyInfoData babyInfoData) {
        // On null, the fields keep their defaults: boy selected, an empty name and no birthday.
        if (babyInfoData == null) {
            Log.i(TAG, "getBabyInfo babyInfo is null");
            return;
        }
        mBabyId = babyInfoData.getBabyId();
        etNickname.setText(babyInfoData.getNickname());
        // Puts the cursor after the last character of the loaded nickname.
        etNickname.setSelection(babyInfoData.getNickname().length());
        chooseSex(babyInfoData.getSex().equals("boy"));
        // The birthday arrives as a string of seconds and is multiplied by 1000 to get
        // milliseconds. For example, "86400" becomes 86400000 ms. A non-numeric string makes
        // Long.parseLong throw NumberFormatException.
        long timestamp = Long.parseLong(babyInfoData.getBirthday()) * 1000;
        String date = DateUtil.getDate(new Date(timestamp));
        tvBirthday.setText(date);
        mBabyAvatarUrl = babyInfoData.getImg();
        Log.i(TAG, "getBabyInfo set Avatar:" + babyInfoData.getImg());
        Glide.with(this).load(babyInfoData.getImg()).placeholder(SkinUtil.defaultAvatarId).into(ivAvatar);
    }

    private void showUploadAvatarDialog() {
        //上传头像
        UploadAvatarDialog uploadAvatarDialog = new UploadAvatarDialog(BabyInfoActivity.this);
        // Both choices create a fresh photo file before asking for their permission. The file is
        // used only when the camera is opened.
        uploadAvatarDialog.setFromGalleryListener((dialog, which) -> {
            mCameraFile = FileUtil.getNewPhotoFile();
            PermissionUtils.requestStoragePermission(this, REQUEST_SDCARD_CODE);
        });
        uploadAvatarDialog.setFromCameraListener((dialog, which) -> {
            mCameraFile = FileUtil.getNewPhotoFile();
            PermissionUtils.requestCameraPermission(this, REQUEST_CAMERA_CODE);
        });
        uploadAvatarDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 201: picked from gallery, 200: taken by camera, 202: cropped
            if (requestCode == 201 && data != null) {
                // A return of -1 means an unsupported image type and -2 means picking failed. Any
                // other value shows no message here.
                int ret = mPresenter.dealImageMedia(data);
                if (-1 == ret) {
                    showError(getString(R.string.no_support_image_type));
                } else if (-2 == ret) {
                    showError(getString(R.string.pick_image_failure));
                }
            } else if (requestCode == 200) {
                // Request 200 is handled without checking resultCode or data. It relies on
                // mCameraFile having been set before the camera was opened.
                mPresenter.dealImageCamera(mCameraFile);

            } else if (requestCode == 202 && data != null) {
                // The crop screen returns the cropped file path in the "EXTRA_IMAGE" extra.
                String imagePath = data.getStringExtra("EXTRA_IMAGE");
                mPresenter.uploadBabyImage(mBabyId, imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showCropImageActivity(String path) {
        CropImageActivity.launch(this, path);
    }

    @Override
    public void uploadBabyImageSuccess(UploadUserAvatarData data, String path) {
        // The returned URL is stored for the next save, passed to the presenter, shown in the
        // avatar view, and then announced through IntentUtil.
        String url = data.getImg();
        mBabyAvatarUrl = data.getImg();
        Log.i(TAG, "uploadBabyImageSuccess url:" + mBabyAvatarUrl);
        mPresenter.updateAvatar(url);
        Glide.with(BabyInfoActivity.this).load(mBabyAvatarUrl).placeholder(SkinUtil.defaultAvatarId).into(ivAvatar);
        IntentUtil.sendEditedBabyInfo();
    }

    @Override
    public void uploadBabyImageError(int ret) {
        Toaster.show(getString(R.string.upload_avatar_failed));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "onRequestPermissionsResult requestCode:" + requestCode);
        // The camera or gallery is opened only when every requested permission was granted.
        if (!allGranted(grantResults)) {
            return;
        }
        if (requestCode == REQUEST_CAMERA_CODE) {
            IntentUtil.startToCameraActivity(this, mCameraFile);
        } else if (requestCode == REQUEST_SDCARD_CODE) {
            IntentUtil.startToMediaActivity(this);
        }
    }

    /**
     * An empty or null array counts as not granted. Android delivers an empty array when the
     * permission request is interrupted.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
