/*
 * Edits a baby profile and submits it through BabyInfoActivityPresenter. onCreate reads the open
 * type to pick the header and asks the presenter for the stored profile, which comes back through
 * getBabyInfo to fill the form, so the presenter must already be attached through attachPresenter.
 * An avatar goes from the picker dialog through gallery or camera, onActivityResult and the
 * presenter, then the crop screen, returns as request 202 and is uploaded, and
 * uploadBabyImageSuccess stores the returned URL. The finish button validates the form and
 * submits; success opens the home page or closes, depending on open type.
 */
package com.lanvara.stpapp.baby.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.AppConstant;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.presenter.BabyInfoActivityPresenter;
import com.lanvara.stpapp.baby.presenter.BabyInfoActivityPresenterImpl;
import com.lanvara.stpapp.baby.ui.view.BabyInfoActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.bind.ui.activity.CropImageActivity;
import com.lanvara.stpapp.common.dialog.BirthdayPickerDialog;
import com.lanvara.stpapp.common.dialog.UploadAvatarDialog;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.FileUtil;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.utils.IntentUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BabyInfoActivity extends PlusBaseActivity implements BabyInfoActivityView {

    /**
     * Open types passed by launch: OPEN_TYPE_NETWORK shows the plain title and goes to the home
     * page after saving, any other value shows the baby-center header and closes after saving.
     */
    public static final int OPEN_TYPE_NETWORK = 1;
    public static final int OPEN_TYPE_BABYCENTER = 2;
    private static final String TAG = BabyInfoActivity.class.getSimpleName();
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.rl_baby_center)
    RelativeLayout rlBabyCenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_boy)
    ImageView ivBoy;
    @Bind(R.id.iv_girl)
    ImageView ivGirl;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    private BabyInfoActivityPresenter presenter;
    private String babyId;
    private String masterId;

    /**
     * Target file created when the user picks gallery or camera; the camera result hands it to the
     * presenter.
     */
    private File photoFile;
    /**
     * Avatar URL sent on submit: emptied in initData, then replaced by the loaded profile's image
     * and by each successful upload.
     */
    private String avatarUrl;

    /**
     * Gates the write of an uploaded avatar URL into the cached profile; nothing here sets it
     * false.
     */
    private boolean syncCache = true;

    private int openType;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * Activity.
     */
    public static void launch(Context context, int openType) {
        Intent intent = new Intent(context, BabyInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("openType", openType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initData();
    }

    private void initData() {
        // The stored profile comes back through getBabyInfo(BabyInfoData), which fills the form,
        // babyId and avatarUrl.
        presenter.getBabyInfo();
        avatarUrl = "";
        // masterId is captured once here and later keys the cached profile written by
        // saveAvatarToBabyInfo.
        masterId = AccountUtil.getCurrentMasterId();
        updateAvatar();
    }

    private void updateAvatar(){
        int defaultFigureRes = getDefaultAvatarRes();
        ivAvatar.setImageResource(defaultFigureRes);
    }
    /**
     * Chooses the placeholder avatar from the current master's app id: panda only when AppConstant
     * maps the id to PANDA, bear for every other type and when there is no master or no app id.
     */
    private int getDefaultAvatarRes(){
        MasterDetail curMaster = AccountUtil.getCurrentMaster();
        if(curMaster == null || TextUtils.isEmpty(curMaster.getAppId())){
            return R.drawable.default_avatar_bear;
        }

        String appId = curMaster.getAppId();
        AppConstant.AppidType appidType = AppConstant.getAppidType(appId);
        int defaultFigureRes = 0;
        Log.d(TAG, "[showDefaultFigure] appid=" + appId + " appidType=" + appidType);
        switch (appidType){
            case PANDA:
                defaultFigureRes = R.drawable.default_avatar_panda;
                break;
            default:
                defaultFigureRes = R.drawable.default_avatar_bear;
                break;
        }

        return defaultFigureRes;
    }

    private void initViews() {
        // A missing extra counts as OPEN_TYPE_BABYCENTER.
        openType = getIntent().getIntExtra("openType", OPEN_TYPE_BABYCENTER);
        if(openType == OPEN_TYPE_NETWORK){
            tvTitle.setVisibility(View.VISIBLE);
            rlBabyCenter.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.GONE);
            rlBabyCenter.setVisibility(View.VISIBLE);
        }

        etNickname.setHintTextColor(getResources().getColor(R.color.text_gray));
        // Swaps the nickname field's background between focused and unfocused drawables.
        etNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.edittext_circle_focus);
                } else {
                    view.setBackgroundResource(R.drawable.edittext_circle_unfocus);
                }
            }
        });

        // Starting with boy selected gives both image tags a Boolean, which submitBabyInfo
        // unboxes.
        setGender(true);
    }

    @Override
    public void attachPresenter() {
        presenter = new BabyInfoActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_baby_info;
    }

    /**
     * One handler for every clickable view; the generated binder routes each of these ids here.
     */
    @OnClick({R.id.iv_girl, R.id.iv_boy, R.id.tv_birthday, R.id.btn_finish, R.id.iv_avatar,R.id.btn_parent, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_parent:
                ParentActivity.launch(getApplicationContext());
                break;
            case R.id.iv_boy:
                setGender(true);
                break;
            case R.id.iv_girl:
                setGender(false);
                break;
            case R.id.tv_birthday:
                showBirthdayPicker();
                break;
            case R.id.btn_finish:
                submitBabyInfo();
                break;
            case R.id.iv_avatar:
                showAvatarPicker();
                break;
            default:
                break;
        }
    }

    /**
     * The selected gender is kept in the image views' tags: exactly one of ivBoy and ivGirl holds
     * true.
     */
    private void setGender(boolean boy) {
        if (boy) {
            ivBoy.setImageResource(R.drawable.bg_boy_sel);
            ivBoy.setTag(true);
            ivGirl.setImageResource(R.drawable.bg_girl_nor);
            ivGirl.setTag(false);
        } else {
            ivBoy.setImageResource(R.drawable.bg_boy_nor);
            ivBoy.setTag(false);
            ivGirl.setImageResource(R.drawable.bg_girl_sel);
            ivGirl.setTag(true);
        }
    }

    /**
     * Builds BabyInfoData from the form as shown: the birthday is the displayed text, sex is "boy"
     * or "girl" from ivBoy's tag, and babyId stays null if no stored profile was loaded.
     */
    private void submitBabyInfo() {
        if (!checkInput()) {
            return;
        }

        String nickname = etNickname.getText().toString();
        String birthday = tvBirthday.getText().toString();
        boolean boy = false;
        if ((boolean)ivBoy.getTag()) {
            boy = true;
        }
        String sex = boy ? "boy" : "girl";
        BabyInfoData babyInfoData = new BabyInfoData();
        babyInfoData.setBabyId(babyId);
        babyInfoData.setNickname(nickname);
        babyInfoData.setBirthday(birthday);
        babyInfoData.setSex(sex);
        babyInfoData.setImg(avatarUrl);
        presenter.addOrUpdateBabyInfo(babyInfoData);
    }

    /**
     * Returns false with a toast at the first missing nickname, gender or birthday, and also when
     * any check throws.
     */
    private boolean checkInput() {
        try {
            if (TextUtils.isEmpty(etNickname.getText())) {
                Toaster.show("请填写姓名");
                return false;
            }
            if (ivBoy.getTag() == null && ivGirl.getTag() == null) {
                Toaster.show("请选择性别");
                return false;
            }
            if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
                Toaster.show("请填写生日");
                return false;
            }
        } catch (Exception e) {
            Log.w(TAG, "[checkInput] err=" + e.toString());
            return false;
        }
        return true;
    }

    /**
     * The picker starts at the shown birthday; on confirm a future or unparseable date is refused
     * with a toast and the text stays unchanged. Any failure building or showing the dialog is
     * only printed.
     */
    private void showBirthdayPicker() {
        Log.d(TAG, "[showBirthdayDialog]");
        try {
            final BirthdayPickerDialog picker = new BirthdayPickerDialog(this);
            picker.setDefault(tvBirthday.getText().toString());

            picker.setConfirm(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String birthday = picker.getSectionTime();
                    if(!isBirthdayValid(birthday)){
                        Toaster.show("选择的日期不合法");
                        return;
                    }
                    tvBirthday.setText(birthday);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses birthday as yyyy-MM-dd and accepts it unless it cannot be parsed or lies after now.
     * The parsed date is midnight local time, so today's date passes because midnight is not after
     * the current moment.
     */
    private boolean isBirthdayValid(String birthday){
        try{
            Date nowDate = new Date();
            Date birthDate = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);

            if(birthDate.getTime() > nowDate.getTime()){
                return false;
            }
        } catch (Exception e){
            return false;
        }

        return true;
    }

    @Override
    public void modifyBabyInfoSuccess(BabyInfoData result) {
        Log.d(TAG, "[modifyBabyInfoSuccess] result=" + result);
        Toaster.show("更新成功");
        if(openType == OPEN_TYPE_NETWORK){
            HomePageActivity.launch(this);
        } else {
            finish();
        }
    }

    @Override
    public void addBabyInfoError() {
        Log.d(TAG, "[addBabyInfoError]");
        Toaster.show("更新失败");
    }

    /**
     * Fills the form from the stored profile; a null result leaves the form and babyId untouched.
     */
    @Override
    public void getBabyInfo(BabyInfoData result) {
        if (result == null) {
            Log.w(TAG, "[getBabyInfo] babyInfo is null");
            return;
        }
        babyId = result.getBabyId();
        etNickname.setText(result.getNickname());
        // A sex other than "boy" or "girl" leaves the gender selection as it was.
        if (result.getSex().equals("boy")) {
            ivBoy.setImageResource(R.drawable.bg_boy_sel);
            ivBoy.setTag(true);
            ivGirl.setImageResource(R.drawable.bg_girl_nor);
            ivGirl.setTag(false);
        } else if (result.getSex().equals("girl")) {
            ivGirl.setImageResource(R.drawable.bg_girl_sel);
            ivGirl.setTag(true);
            ivBoy.setImageResource(R.drawable.bg_boy_nor);
            ivBoy.setTag(false);
        }
        // The birthday string holds seconds, multiplied by 1000 into milliseconds for Date; for
        // example "86400" becomes 86400000 ms, one day after the epoch.
        long birthday = Long.parseLong(result.getBirthday()) * 1000;
        String birthdayStr = DateUtil.getDate(new Date(birthday));
        tvBirthday.setText(birthdayStr);

        // Keeping the loaded URL means a submit without a new upload resends the existing image.
        avatarUrl = result.getImg();
        int defaultFigureRes = getDefaultAvatarRes();
        ImageLoadUtil.showImageForUrl(result.getImg(), ivAvatar, defaultFigureRes);
    }

    private void showAvatarPicker() {
        final UploadAvatarDialog uploadAvatarDialog = new UploadAvatarDialog(this);
        uploadAvatarDialog.setFromGalleryListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToMediaActivity(BabyInfoActivity.this);
            }
        });
        uploadAvatarDialog.setFromCameraListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The camera writes into this new file, and onActivityResult passes the same file
                // to the presenter.
                photoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToCameraActivity(BabyInfoActivity.this, photoFile);
            }
        });
        uploadAvatarDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // REQUEST_CODE_MEDIA: picked from gallery, REQUEST_CODE_CAMERA: taken with camera,
            // 202: cropped image
            if (requestCode == IntentUtil.REQUEST_CODE_MEDIA && data != null) {
                // dealImageMedia reports -1 for an unsupported image type and -2 for a failed
                // pick; any other value shows no message here.
                int ret = presenter.dealImageMedia(data);
                if (-1 == ret) {
                    showError(getString(R.string.no_support_image_type));
                } else if (-2 == ret) {
                    showError(getString(R.string.pick_image_failure));
                }
            } else if (requestCode == IntentUtil.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
                // The camera branch checks RESULT_OK instead of data, since the photo is read from
                // photoFile.
                presenter.dealImageCamera(photoFile);
            } else if (requestCode == 202 && data != null) {
                // The crop screen returns the cropped file's path in EXTRA_IMAGE; it is uploaded
                // under the current babyId.
                String imagePath = data.getStringExtra("EXTRA_IMAGE");
                presenter.uploadBabyImage(babyId,imagePath);
            }
        } catch (Exception e) {
            // Any failure while handling a result is printed and reported with the upload failure
            // message.
            e.printStackTrace();
            Toaster.show(R.string.upload_avatar_failed);
        }
    }

    /**
     * View callback that opens the crop screen for filePath; its result returns as request 202.
     */
    @Override
    public void showCropImageActivity(String filePath) {
        CropImageActivity.launch(this, filePath);
    }

    @Override
    public void uploadBabyImageSuccess(UploadUserAvatarData response,String imagePath) {
        // On upload success the returned URL becomes the submitted avatar and is written to the
        // cached profile, while the avatar view shows the local cropped file.
        String imgUrl = response.getImg();
        avatarUrl = response.getImg();
        saveAvatarToBabyInfo(imgUrl);
        showCropAvatar(imagePath);
    }

    @Override
    public void uploadBabyImageError(int errorCode) {
        // Any upload error code gets the same toast.
        Toaster.show(getString(R.string.upload_avatar_failed));
    }

    /**
     * Writes avatarUrl into the cached profile of the current master, starting a new BabyInfoData
     * when none is cached; an empty URL or syncCache false writes nothing. The parameter shadows
     * the field of the same name.
     */
    private void saveAvatarToBabyInfo(String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl) && syncCache) {
            BabyInfoData babyInfoData = AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
            if (babyInfoData == null) {
                babyInfoData = new BabyInfoData();
            }
            babyInfoData.setImg(avatarUrl);
            AccountUtil.setCurrentBabyInfoData(masterId, babyInfoData);
        }
    }


    private void showCropAvatar(String filePath) {
        // Shows the image at filePath in ivAvatar, passing the default avatar resource as
        // fallback.
        ImageLoadUtil.setCropBitmap(filePath, ivAvatar, getDefaultAvatarRes());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(openType == OPEN_TYPE_NETWORK){
        }
    }
}
