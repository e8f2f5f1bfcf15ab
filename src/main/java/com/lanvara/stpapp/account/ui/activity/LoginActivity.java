/*
 * Runs the login screen: it prefills the phone field, validates input when login is pressed, and
 * passes it to a presenter whose results come back through the LoginActivityView callbacks to open
 * the next screen or show an error. A phoneRegistered flag links showLoginError, doLogin, the
 * register link and the phone watcher: a not-registered reply clears it, the next login press or
 * register tap then routes to registration, and any phone edit sets it again. Two watchers keep
 * the clear icons on both fields in step with their text, and an eye icon switches password
 * masking.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.presenter.LoginActivityPresenter;
import com.lanvara.stpapp.account.presenter.LoginActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.LoginActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CustomEditText;

/**
 * Login screen. Phone and password are checked locally, then handed with an empty area code to
 * the presenter. A -110 reply switches the screen so that pressing login or register leads to
 * registration with the entered number.
 */
public class LoginActivity extends PlusBaseActivity implements LoginActivityView {
    @Bind(R.id.phone)
    CustomEditText mPhone;
    @Bind(R.id.pwd)
    CustomEditText mPwd;
    @Bind(R.id.tv_forget_pwd)
    TextView butnForgetPwd;
    @Bind(R.id.btn_login)
    TextView butnLogin;
    @Bind(R.id.ll_root_container)
    LinearLayout rootContainer;
    private LoginActivityPresenter presenter;
    /**
     * Read from the launch extra in onCreate; false when the screen is opened through the
     * one-argument launch.
     */
    private boolean startForLogout;
    /**
     * Filled only in onSaveInstanceState, with the trimmed field text.
     */
    private String savedPhone = "";
    private String savedPwd = "";
    /**
     * 手机号是否先前已经注册过，用于判断是否需要引导到注册页面去注册
     */
    private boolean phoneRegistered = true;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as an application context,
        // start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as launch(Context) but also carries the logout flag, which onCreate reads back under
     * the same key.
     */
    public static void launch(Context context, boolean startForLogout) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_START_LOGIN_FOR_LOGOUT", startForLogout);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            startForLogout = getIntent().getBooleanExtra("EXTRA_START_LOGIN_FOR_LOGOUT", false);
        }
        // The stored user phone is applied first, and a non-empty saved-state value then overrides
        // it; an empty saved field keeps the stored phone. The watchers are not attached yet, so
        // the clear icon is shown directly here.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getUserPhone())) {
            mPhone.setText(SharedPreferencesUtil.getUserPhone());
            showPhoneClearIcon();
        }
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(savedInstanceState.getString("phone"))) {
                mPhone.setText(savedInstanceState.getString("phone"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("pwd"))) {
                mPwd.setText(savedInstanceState.getString("pwd"));
            }
        }

        // The first togglePwdVisibility call runs with pwdHidden still true, so it masks the
        // password and shows the closed-eye icon.
        setPwdHint();
        setupListeners();
        togglePwdVisibility();

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Trimmed text of both fields is written under the keys that onCreate reads back.
        savedPhone = mPhone.getText().toString().trim();
        savedPwd = mPwd.getText().toString().trim();
        outState.putString("phone", savedPhone);
        outState.putString("pwd", savedPwd);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void attachPresenter() {
        // The presenter is built with this activity and attached as its view; detachPresenter
        // detaches it and drops the reference.
        presenter = new LoginActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * Validates and submits the form. An invalid phone returns here without a message of its own,
     * and a password shorter than six characters shows a toast. While phoneRegistered is false,
     * the register dialog replaces the server call. Example: "12345" has length 5 and is refused;
     * "123456" passes.
     */
    private void doLogin() {
        String phone = mPhone.getText();
        String pwd = mPwd.getText();

        if (!Util.checkPhoneValid(phone)) {
            return;
        }

        if (TextUtils.isEmpty(pwd) || 6 > pwd.length()) {
            Toaster.show(R.string.login_check_pwd_empty);
            return;
        }
        if (!this.phoneRegistered) {
            // 先前输入的手机号未注册，点击登录按钮时弹窗提示，点击确认将手机号传递到注册页面去
            showForwardToRegisterDialog(phone);
            return;
        }
        phoneRegistered = true;
        presenter.login(phone, pwd, "");
    }

    /**
     * 将手机号先传递到注册页面去
     * @param phone 手机号
     */
    private void forwardToRegister(String phone) {
        // The phone may be null; the register link passes null while the number is considered
        // registered.
        RegisterInputVCodeActivity.launch(this, phone);
    }

    /**
     * Builds a two-button dialog: cancel only dismisses it, and confirm opens registration with
     * the given number and then dismisses.
     */
    private void showForwardToRegisterDialog(final String phone) {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.title_notify);
        customDialog.setMessage(R.string.login_forward_to_register_msg);
        customDialog.setCancel(R.string.butn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        customDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                forwardToRegister(phone);
                dialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    public void showPreAddDeviceActivity() {
        Toaster.show(R.string.login_success);

        // The next screen starts first, and this one finishes 500 ms later through a Handler on
        // the calling thread's looper rather than at once.
        PreAddDeviceActivity.launch(this, true, true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginActivity.this.finish();
            }
        }, 500L);
    }

    @Override
    public void showHomePageActivity() {
        // Unlike showPreAddDeviceActivity, this path does not finish the activity. It announces
        // the home screen with a broadcast through mBaseHelper, which is skipped when that helper
        // is null.
        HomePageActivity.launch(this);
        Toaster.show(R.string.login_success);
        if (mBaseHelper != null) {
            mBaseHelper.sendBaseBroadcast("com.lanvara.stp.action.showHome");
        }
    }

    @Override
    public void showLoginError(int errorCode, String msg) {
        // Only -111 and -110 have their own branches. Any other code looks up a message in
        // ErrorCodeData and falls back to the generic failure text when that lookup comes back
        // empty.
        if (-111 == errorCode) {   // 密码错误
            Toaster.show(R.string.register_pwd_error);
        } else if (-110 == errorCode) {   // 手机号未注册，提示跳转到注册页面
            // Clearing the flag makes the next login press show the register dialog without
            // calling the presenter. The reply's msg, not the field text, is the number handed to
            // registration.
            this.phoneRegistered = false;
            Toaster.show(R.string.register_phone_not_regist);
            showForwardToRegisterDialog(msg);
        } else {
            String str = ErrorCodeData.getErrorMsg(errorCode);
            if (!TextUtils.isEmpty(str)) {
                Toaster.show(str);
                return;
            }
            Toaster.show(R.string.login_failed);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_root_container, R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd})
    public void onViewClick(View view) {
        // One handler serves all four bound views and branches on the clicked id; a tap on the
        // root container toggles the soft keyboard.
        switch (view.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.ll_root_container:
                Util.toggleInputMethod(this);
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdPhoneActivity.launch(this);
                break;
            case R.id.tv_register:
                /*
                    手机号码未注册时，点击注册按钮需要将之前填写过的手机号传递到注册页面去
                 */
                forwardToRegister(this.phoneRegistered ? null : mPhone.getText());
                // Example: after a -110 reply the current field text goes along, and in the
                // default state null is passed.
                break;
        }
    }

    private void setPwdHint() {
        mPwd.setHint("密码");
    }

    private boolean pwdHidden = true;

    /**
     * Flips between masked and visible text. pwdHidden names the branch the current call takes and
     * is inverted afterwards. Starting true, the call in onCreate masks the text and leaves the
     * flag false, so the first eye tap reveals the password and the next masks it again. The
     * cursor is moved to the end after each switch.
     */
    private void togglePwdVisibility() {
        if (!pwdHidden) {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        }
        pwdHidden = !pwdHidden;
        mPwd.setSelectionToEnd();
    }

    /**
     * The password field's input handle icon is the eye toggle, so its clear button uses the
     * separate first handle icon; the phone field's input handle icon is its clear button.
     */
    private void setupListeners() {
        mPwd.setInputHandleIconVisibility(View.VISIBLE);
        mPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePwdVisibility();
            }
        });
        mPhone.addInputTextChangedListener(phoneWatcher);
        mPwd.addInputTextChangedListener(pwdWatcher);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any phone edit resets phoneRegistered, so a changed number goes to the server again
            // instead of straight to the register dialog. The password icon is re-evaluated here
            // too.
            phoneRegistered = true;
            updatePwdClearIcon();
            if (!TextUtils.isEmpty(mPhone.getText())) {
                showPhoneClearIcon();
            } else {
                hidePhoneClearIcon();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePwdClearIcon();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * These record whether each clear icon is installed, so the show methods return early and set
     * the click listener once per shown period; the hide methods reset them.
     */
    private boolean phoneClearIconShown;
    private boolean pwdClearIconShown;

    /**
     * Shows the password clear icon while the password field has text and hides it when the field
     * is empty.
     */
    private void updatePwdClearIcon() {
        String phone = mPhone.getText();
        if (!TextUtils.isEmpty(mPwd.getText())) {
            showPwdClearIcon();
        } else {
            hidePwdClearIcon();
        }
    }

    private void showPhoneClearIcon() {
        if (phoneClearIconShown) {
            return;
        }
        mPhone.setInputHandleIconVisibility(View.VISIBLE);
        mPhone.setInputHandleIconSrc(R.drawable.icon_clear);
        mPhone.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhone.setText("");
            }
        });
        phoneClearIconShown = true;
    }

    private void hidePhoneClearIcon() {
        mPhone.setInputHandleIconVisibility(View.GONE);
        phoneClearIconShown = false;
    }

    private void showPwdClearIcon() {
        if (pwdClearIconShown) {
            return;
        }
        mPwd.setFirstHandleIconVisibility(View.VISIBLE);
        mPwd.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwd.setText("");
            }
        });
        pwdClearIconShown = true;
    }

    private void hidePwdClearIcon() {
        mPwd.setFirstHandleIconVisibility(View.GONE);
        pwdClearIconShown = false;
    }
}
