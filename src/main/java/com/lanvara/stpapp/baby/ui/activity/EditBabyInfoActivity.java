/*
 * Screen for adding a baby profile or editing an existing one, chosen by the int extra passed to
 * the start helpers. onCreate reads the intent, fills the form from the passed BabyInfoData or
 * from defaults, loads a city list from assets, then wires the name filter and the radio
 * listeners. Clicks on birthday, region, avatar, finish and delete go through onViewClick to
 * pickers, validation or the presenter. The presenter answers through the EditBabyInfoActivityView
 * callbacks, which on success refresh the baby data cached by AccountUtil and finish with
 * RESULT_OK.
 */
package com.lanvara.stpapp.baby.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.baby.bean.CityInfo;
import com.lanvara.stpapp.baby.presenter.EditBabyInfoActivityPresenter;
import com.lanvara.stpapp.baby.presenter.EditBabyInfoActivityPresenterImpl;
import com.lanvara.stpapp.baby.ui.view.EditBabyInfoActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.bean.tts.BabyInfoRspData;
import com.lanvara.stpapp.bind.ui.activity.CropImageActivity;
import com.lanvara.stpapp.common.dialog.BirthdayPickerDialog;
import com.lanvara.stpapp.common.dialog.CityInfoPickerDialog;
import com.lanvara.stpapp.common.dialog.UploadAvatarDialog;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.EmojiUtils;
import com.lanvara.stpapp.utils.FileUtil;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CircleImageView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EditBabyInfoActivity extends PlusBaseActivity implements EditBabyInfoActivityView {
    public static final String TAG = EditBabyInfoActivity.class.getSimpleName();

    /**
     * 添加宝贝信息
     */
    public static final int FLAG_BABY_ADD = 1;
    /**
     * 修改宝贝信息
     */
    public static final int FLAG_BABY_MODIFY = 2;

    /**
     * 是否可以保存宝贝信息到用户
     */
    private boolean saveToAccount;

    @Bind(R.id.baby_name)
    EditText mBabyName;
    @Bind(R.id.baby_en_name_tv)
    EditText mBabyEnNameTv;
    @Bind(R.id.learn_english_rb)
    RadioButton mLearnEnglishRb;
    @Bind(R.id.no_learn_english_Rb)
    RadioButton mNoLearnEnglishRb;
    @Bind(R.id.baby_region_tv)
    TextView mBabyRegionTv;
    @Bind(R.id.english_status_rg)
    RadioGroup mEnglishStatusRb;
    @Bind(R.id.baby_birthday)
    TextView mBabyBirthday;
    @Bind(R.id.tv_advice)
    TextView tvAdvice;
    @Bind(R.id.btn_finish)
    TextView mBtnFinish;
    @Bind(R.id.iv_baby_avatar)
    CircleImageView mBabyAvatar;
    @Bind(R.id.rl_baby_bg)
    RelativeLayout mRlBabyBg;
    @Bind(R.id.rad_boy)
    RadioButton mRadioBoy;
    @Bind(R.id.rad_girl)
    RadioButton mRadioGirl;
    @Bind(R.id.id_radio_group_gender)
    RadioGroup mRadioGroupGender;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;

    /**
     * Today's date, filled once in initData. The month is 1-based so it compares directly with the
     * MM part of a yyyy-MM-dd birthday.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * Set in attachPresenter and cleared in detachPresenter, so calls into it are only valid
     * between the two.
     */
    private EditBabyInfoActivityPresenter presenter;

    /**
     * 启动界面的标志，用于区分是添加还是修改资料
     */
    private int initFlag = FLAG_BABY_ADD;

    /**
     * 宝宝用户的信息
     */
    private BabyInfoData babyInfo;
    /**
     * Destination for a camera capture. A new file is made whenever a source is picked in the
     * avatar dialog, and it is read back when the camera result arrives.
     */
    private File photoFile;

    /**
     * baby avatar url;
     */
    private String avatarUrl;

    /**
     * master id
     */
    private String masterId;

    /**
     * baby id
     */
    private String babyId;

    /**
     * boy or girl
     */
    private boolean isBoy = true;

    /**
     * 是否学过英语
     */
    private boolean learnEnglish = false;

    /**
     * Parsed from city.json in loadCityData. It stays null if reading or parsing fails, and then
     * the region picker does not open.
     */
    private CityInfo cityInfo;

    /**
     * Starts the screen without expecting a result. In modify mode babyInfoData must be non-null,
     * or the screen finishes straight away.
     */
    public static void startAddBabyInfoActivity(Activity activity, int initFlag, BabyInfoData babyInfoData) {
        Intent intent = new Intent(activity, EditBabyInfoActivity.class);
        intent.putExtra("EXTRA_INIT_FLAG", initFlag);
        intent.putExtra("EXTRA_BABY_INFO_DATA", babyInfoData);
        activity.startActivity(intent);
    }

    /**
     * Same as the overload above, but uses startActivityForResult. The caller gets RESULT_OK after
     * a successful save or delete, and also after back is pressed.
     */
    public static void startAddBabyInfoActivity(Activity activity, int initFlag, BabyInfoData babyInfoData, int requestCode) {
        Intent intent = new Intent(activity, EditBabyInfoActivity.class);
        intent.putExtra("EXTRA_INIT_FLAG", initFlag);
        intent.putExtra("EXTRA_BABY_INFO_DATA", babyInfoData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must run first because initData reads babyInfo and initFlag. A failed read
        // finishes the screen before any view is filled.
        if (!readIntent()) {
            finish();
            return;
        }
        initActionBar();
        initData();
        initListeners();
    }

    /**
     * Snapshot of the form as first displayed, taken at the end of initData after the birthday
     * text has been formatted.
     */
    private String originalBirthday;
    private String originalName;
    private boolean originalIsBoy;

    @Override
    public int getLayoutResID() {
        // Tints the boy-selection drawable with the theme color before handing back the layout id.
        BitmapUtil.tintDrawable(ContextCompat.getDrawable(this, R.drawable.bg_boy_sel),
                ThemeConfigManager.getInstance().getmThemeColor());
        return R.layout.activity_baby_info;
    }

    @Override
    public void attachPresenter() {
        presenter = new EditBabyInfoActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * Captures today's date, fills the form from babyInfo in modify mode or with defaults in add
     * mode, and finally loads the city list.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        calendar.setTime(date);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Enables the AccountUtil cache writes in updateLocalBabyInfo, saveAvatarUrl and
        // deleteBaBySuccessful. Before this line the flag is false.
        saveToAccount = true;
        if (babyInfo != null) {
            mBabyName.setText(babyInfo.getNickname().trim());
            mBabyName.setSelection(mBabyName.length());
            String birthday = babyInfo.getBirthday();
            try {
                // The stored birthday is taken as seconds; for example 1500000000 becomes
                // 1500000000000 ms and is shown as yyyy-MM-dd. Text that is not a number, or is
                // beyond int range, throws and is shown unchanged.
                long millis = Integer.parseInt(birthday) * 1000L;// 时间戳为10位数，所以这里扩大1000倍
                mBabyBirthday.setText(DateUtil.parseDate(millis, "yyyy-MM-dd"));
            } catch (Exception e) {
                mBabyBirthday.setText(birthday);
            }
            setGender("boy".equalsIgnoreCase(babyInfo.getSex()));
            loadAvatar(babyInfo.getImg());
            avatarUrl = babyInfo.getImg();
            babyId = babyInfo.getBabyId();
            // Reparses the displayed text rather than the stored value, so advice is set only when
            // DateUtil can read that text. Calendar.MONTH here is 0-based, which matches what
            // getMonth expects.
            Date date1 = DateUtil.parseDate(mBabyBirthday.getText().toString());
            if (date1 != null) {
                Calendar calendarNew = Calendar.getInstance(Locale.CHINA);
                calendarNew.setTimeInMillis(date1.getTime());
                setBabyAdvice(calendarNew.get(Calendar.YEAR), calendarNew.get(Calendar.MONTH));
            }
            mBabyEnNameTv.setText(babyInfo.getNameEn());
            mBabyRegionTv.setText(babyInfo.getCity());
            // Any nonzero learnedEn value counts as having learned English.
            setLearnEnglish(babyInfo.getLearnedEn() != 0);
        } else {
            setGender(isBoy);
            mBabyBirthday.setText("");
            // With no birthday yet, the advice shown is the one for age 0.
            tvAdvice.setText(Util.getBabyAdvice(getApplicationContext(), 0));
            setLearnEnglish(learnEnglish);
        }
        originalBirthday = mBabyBirthday.getText().toString();
        originalName = mBabyName.getText().toString();
        originalIsBoy = isBoy;
        originalEnName = mBabyEnNameTv.getText().toString();
        loadCityData();
    }

    /**
     * Reads the whole asset into a string and parses it as a JSONObject, then maps it to CityInfo
     * with Gson. IO and JSON errors are only printed, which leaves cityInfo null.
     */
    private void loadCityData(){
        InputStream is = null;
        try {
            is = getAssets().open("city.json");
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            StringBuilder builder = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                builder.append(line + "\n");
            }
            cityInfo = new Gson().fromJson(new JSONObject(builder.toString()).toString(),CityInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Closing here releases the stream whether or not parsing failed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns false only when there is no intent, or when modify mode lacks the baby extra. Any
     * flag other than FLAG_BABY_MODIFY is treated as add.
     */
    private boolean readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // masterId comes from the signed-in account, not from the intent.
            masterId = AccountUtil.getCurrentMasterId();
            initFlag = intent.getIntExtra("EXTRA_INIT_FLAG", FLAG_BABY_ADD);
            if (initFlag == FLAG_BABY_MODIFY) {
                babyInfo = (BabyInfoData) intent.getSerializableExtra("EXTRA_BABY_INFO_DATA");
                return babyInfo != null;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    private void initListeners() {
        // Delete needs an existing baby, so the button is hidden in add mode.
        if (initFlag == FLAG_BABY_ADD) {
            mBtnDelete.setVisibility(View.GONE);
        }
        mRlBabyBg.setBackgroundColor(ThemeConfigManager.getInstance().getmThemeColor());
        mBabyName.addTextChangedListener(nameWatcher);
        // 设置过滤器
        mBabyName.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the inserted text and returning null accepts it unchanged.
                // Only input equal to a single space is dropped, so longer pasted text that
                // contains spaces is kept.
                if (source.equals(" ")) // 禁止输入空格
                    return "";
                return null;
            }
        }});
        // These listeners are attached after initData, so the setChecked calls made there do not
        // run them. isBoy and learnEnglish change only on later checks.
        mRadioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (R.id.rad_boy == checkedId) {
                    isBoy = true;
                } else {
                    isBoy = false;
                }
            }
        });
        mEnglishStatusRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The chosen option gets the colored frame and text, and the other option gets the
                // grey ones.
                if (R.id.learn_english_rb == checkedId) {
                    learnEnglish = true;
                    mLearnEnglishRb.setBackgroundResource(R.drawable.rectangle_frame_color_fd8182);
                    mLearnEnglishRb.setTextColor(Color.parseColor("#FD8182"));
                    mNoLearnEnglishRb.setBackgroundResource(R.drawable.rectangle_frame_color_dddddd);
                    mNoLearnEnglishRb.setTextColor(getResources().getColor(R.color.color_dddddd));
                } else {
                    learnEnglish = false;
                    mNoLearnEnglishRb.setBackgroundResource(R.drawable.rectangle_frame_color_fd8182);
                    mNoLearnEnglishRb.setTextColor(Color.parseColor("#FD8182"));
                    mLearnEnglishRb.setBackgroundResource(R.drawable.rectangle_frame_color_dddddd);
                    mLearnEnglishRb.setTextColor(getResources().getColor(R.color.color_dddddd));
                }
            }
        });
    }


    private void initActionBar() {
        setActionBarTitle(R.string.baby_info);
    }


    private void loadAvatar(String avatarUrl) {
        ImageLoadUtil.setCropBitmap(avatarUrl, mBabyAvatar, R.drawable.icon_baby_head);
    }

    /**
     * Validates name, English name, birthday and region in that order, stopping at the first
     * failure with a toast. It then sends the form to the presenter with babyId, which is null
     * when adding, and the last uploaded avatarUrl.
     */
    private void submitBabyInfo() {
        String nickname = mBabyName.getText().toString();
        String name_en = mBabyEnNameTv.getText().toString();
        String birthday = mBabyBirthday.getText().toString();
        String sex = isBoy ? "boy" : "girl";

        if (TextUtils.isEmpty(nickname)) {
            Toaster.show(getString(R.string.baby_name_is_not_empty));
            return;
        }
        if (TextUtils.isEmpty(name_en)) {
            Toaster.show("宝宝英文不能为空");
            return;
        }
        // The English name must be ASCII letters only, so "Anna Lee", digits or accented letters
        // are rejected.
        if (!Pattern.matches("^[A-Za-z]+$",name_en)) {
            Toaster.show("英文名填写有误");
            return;
        }
        if (TextUtils.isEmpty(birthday.trim())) {
            Toaster.show(R.string.baby_birthday_is_not_empty);
            return;
        }
        // A birthday text that does not have three dash-separated parts counts as after today and
        // is rejected here.
        if (isBirthdayAfterToday(birthday.trim())) {
            Toaster.show(R.string.baby_birthday_can_not_larger_totay);
            return;
        }
        if (TextUtils.isEmpty(mBabyRegionTv.getText().toString())) {
            Toaster.show("宝宝所在地不能为空");
            return;
        }
        // The flag is sent as 1 or 0.
        int learnedEn = 0;
        if (learnEnglish) {
            learnedEn = 1;
        }
        presenter.addOrUpdateBabyInfo(babyId, nickname, mBabyEnNameTv.getText().toString(),
                birthday, sex, avatarUrl, learnedEn, mBabyRegionTv.getText().toString());
    }

    // 选择生日用
    private boolean isBirthdayAfterToday(String birthday) {
        // Compares year, then month, then day with today's fields. With today as year Y, month M,
        // day D, the birthday Y-M-(D+1) returns true and Y-M-D returns false. A non-numeric part
        // throws NumberFormatException.
        String[] tmpBirthdays = birthday.split("-");
        if (tmpBirthdays.length == 3) {
            if (Integer.parseInt(tmpBirthdays[0]) < currentYear) {
                return false;
            }
            if (Integer.parseInt(tmpBirthdays[0]) > currentYear) {
                return true;
            }
            if (Integer.parseInt(tmpBirthdays[0]) == currentYear) {
                if (Integer.parseInt(tmpBirthdays[1]) < currentMonth) {
                    return false;
                }
                if (Integer.parseInt(tmpBirthdays[1]) > currentMonth) {
                    return true;
                }
                if (Integer.parseInt(tmpBirthdays[1]) == currentMonth) {
                    if (Integer.parseInt(tmpBirthdays[2]) <= currentDay) {
                        return false;
                    }
                }
            }
        }
        // Reached for a malformed string or for a later day in the current month; both are treated
        // as in the future.
        return true;
    }

    /**
     * Counts whole years lived, then adds one. With today in month 5 day 1 and a birthday six
     * years back in month 3, curAge stays 6 and the result is 7. A birthday in month 8 drops
     * curAge to 5 and the result is 6. Future or malformed birthdays give 0.
     */
    private int calculateAge(String birthday) {
        if (isBirthdayAfterToday(birthday)) {
            return 0;
        }
        String[] tmpBirthdays = birthday.split("-");
        int year = Integer.parseInt(tmpBirthdays[0]);
        int month = Integer.parseInt(tmpBirthdays[1]);
        int day = Integer.parseInt(tmpBirthdays[2]);
        int curAge = currentYear - year;
        if (currentMonth <= month) {
            if (currentMonth == month) {
                if (currentDay <= day) {
                    curAge--;
                }
            } else {
                curAge--;
            }
        }
        return 1 + curAge;
    }

    /**
     * 更新缓存在本地的宝宝信息
     *
     * @param babyInfo 宝宝的基本信息
     */
    private void updateLocalBabyInfo(BabyInfoRspData babyInfo) {
        // Writes only when the cache already holds the same baby id as the response, so saving a
        // different baby leaves the cache as it was.
        if (saveToAccount) {
            BabyInfoData babyInfoData = AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
            if (babyInfoData == null || !babyInfoData.getBabyId().equals(babyInfo.getBabyId())) {
                return;
            }
            babyInfoData.setBabyId(babyInfo.getBabyId());
            babyInfoData.setMcid(masterId);
            babyInfoData.setNickname(babyInfo.getNickname());
            babyInfoData.setBirthday(babyInfo.getBirthday());
            babyInfoData.setSex(babyInfo.getSex());
            // Age is recomputed from the returned birthday by DateUtil, not by calculateAge.
            babyInfoData.setAge(DateUtil.getBabyAge(babyInfo.getBirthday()));
            babyInfoData.setCity(babyInfo.getCity());
            babyInfoData.setLearnedEn(babyInfo.getLearnedEn());
            babyInfoData.setNameEn(babyInfo.getNameEn());
            AccountUtil.setCurrentBabyInfoData(masterId, babyInfoData);
        }
    }

    /**
     * Puts the new avatar into the cached baby. An empty url is ignored, and a missing cache entry
     * is created holding only the image. A cached baby whose id differs from babyId is left
     * untouched.
     */
    private void saveAvatarUrl(String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        if (saveToAccount) {
            BabyInfoData babyInfo = AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
            if (babyInfo == null) {
                babyInfo = new BabyInfoData();
            } else if (!TextUtils.equals(babyInfo.getBabyId(), babyId)) {
                return;
            }
            babyInfo.setImg(avatarUrl);
            AccountUtil.setCurrentBabyInfoData(masterId, babyInfo);
        }
    }

    private void setGender(boolean boy) {
        if (boy) {
            mRadioBoy.setChecked(true);
        } else {
            mRadioGirl.setChecked(true);
        }
    }

    private void setLearnEnglish(boolean learned) {
        if (learned) {
            mLearnEnglishRb.setChecked(true);
        } else {
            mNoLearnEnglishRb.setChecked(true);
        }
    }

    /**
     * The picker starts at the displayed birthday; on confirm it replaces that text and recomputes
     * the advice. Any exception while building or showing the picker is only printed.
     */
    private void showBirthdayPicker() {
        try {
            final BirthdayPickerDialog picker = new BirthdayPickerDialog(this);
            picker.setDefault(mBabyBirthday.getText().toString());
            picker.setConfirm(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String sectionTime = picker.getSectionTime();
                    mBabyBirthday.setText(sectionTime);
                    int selectedYear = picker.getYear();
                    int selectedMonth = picker.getMonth();
                    setBabyAdvice(selectedYear, selectedMonth);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCityPicker() {
        if (cityInfo == null){
            return;
        }
        final CityInfoPickerDialog cityPicker = new CityInfoPickerDialog(this);
        cityPicker.setData(cityInfo);
        cityPicker.setConfirm(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBabyRegionTv.setText(cityPicker.getSelectedCity());
            }
        });
        cityPicker.show();
    }

    public String getBabyAdviceByMonth(int age) {
        return presenter.getBabyAdviceByMonth(getApplicationContext(), age);
    }

    /**
     * Months from the given year and month up to now, using Calendar's 0-based month for now, so
     * month must be 0-based too. Born in year Y month 2 with now at Y+1 month 4 gives 12 + 4 - 2 =
     * 14. Results below 1, future dates included, become 1.
     */
    public int getMonth(int year, int month) {
        int age;
        Calendar calendar = Calendar.getInstance();
        int nowMonth = calendar.get(Calendar.MONTH);//获取月份
        age = (calendar.get(Calendar.YEAR) - year) * 12 + nowMonth - month;
        return Math.max(age, 1);
    }

    /**
     * The parameters are the birth year and month; they shadow the fields that hold today's date.
     */
    public void setBabyAdvice(int currentYear, int currentMonth) {
        String getBabyAdviceByMonth = getBabyAdviceByMonth(getMonth(currentYear, currentMonth));
        tvAdvice.setText(getBabyAdviceByMonth);
    }

    //输入长度判断, 不支持表情检测
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // start and count mark the text just inserted. If it contains emoji, every occurrence
            // of that text is removed from the whole name, and setText runs this watcher again on
            // the new text.
            CharSequence textContent = s.subSequence(start, count + start);
            String nickname = mBabyName.getText().toString();
            if (EmojiUtils.containsEmoji(textContent.toString())) {
                nickname = nickname.replace(textContent.toString(), "");
                mBabyName.setText(nickname);
                mBabyName.setSelection(mBabyName.length());
                Toaster.show(getString(R.string.not_support_emoji));
            }
            // The length cap from resources is checked after emoji removal. A longer name is cut
            // to its first nameMaxLen characters and the cursor moves to the end.
            int nameMaxLen = getResources().getInteger(R.integer.name_max_length);
            if (nickname.length() > nameMaxLen) {
                nickname = nickname.substring(0, nameMaxLen);
                mBabyName.setText(nickname);
                mBabyName.setSelection(mBabyName.length());
                Toaster.show(getString(R.string.nickname_length_longer_than, nameMaxLen));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private String originalEnName;

    /**
     * Skips when the activity is already finishing, so a save callback and a back press cannot set
     * the result and finish twice.
     */
    private void finishIfAlive() {
        if (Util.isActivityFinishing(this)) {
            return;
        }
        finishWithResult();
    }

    /**
     * Back is always answered with RESULT_OK through finishIfAlive, not with the default cancel.
     */
    @Override
    public void onBackPressed() {
        finishIfAlive();
    }

    @OnClick({R.id.baby_birthday, R.id.tv_update_avatar, R.id.btn_finish, R.id.iv_baby_avatar, R.id.btn_delete,
            R.id.baby_region_tv})
    public void onViewClick(View view) {
        // iv_baby_avatar and tv_update_avatar both open the avatar dialog.
        switch (view.getId()) {
            case R.id.baby_birthday:
                showBirthdayPicker();
                break;
            case R.id.baby_region_tv:
                showCityPicker();
                break;
            case R.id.btn_delete:
                // babyId is null in add mode, but the delete button is hidden there.
                presenter.deleteBaby(babyId);
                break;
            case R.id.btn_finish:
                submitBabyInfo();
                break;
            case R.id.iv_baby_avatar:
            case R.id.tv_update_avatar:
                showAvatarDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Both choices make a fresh photoFile. Only the camera path passes it on so the capture lands
     * in it, and onActivityResult later gives that file to the presenter.
     */
    private void showAvatarDialog() {
        UploadAvatarDialog dialog = new UploadAvatarDialog(this);
        dialog.setFromGalleryListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToMediaActivity(EditBabyInfoActivity.this);
            }
        });
        dialog.setFromCameraListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToCameraActivity(EditBabyInfoActivity.this, photoFile);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The last case reads the image path from the EXTRA_IMAGE extra and uploads it. Any
            // exception in these branches shows the upload-failed toast.
            switch (requestCode) {
                case IntentUtil.REQUEST_CODE_MEDIA:// 从相册选择照片
                    if (data != null) {
                        // 对返回的Uri进行处理
                        int dealResult = presenter.dealImageMedia(data);
                        if (-1 == dealResult) {
                            showError(getString(R.string.no_support_image_type));
                        } else if (-2 == dealResult) {
                            showError(getString(R.string.pick_image_failure));
                        }
                    }
                    break;
                case IntentUtil.REQUEST_CODE_CAMERA:// 拍照获取照片
                    // Only a successful capture is processed; a cancelled camera leaves photoFile
                    // unused.
                    if (resultCode == RESULT_OK) {
                        presenter.dealImageCamera(photoFile);
                    }
                    break;
                case 202:// 裁剪照片后获取图片路径
                    if (data != null) {
                        String imgPath = data.getStringExtra("EXTRA_IMAGE");
                        presenter.uploadBabyImage(imgPath);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show(R.string.upload_avatar_failed);
        }
    }

    /**
     * Updates the cached baby first, then reads it back into the master so the master carries the
     * saved values. It then compares calculateAge of the returned birthday with the master's
     * stored age, saves the master and finishes.
     */
    @Override
    public void modifyBabyInfoSuccess(BabyInfoRspData data) {
        int age = 1;
        if (initFlag == FLAG_BABY_ADD) {
            Toaster.show(R.string.baby_info_add_success);
        } else {
            Toaster.show(R.string.baby_info_modify_success);
        }
        updateLocalBabyInfo(data);
        // calculateAge expects yyyy-MM-dd. A birthday in another form yields 0, which differs from
        // any stored age other than 0.
        age = calculateAge(data.getBirthday());
        MasterDetail masterDetail = AccountUtil.getMasterById(masterId);
        int oldAge = 1;
        if (masterDetail != null) {
            // Reads the cache only after updateLocalBabyInfo has written it.
            masterDetail.setBabyinfo(AccountUtil.getCurrentBabyInfoData());
            oldAge = masterDetail.getAge();
        }

        Log.e(TAG, "addBabyInfoSuccess  age:" + age + "    oldAge:" + oldAge + "   babyBirthdayStr:" + data.getBirthday());
        // The homepage config is chosen again only when the computed age differs from the master's
        // stored age. Without a master (no robot yet) there is none to update.
        if (masterDetail != null && age != oldAge) {
            masterDetail.setHomepageConfigFileNameByAge(age);
        }
        AccountUtil.setMasterDetail(masterDetail);
        finishIfAlive();
    }

    @Override
    public void addBabyInfoError() {
        // The screen stays open on failure, keeping the form for another try.
        if (initFlag == FLAG_BABY_ADD) {
            Toaster.show(R.string.baby_info_add_failed);
        } else {
            Toaster.show(R.string.baby_info_modify_failed);
        }
    }

    /**
     * The large url is kept in avatarUrl for the next submit, while the img url goes to the cache.
     * The view shows the local image file that was uploaded.
     */
    @Override
    public void uploadBabyImageSuccess(UploadUserAvatarData data, String imgPath) {
        String avatar = data.getImg();
        avatarUrl = data.getLarge();
        //刷新内存和本地持久化版本
        saveAvatarUrl(avatar);
        loadAvatar(imgPath);
    }

    @Override
    public void uploadBabyImageError(int code) {
        Toaster.show(getString(R.string.upload_avatar_failed));
    }

    @Override
    public void showCropImageActivity(String imgPath) {
        CropImageActivity.launch(this, imgPath);
    }

    @Override
    public void deleteBaBySuccessful() {
        // Clears the current master's cached baby without comparing its id with babyId.
        if (saveToAccount) {
            AccountUtil.setCurrentBabyInfoData(AccountUtil.getCurrentMasterId(), null);
        }
        if (Util.isActivityFinishing(this)) {
            return;
        }
        finishWithResult();
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteBaByFailure() {
        Toaster.show(getString(R.string.del_baby_failure));
    }
}
