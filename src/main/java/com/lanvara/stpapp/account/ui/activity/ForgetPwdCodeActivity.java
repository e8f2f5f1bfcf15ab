/*
 * Second step of password reset, opened with a phone number after a code has been sent: the user
 * enters the SMS code and a new password, and the presenter is asked to reset the password. A
 * background CountdownThread posts the seconds left to a CountdownHandler on the main thread. The
 * handler keeps the resend button disabled, showing the count, and re-enables it at zero; each
 * successful resend restarts the countdown. An SMS content observer fills in the code when a
 * matching message arrives. Presenter callbacks report results through toasts, a retry dialog, or
 * by opening the login screen.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.lanvara.appcommon.observer.AutoGetCaptchaObserver;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.presenter.ForgetPwdCodeActivityPresenter;
import com.lanvara.stpapp.account.presenter.ForgetPwdCodeActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.ForgetPwdCodeActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CustomEditText;

import java.lang.ref.WeakReference;

public class ForgetPwdCodeActivity extends PlusBaseActivity implements AutoGetCaptchaObserver.AutoCaptchaCallback, ForgetPwdCodeActivityView {

    private static final String TAG = "ForgetPwdCodeActivity";

    /**
     * Both values travel as extras. FLAG_ACTIVITY_NEW_TASK lets cxt be a non-activity Context;
     * onCreate reads only EXTRA_PHONE.
     */
    public static void launch(Context cxt, String phone, String area) {
        Intent intent = new Intent(cxt, ForgetPwdCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_PHONE", phone);
        intent.putExtra("EXTRA_AREA", area);
        cxt.startActivity(intent);
    }

    @Bind(R.id.input_vcode) CustomEditText mInputVcode;
    @Bind(R.id.btn_resend_vcode) TextView mBtnResendVcode;
    @Bind(R.id.pwd) CustomEditText mPwd;
    @Bind(R.id.btn_reset_pwd) TextView mBtnResetPwd;
    @Bind(R.id.root_contenter) LinearLayout rootContenter;

    private AutoGetCaptchaObserver captchaObserver;

    /**
     * Seconds elapsed in the current countdown. CountdownThread reads and increments it,
     * startCountdown resets it to 0, and the remaining time shown is 60 minus this value.
     */
    private int countdownSeconds = 0;
    private String phone;

    private ForgetPwdCodeActivityPresenter presenter;
    /**
     * The two clear-icon flags record whether each clear icon is already set up, so typing does
     * not reattach its listener on every keystroke; pwdVisible tracks whether the password shows
     * as plain text.
     */
    private boolean pwdClearIconShown;
    private boolean vcodeClearIconShown;
    private boolean pwdVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or absent phone finishes the screen, since both resend and reset need it.
        phone = getIntent().getStringExtra("EXTRA_PHONE");
        if (TextUtils.isEmpty(phone)) {
            finish();
        }
        // Created on the main thread before startCountdown, so the first tick has a receiver and
        // the ticks are handled on the UI thread, where the button may be updated.
        handler = new CountdownHandler(this);
        setupTitle();
        // The countdown starts at once because a code was already sent before this screen opened,
        // so resend stays disabled for the first 60 seconds.
        startCountdown();
        setupListeners();
        if (captchaObserver == null) {
            // Watches incoming SMS and fills in a 4-digit verification code automatically
            captchaObserver = new AutoGetCaptchaObserver(MyApplication.mApp, "STP", "(\\d{4})", this);
            // notifyForDescendants is true so changes under any SMS sub-URI also reach the
            // observer; onDestroy unregisters it.
            getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, captchaObserver);
        }
        setupInputStyles();
    }

    private void setupInputStyles() {
        mInputVcode.setTextColor(getResources().getColor(R.color.black));
        mInputVcode.setHintColor(Color.parseColor("#B1B1B1"));

        mPwd.setTextColor(getResources().getColor(R.color.black));
        mPwd.setHintColor(Color.parseColor("#B1B1B1"));
        // On the password field the input handle icon is the show/hide toggle; it starts as
        // eye-off, matching pwdVisible being false.
        mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
    }

    @Override
    public void attachPresenter() {
        presenter = new ForgetPwdCodeActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void sendVCodeSuccess() {
        Toaster.show(R.string.send_verification_succeed);
        // Restarting clears the code field and sets the resend timer back to 60 seconds.
        startCountdown();
    }

    @Override
    public void sendVCodeError(int errCode) {
        // -31 gets its own too-frequent message. Other codes show the mapped error text, or a
        // generic failure text when none is mapped.
        if (-31 == errCode) {
            Toaster.show(R.string.get_vc_code_offen);
        } else {
            String error = ErrorCodeData.getErrorMsg(errCode);
            if (TextUtils.isEmpty(error)) {
                Toaster.show(R.string.send_verification_failed);
            } else {
                Toaster.show(error);
            }
        }
    }

    @Override
    public void resetPwdSuccess() {
        Toaster.show(R.string.reset_pwd_succeed);
        LoginActivity.launch(this);
    }

    @Override
    public void resetPwdError(int errCode) {
        String error = ErrorCodeData.getErrorMsg(errCode);
        if (TextUtils.isEmpty(error)) {
            // Only an unmapped error offers a retry. Retry reruns resetPassword, which checks the
            // current inputs again before calling the presenter.
            final CustomDialog dialog = new CustomDialog(this);
            dialog.setMessage(R.string.reset_pwd_failed);
            dialog.setCancel(R.string.butn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirm(R.string.butn_retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    resetPassword();
                }
            });
            dialog.show();
        } else {
            Toaster.show(error);
        }
    }

    @Override
    public void onReturnCaptcha(String captcha) {
        // Empty captures are ignored so they never wipe what the user typed.
        if (!TextUtils.isEmpty(captcha)) {
            mInputVcode.setText(captcha);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_forget_pwd_code;
    }

    private void setupTitle() {
        setActionBarTitle(R.string.title_forget_pwd);
    }

    /**
     * Both fields share this watcher, so a change in either one refreshes both clear icons.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateClearIcons();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setupListeners() {
        // The eye icon is always visible on the password field, so its clear button uses the
        // separate first handle icon instead.
        mPwd.setInputHandleIconVisibility(View.VISIBLE);
        mPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePwdVisibility();
            }
        });
        mPwd.addInputTextChangedListener(textWatcher);
        mInputVcode.addInputTextChangedListener(textWatcher);
    }

    private void togglePwdVisibility() {
        if (!pwdVisible) {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        }
        pwdVisible = !pwdVisible;
        // Switching the transformation method may move the cursor, so it is put back at the end of
        // the text.
        mPwd.setSelectionToEnd();
    }

    private void updateClearIcons() {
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

    /**
     * Example: typing "a" then "ab" calls this twice; the second call returns early, so only one
     * listener is set.
     */
    private void showPwdClearIcon(){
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

    private void showVcodeClearIcon(){
        if (vcodeClearIconShown) {
            return;
        }
        // The code field has no other icon, so its input handle slot serves as the clear button.
        mInputVcode.setInputHandleIconVisibility(View.VISIBLE);
        mInputVcode.setInputHandleIconSrc(R.drawable.icon_clear);
        mInputVcode.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputVcode.setText("");
            }
        });
        vcodeClearIconShown = true;
    }

    private void hideVcodeClearIcon() {
        mInputVcode.setInputHandleIconVisibility(View.GONE);
        vcodeClearIconShown = false;
    }

    public void updateResendBtn(String text, boolean enabled) {
        mBtnResendVcode.setText(text);
        setResendEnabled(enabled);
    }

    private void startCountdown() {
        // Clearing the field drops a code from an earlier send before the new countdown begins.
        mInputVcode.setText("");
        if (countdownThread != null) {
            // Interrupting wakes the old thread from sleep; the InterruptedException ends its loop
            // through the catch in run.
            countdownThread.interrupt();
        }
        countdownSeconds = 0;
        countdownThread = new CountdownThread();
        countdownThread.start();
    }

    private void setResendEnabled(boolean enabled) {
        mBtnResendVcode.setEnabled(enabled);
    }

    class CountdownThread extends Thread{
        @Override
        public void run() {
            try {
                // Trace: the loop posts 60, 59, ..., 0 at one-second steps (61 ticks), then the
                // final call posts 0 once more; any tick of 0 re-enables resend.
                while (countdownSeconds <= 60) {
                    postCountdownTick(60 - countdownSeconds);
                    Thread.sleep(1000);
                    countdownSeconds++;
                }
                postCountdownTick(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void postCountdownTick(int value) {
        if (handler != null) {
            handler.sendEmptyMessage(value);
        }
    }

    /**
     * An invalid number returns with no message. The code request always passes an empty second
     * argument.
     */
    private void requestVCode(String phone) {
        try {
            boolean isValid = Util.checkPhoneValid(phone);
            if (!isValid) {
                return;
            }
            presenter.sendValidCode(phone, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: phone, then password, then code, and the first failure stops the
     * request. Example: password "  abc12 " trims to "abc12", length 5, so the empty-password
     * toast shows; a code "123" fails the exactly-4-characters check.
     */
    private void resetPassword() {
        try {
            boolean isValid = Util.checkPhoneValid(phone);
            if (!isValid) {
                return;
            }
            String pwd = mPwd.getText().trim();
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                Toaster.show(R.string.login_check_pwd_empty);
                return;
            }
            // Only passwords of 6 or more trimmed characters reach Util.isValidPassword; a
            // rejected one shows invalid_pwd_tips.
            if (!Util.isValidPassword(pwd)) {
                Toaster.show(getString(R.string.invalid_pwd_tips));
                return;
            }

            String vcode = mInputVcode.getText().trim();
            if (TextUtils.isEmpty(vcode) || vcode.length() != 4) {
                Toaster.show(R.string.login_check_vcode_empty);
                return;
            }
            presenter.resetPwd(phone, vcode, pwd, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CountdownHandler handler;
    private CountdownThread countdownThread;

    static class CountdownHandler extends Handler {

        /**
         * A weak reference lets the activity be collected while ticks are still queued. When the
         * reference has been cleared, handleMessage ignores the tick.
         */
        private final WeakReference<ForgetPwdCodeActivity> activityRef;

        public CountdownHandler(ForgetPwdCodeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ForgetPwdCodeActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity != null) {
                try {
                    // msg.what holds the remaining seconds
                    int count = msg.what;
                    // Positive counts fill the format argument of the disabled text; 0 or less
                    // shows the enabled text and enables the button.
                    if (count > 0) {
                        activity.updateResendBtn(activity.getString(R.string.butn_resend_disable, count), false);
                    } else {
                        activity.updateResendBtn(activity.getString(R.string.butn_resend_enable), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captchaObserver != null) {
            getContentResolver().unregisterContentObserver(captchaObserver);
        }
        // Clears queued ticks, and nulling the handler drops later ones. The countdown thread
        // is interrupted so it stops sleeping and exits.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @OnClick({R.id.iv_back, R.id.btn_resend_vcode, R.id.btn_reset_pwd})
    public void onViewClick(View v) {
        // Back finishes the screen. The other two ids call the presenter once their checks pass.
        switch (v.getId()) {
            case R.id.btn_resend_vcode:
                requestVCode(phone);
                break;
            case R.id.btn_reset_pwd:
                resetPassword();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
