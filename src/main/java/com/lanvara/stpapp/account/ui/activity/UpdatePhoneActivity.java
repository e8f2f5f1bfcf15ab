/*
 * Lets a user change their account phone number after entering their password, the new number and
 * a verification code. Typing a full-length number triggers a registration check. The resend
 * button requests a code, and on success a CountdownThread posts the remaining seconds through
 * ResendHandler to relabel and disable the button. The submit button runs local checks, then hands
 * the update to the presenter. Presenter results come back through the view callbacks; a
 * successful update writes the new phone into the stored LoginData and closes the screen.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.presenter.UpdatePhoneActivityPresenter;
import com.lanvara.stpapp.account.presenter.UpdatePhoneActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.UpdatePhoneActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CustomEditText;

import java.lang.ref.WeakReference;

public class UpdatePhoneActivity extends PlusBaseActivity implements UpdatePhoneActivityView {
    
    public static final String TAG = "UpdatePhoneActivity";
    
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity, such as an
     * application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Bind(R.id.pwd)
    CustomEditText mPwd;

    @Bind(R.id.phone)
    CustomEditText mPhone;

    @Bind(R.id.input_vcode)
    CustomEditText mInputVcode;

    @Bind(R.id.btn_resend_vcode)
    TextView mBtnResendVcode;

    @Bind(R.id.btn_login)
    TextView butnLogin;

    /**
     * Created in attachPresenter and cleared in detachPresenter; the watcher and click paths call
     * it directly.
     */
    private UpdatePhoneActivityPresenter presenter;

    private ResendHandler handler;

    /**
     * Holds the latest countdown; startCountdown interrupts any earlier thread before replacing
     * it.
     */
    private CountdownThread countdownThread;

    /**
     * Seconds elapsed in the current countdown; the countdown thread increments it and
     * startCountdown resets it to 0 on the main thread.
     */
    private int countdownSeconds = 0;

    private boolean passwordVisible;
    /**
     * Each clear-icon flag stops the show method from re-registering the icon and listener on
     * every keystroke; the matching hide method resets it.
     */
    private boolean vcodeClearShown;
    private boolean phoneClearShown;
    private boolean pwdClearShown;

    /**
     * Drives the phone clear icon and fires the registration check whenever the text length equals
     * phone_max_length exactly, so deleting and retyping the last digit checks again.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateClearIcons();
            String phone = mPhone.getText();
            if (TextUtils.isEmpty(phone)) {
                hidePhoneClearIcon();
            } else {
                showPhoneClearIcon();
                if (phone.length() == getResources().getInteger(R.integer.phone_max_length)) {
                    presenter.checkRegister(phone);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shared by the password and code fields; whichever one changes, both of their clear icons are
     * recomputed.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateClearIcons();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.act_update_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before any countdown starts; created here on the main thread, it
        // delivers countdown messages on the main looper.
        handler = new ResendHandler(this);

        initInputViews();
    }

    /**
     * The seconds value travels in the message's what field; no object is attached.
     */
    private void sendCountdownMessage(int seconds) {
        handler.sendEmptyMessage(seconds);
    }

    /**
     * Sets up the input fields and their listeners.
     */
    private void initInputViews() {

        setActionBarTitle(R.string.title_update_phone);

        // password
        mPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility();
            }
        });
        mPwd.setInputHandleIconVisibility(View.VISIBLE);
        mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        mPwd.setTextColor(getResources().getColor(R.color.black));
        mPwd.setHintColor(Color.parseColor("#B1B1B1"));
        mPwd.addInputTextChangedListener(inputWatcher);

        // phone
        mPhone.addInputTextChangedListener(phoneWatcher);
        mPhone.setTextColor(getResources().getColor(R.color.black));
        mPhone.setHintColor(Color.parseColor("#B1B1B1"));

        // code
        mInputVcode.addInputTextChangedListener(inputWatcher);
        mInputVcode.setTextColor(getResources().getColor(R.color.black));
        mInputVcode.setHintColor(Color.parseColor("#B1B1B1"));
    }

    /**
     * Swaps between plain and masked text with the matching eye icon, then flips the flag and
     * moves the cursor to the end.
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        }

        passwordVisible = !passwordVisible;

        mPwd.setSelectionToEnd();
    }

    /**
     * Only the password and code icons are decided here; the phone icon is handled in
     * phoneWatcher.
     */
    private void updateClearIcons() {
        String phone = mPhone.getText();
        String pwd = mPwd.getText();
        String vcode = mInputVcode.getText();

        if (!TextUtils.isEmpty(pwd)) {
            showPwdClearIcon();
        } else {
            hidePwdClearIcon();
        }

        if (!TextUtils.isEmpty(vcode)) {
            showVcodeClearIcon();
        } else {
            hideVcodeClearIcon();
        }
    }

    private void showPhoneClearIcon() {
        if (phoneClearShown) return;
        mPhone.setInputHandleIconVisibility(View.VISIBLE);
        mPhone.setInputHandleIconSrc(R.drawable.icon_clear);
        mPhone.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhone.setText("");
            }
        });
        phoneClearShown = true;
    }

    /**
     * Hiding does not check the flag, so it always sets the icon to GONE and allows the next show
     * to register its listener again.
     */
    private void hidePhoneClearIcon() {
        mPhone.setInputHandleIconVisibility(View.GONE);
        phoneClearShown = false;
    }

    private void showPwdClearIcon() {
        if (pwdClearShown) return;
        mPwd.setFirstHandleIconVisibility(View.VISIBLE);
        mPwd.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwd.setText("");
            }
        });
        pwdClearShown = true;
    }

    private void hidePwdClearIcon() {
        mPwd.setFirstHandleIconVisibility(View.GONE);
        pwdClearShown = false;
    }

    private void showVcodeClearIcon() {
        if (vcodeClearShown) return;
        mInputVcode.setInputHandleIconVisibility(View.VISIBLE);
        mInputVcode.setInputHandleIconSrc(R.drawable.icon_clear);
        mInputVcode.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputVcode.setText("");
            }
        });
        vcodeClearShown = true;
    }

    private void hideVcodeClearIcon() {
        mInputVcode.setInputHandleIconVisibility(View.GONE);
        vcodeClearShown = false;
    }

    /**
     * Called by ResendHandler on the main thread with either the countdown text and false, or the
     * enable text and true.
     */
    public void updateResendBtn(final String resendText, boolean enable) {
        mBtnResendVcode.setText(resendText);
        mBtnResendVcode.setEnabled(enable);
    }

    /**
     * Presenter部分
     */
    @Override
    public void attachPresenter() {
        // The presenter gets this activity both through its constructor and through attachView.
        presenter = new UpdatePhoneActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // The null check makes a second detach do nothing.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * An invalid number stops here without a request; any exception from the check or the send is
     * printed and swallowed, leaving the button unchanged.
     */
    private void requestValidCode() {
        String phoneNumber = mPhone.getText();

        try {
            if (!Util.checkPhoneValid(phoneNumber)){
                return;
            }

            presenter.sendValidCode(phoneNumber, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: password of at least 6
     * characters, phone of 11 digits after Util.getPhone, phone different from the current login
     * phone when login data is stored, code of exactly 4 characters after trimming.
     */
    private void submitUpdate() {

        final String code = mInputVcode.getText().toString();
        String phone = mPhone.getText().toString();
        String pwd = mPwd.getText().toString();
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            Toaster.show(R.string.login_check_pwd_empty);
            return;
        }

        // The length check uses the Util.getPhone form of the number, but the raw field text is
        // what gets sent on the last line.
        if (TextUtils.isEmpty(phone) || 11 != Util.getPhone(phone).length()) {
            Toaster.show(R.string.login_check_phone_empty);
            return;
        }

        LoginData loginData = AccountUtil.getLoginData();
        // Rejected only when stored login data exists and its phone equals the normalized input;
        // without login data this check is skipped.
        if (loginData != null && Util.getPhone(phone).equals(loginData.getPhone())) {
            Toaster.show(R.string.update_phone_is_last);
            return;
        }

        // Trimming means " 1234 " passes with length 4, while the untrimmed text is still the code
        // passed to updatePhone.
        if (TextUtils.isEmpty(code) || code.trim().length() != 4) {
            Toaster.show(R.string.empty_vcode);
            return;
        }

        presenter.updatePhone(phone, code, pwd, "");
    }

    /**
     * Clears the old code and interrupts the previous thread, then resets the counter so the new
     * thread starts again from 60.
     */
    private void startCountdown() {
        mInputVcode.setText("");
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        countdownSeconds = 0;
        countdownThread = new CountdownThread();
        countdownThread.start();
    }

    @Override
    public void updatePhoneSucceed() {
        // Stores the raw field text, not the Util.getPhone form used during validation.
        String phone = mPhone.getText().toString();
        LoginData loginData = AccountUtil.getLoginData();
        if (loginData != null) {
            loginData.setPhone(phone);
            AccountUtil.setLoginData(loginData);
        }
        Toaster.show(getString(R.string.update_phone_succeed, phone));
        finish();
    }

    @Override
    public void updatePhoneError(int error) {
        // Error -12 takes precedence over any mapped message; otherwise the ErrorCodeData message
        // is shown, and if that is empty, a generic failure text.
        String errorMsg = ErrorCodeData.getErrorMsg(error);
        if (-12 == error) {
            Toaster.show(R.string.update_phone_params_error);
        } else if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else {
            Toaster.show(R.string.update_phone_failed);
        }
    }

    @Override
    public void checkRegisterSuccess() {
        // The only feedback from the length-triggered check in phoneWatcher; checkRegisterError
        // shows nothing.
        Toaster.show(R.string.register_phone_reged);
    }

    @Override
    public void checkRegisterError(int error) {

    }

    @Override
    public void sendVCodeSuccess() {
        Toaster.show(R.string.send_verification_succeed);
        startCountdown();
    }

    @Override
    public void sendVCodeError(int error) {
        // -31 gets its own toast, -110 is dropped silently, and every other code falls through to
        // the ErrorCodeData lookup with a generic fallback.
        if (-31 == error) {
            Toaster.show(R.string.get_vc_code_offen);
            return;
        } else if (-110 == error) {
            return;
        }

        String errorMsg = ErrorCodeData.getErrorMsg(error);
        if (TextUtils.isEmpty(errorMsg)) {
            Toaster.show(R.string.send_verification_failed);
        } else {
            Toaster.show(errorMsg);
        }
    }

    /**
     * Result部分
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * UI 事件
     * @param v
     */
    @OnClick({R.id.btn_login, R.id.btn_resend_vcode, R.id.iv_back})
    public void onViewClick(View v) {
        // Any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btn_login:
                submitUpdate();
                break;
            case R.id.btn_resend_vcode:
                requestValidCode();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 收尾
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages so none are handled after the activity is destroyed,
        // and interrupts the countdown thread so it stops sleeping and exits.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }

    // Posts the remaining seconds once per second, then 0 to re-enable the resend button.
    class CountdownThread extends Thread {
        @Override
        public void run() {
            try {
                int maxCount = 60;
                // With maxCount 60 this posts 60, 59 … 0 a second apart, leaves the loop when the
                // counter reaches 61 and posts 0 once more. An interrupt during sleep throws, is
                // caught and skips that final 0.
                while (countdownSeconds <= maxCount) {
                    sendCountdownMessage(maxCount - countdownSeconds);
                    Thread.sleep(1000);
                    countdownSeconds++;
                }

                sendCountdownMessage(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Being static and holding only a weak reference, queued countdown messages do not keep a
     * destroyed activity reachable.
     */
    static class ResendHandler extends Handler {

        private final WeakReference<UpdatePhoneActivity> activityRef;

        public ResendHandler(UpdatePhoneActivity activity){
            activityRef = new WeakReference<UpdatePhoneActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {

            UpdatePhoneActivity act = activityRef.get();

            super.handleMessage(msg);

            // Once the activity has been collected, the message is dropped.
            if (act == null) return;
            try {
                int seconds = msg.what;
                // Any positive count disables the button and shows the seconds through
                // butn_resend_disable; 0 restores the enable text and re-enables it.
                if (seconds > 0) {
                    act.updateResendBtn(act.getString(R.string.butn_resend_disable, seconds), false);
                } else {
                    act.updateResendBtn(act.getString(R.string.butn_resend_enable), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
