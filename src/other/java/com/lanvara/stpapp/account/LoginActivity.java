/*
 * Runs the phone-and-password login screen: it validates input, hands the credentials and push id
 * to LoginPresenter, and reacts through the LoginActivityView callbacks by opening the next screen
 * or showing an error. Two text watchers keep the clear icons in step with the field contents. The
 * flag isPhoneRegisted links the pieces: a -110 login error clears it, which makes the login
 * button and the register link route the typed phone to registration, and any edit to the phone
 * field sets it again.
 */
package com.lanvara.stpapp.account;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.presenter.LoginPresenter;
import com.lanvara.stpapp.bean.GlobalVars;
import com.lanvara.stpapp.bind.PreConnectActivity;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.HomePageActivity;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.ErrorCodeData;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CustomEditText;
import com.lanvara.stpapp.view.account.LoginActivityView;

public class LoginActivity extends BaseActivity implements LoginActivityView {

    private static final String CODE_SHOW_CHOOSE_ENV = "*stp*";

    @BindView(R.id.phone) CustomEditText mPhone;
    @BindView(R.id.pwd) CustomEditText mPwd;
    @BindView(R.id.tv_forget_pwd) TextView butnForgetPwd;
    @BindView(R.id.btn_login) TextView butnLogin;
    @BindView(R.id.ll_root_container)  LinearLayout rootContainer;

    private LoginPresenter mPresenter;
    private String phone = "";
    private String pwd = "";
    private boolean isPhoneRegisted = true;
    private boolean isPhoneClearShowing;
    private boolean isPwdClearShowing;
    private boolean isPwdShowing = true;

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK drops every other
     * activity in the task, so login is left as the only screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are filled after super.onCreate and before the watchers are attached, so these
        // setText calls fire no watcher. For that reason the clear icon for the stored phone is
        // shown by hand. A phone saved in the instance state is applied second and overrides the
        // stored one.
        if (!TextUtils.isEmpty(AppSharedPreferencesUtil.getUserPhone())) {
            mPhone.setText(AppSharedPreferencesUtil.getUserPhone());
            setPhoneClearVisible();
        }
        if (savedInstanceState != null){
            if (!TextUtils.isEmpty(savedInstanceState.getString("phone"))){
                mPhone.setText(savedInstanceState.getString("phone"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("pwd"))){
                mPwd.setText(savedInstanceState.getString("pwd"));
            }
        }
        initView();
        addInputTextChangedListener();
        // isPwdShowing starts true, so this first toggle masks the password, shows the eye-off
        // icon and leaves the flag false.
        togglePwd();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Trimmed values are saved under the same keys that onCreate reads back, so a typed phone
        // and password survive recreation.
        phone = mPhone.getText().trim();
        pwd = mPwd.getText().trim();
        outState.putString("phone",phone);
        outState.putString("pwd",pwd);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void attachPresenter() {
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register, R.id.ll_root_container})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root_container:
                Util.toggleInputMethod(this);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdPhoneActivity.launch(this);
                break;
            case R.id.tv_register:
                String phone = null;
                // The phone is passed on only after the server has reported it unregistered.
                // Otherwise registration starts with null.
                if (!isPhoneRegisted) {
                    phone = mPhone.getText();
                }
                forwardRegister(phone);
                break;
        }
    }

    private void login() {
        // Checks run in order: a phone that fails Util.checkPhoneValid returns silently, then a
        // password shorter than 6 characters (for example "12345", length 5) is rejected with a
        // toast. Only after that does a phone known to be unregistered open the register dialog
        // instead of the request.
        String phone = mPhone.getText();
        String pwd = mPwd.getText();

        if (!Util.checkPhoneValid(phone)) {
            return;
        }
        if (TextUtils.isEmpty(pwd) || 6 > pwd.length()) {
            Toaster.show(R.string.login_check_pwd_empty);
            return;
        }

        if (!isPhoneRegisted) {
            showForwardRegisterDialog(phone);
            return;
        }

        isPhoneRegisted = true;
        mPresenter.login(phone, pwd, GlobalVars.getPushId());
    }

    private void forwardRegister(String phone) {
        RegisterInputVCodeActivity.launch(this, phone);
    }

    private void showForwardRegisterDialog(final String phone) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.title_notify);
        customDialog.setMessage(R.string.login_forward_to_register_msg);
        // Cancel only closes the dialog and leaves isPhoneRegisted unchanged, so the next login
        // tap shows this dialog again until the phone is edited.
        customDialog.setCancel(R.string.butn_cancel, (dialog, which) -> customDialog.dismiss());
        customDialog.setConfirm(R.string.butn_confirm, (dialogInterface, i) -> {
            forwardRegister(phone);
            dialogInterface.dismiss();
        });
        customDialog.show();
    }

    @Override
    public void showPreAddDeviceActivity() {
        Toaster.show(R.string.login_success);
        PreConnectActivity.launch(this);

        // Finishing is delayed by 500 ms after the next screen is started, so the login screen
        // closes shortly after the new one opens.
        new Handler().postDelayed(() -> finish(), 500);
    }

    @Override
    public void showHomePageActivity() {
        HomePageActivity.launch(this);
        Toaster.show(R.string.login_success);
        // This path does not finish the activity. It only launches the home page and sends the
        // showHome broadcast action.
        sendBroadcast(new Intent("com.lanvara.stp.action.showHome"));
    }

    @Override
    public void showLoginError(int error, String phone) {
        // -111 and -114 only show a toast. -110 also marks the phone as unregistered and offers
        // registration. Any other code uses the message from ErrorCodeData and falls back to the
        // generic login-failed text when that message is empty.
        if (-111 == error) {
            Toaster.show(R.string.register_pwd_error);
        } else if (-110 == error) {
            isPhoneRegisted = false;
            Toaster.show(R.string.register_phone_not_regist);
            showForwardRegisterDialog(phone);
        }else if (-114 == error){
            Toaster.show(R.string.register_phone_not_regist);
        }else {
            String msg = ErrorCodeData.getErrorMsg(error);
            if (!TextUtils.isEmpty(msg)) {
                Toaster.show(msg);
            } else {
                Toaster.show(R.string.login_failed);
            }
        }
    }

    private void initView() {
        mPwd.setHint("密码");
    }

    /**
     * Each call flips between plain and masked text and swaps the eye icon to match. Moving the
     * cursor to the end keeps it after the last character once the transformation changes.
     */
    private void togglePwd(){
        if (!isPwdShowing){
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        }else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        }
        isPwdShowing = !isPwdShowing;
        mPwd.setSelectionToEnd();
    }

    private void addInputTextChangedListener() {
        // The password field's handle icon is the show/hide eye, so its clear button uses the
        // separate first handle icon.
        mPwd.setInputHandleIconVisibility(View.VISIBLE);
        mPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePwd();
            }
        });

        mPhone.addInputTextChangedListener(mPhoneTextWatcher);
        mPwd.addInputTextChangedListener(mTextWatcher);
    }

    private final TextWatcher mPhoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit to the phone resets the unregistered flag, so a different number is sent to
            // the server again instead of going straight to the register dialog.
            isPhoneRegisted = true;
            textChanged();
            if (!TextUtils.isEmpty(mPhone.getText())) {
                setPhoneClearVisible();
            } else {
                setPhoneClearGone();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void textChanged(){
        String phone = mPhone.getText();
        String pwd = mPwd.getText();
        if(!TextUtils.isEmpty(pwd)){
            setPwdClearVisible();
        } else {
            setPwdClearGone();
        }
    }

    private void setPhoneClearVisible() {
        // The flag keeps each keystroke from setting the icon and re-creating the listener again.
        // The clear tap empties the field, which fires the watcher and hides the icon.
        if (isPhoneClearShowing) {
            return;
        }
        mPhone.setInputHandleIconVisibility(View.VISIBLE);
        mPhone.setInputHandleIconSrc(R.drawable.icon_clear);
        mPhone.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhone.setText("");
            }
        });

        isPhoneClearShowing = true;
    }

    private void setPhoneClearGone() {
        mPhone.setInputHandleIconVisibility(View.GONE);
        isPhoneClearShowing = false;
    }

    /**
     * Like the phone version, the flag keeps repeated keystrokes from re-registering the first
     * handle icon's click listener.
     */
    private void setPwdClearVisible() {
        if (isPwdClearShowing) {
            return;
        }
        mPwd.setFirstHandleIconVisibility(View.VISIBLE);
        mPwd.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwd.setText("");
            }
        });

        isPwdClearShowing = true;
    }

    private void setPwdClearGone() {
        mPwd.setFirstHandleIconVisibility(View.GONE);
        isPwdClearShowing = false;
    }
}
