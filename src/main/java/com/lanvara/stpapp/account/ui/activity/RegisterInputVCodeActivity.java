/*
 * Runs the registration screen where a user enters a phone number, password and SMS verification
 * code, checks them locally and hands sending and registering to a RegisterActivityPresenter,
 * which answers through the RegisterActivityView callbacks. Text watchers on the three
 * CustomEditText fields show or hide clear icons; the phone watcher also clears the registered
 * flag and enables or disables the resend button. After a code is sent, ResendThread counts
 * seconds in mCurrentSecond and posts the seconds left to AuthCodeHandler, which updates the
 * resend button on the main thread. Presenter attach and detach come in pairs, and onDestroy drops
 * pending messages and interrupts the countdown.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.presenter.RegisterActivityPresenter;
import com.lanvara.stpapp.account.presenter.RegisterActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.RegisterActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.DensityUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CustomEditText;
import com.lanvara.stpapp.web.MyWebViewActivity;

import java.lang.ref.WeakReference;

public class RegisterInputVCodeActivity extends PlusBaseActivity implements RegisterActivityView {

    private static final String TAG = RegisterInputVCodeActivity.class.getSimpleName();

    /**
     * Error codes that sendVCodeError maps to their own toasts: -31 shows the get_vc_code_offen
     * text and -40 the success_three_times text, while any other code goes to ErrorCodeData.
     */
    public final static int ERROR_CODE_GET_VC_CODE_OFFEN = -31;
    public final static int ERROR_CODE_SEND_SUCESS_THREE_TIME = -40;

    @Bind(R.id.root_contenter)
    RelativeLayout rootContenter;
    @Bind(R.id.phone)
    CustomEditText mPhone;
    @Bind(R.id.pwd)
    CustomEditText mPwd;
    @Bind(R.id.input_vcode)
    CustomEditText mInputVcode;
    @Bind(R.id.btn_resend_vcode)
    TextView mBtnResend;
    @Bind(R.id.btn_finish)
    TextView mBtnRegister;
    @Bind(R.id.user_secure)
    TextView userSecure;
    @Bind(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Created in onCreate on the main thread, so messages posted from ResendThread are handled
     * there; set to null in onDestroy, which setResendText checks for.
     */
    private AuthCodeHandler mHandler;
    private ResendThread mResendThread;

    /**
     * True while the password shows as plain text; togglePwd flips it after swapping the
     * transformation and the eye icon.
     */
    private boolean isPwdShowing;
    /**
     * These three flags make each show method install its icon and click listener once per change
     * from empty to filled, not on every keystroke; the matching Gone method resets the flag.
     */
    private boolean isPhoneClearShowing;
    private boolean isPwdClearShowing;
    private boolean isAuthCodeClearShowing;
    /**
     * While true, register shows the already-registered dialog instead of validating; any edit to
     * the phone field sets it back to false.
     */
    private boolean isRegisted;

    private String mPhoneStr;

    private RegisterActivityPresenter mPresenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start this screen. The phone number
     * travels as EXTRA_PHONE and is copied into the phone field in onCreate.
     */
    public static void launch(Context context, String phone) {
        Intent activity = new Intent(context, RegisterInputVCodeActivity.class);
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.putExtra("EXTRA_PHONE", phone);
        context.startActivity(activity);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_register_input;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Must be read before addInputTextChangedListener, which writes mPhoneStr into the phone
        // field; a missing extra leaves it null.
        if (getIntent() != null) {
            mPhoneStr = getIntent().getStringExtra("EXTRA_PHONE");
        }

        addInputTextChangedListener();
        mHandler = new AuthCodeHandler(this);
    }

    /**
     * Paired with detachPresenter, which detaches the presenter and sets it to null, so mPresenter
     * is only usable between the two calls.
     */
    @Override
    protected void attachPresenter() {
        mPresenter = new RegisterActivityPresenterImpl(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        mPresenter.detachView();
        mPresenter = null;
    }
    @OnClick({R.id.iv_back, R.id.btn_finish, R.id.btn_resend_vcode,R.id.user_secure,R.id.tv_privacy})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_finish:
                register();
                break;
            case R.id.btn_resend_vcode:
                // Reads the phone field as it is now, not the launch extra, so an edited number is
                // the one sent.
                sendValidCode(mPhone.getText());
                break;
            case R.id.tv_privacy:
                MyWebViewActivity.launch(this, "https://files.example/app/privacy", "隐私协议");
                break;
            case R.id.user_secure:
                MyWebViewActivity.launch(this, "https://files.example/app/disclaimer", "用户协议");
                break;
        }
    }

    /**
     * Holds the activity weakly, so a queued countdown message does not keep a finished activity
     * alive; once the reference is cleared the message is dropped. msg.what is the seconds left:
     * 42 shows the disabled butn_resend_disable text formatted with 42, while 0 restores the
     * enabled butn_resend_enable text.
     */
    private class AuthCodeHandler extends Handler {
        private final WeakReference<RegisterInputVCodeActivity> activityWeakReference;

        public AuthCodeHandler(RegisterInputVCodeActivity obj) {
            activityWeakReference = new WeakReference<>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterInputVCodeActivity act = activityWeakReference.get();
            super.handleMessage(msg);
            if (act == null) {
                return;
            }
            try {
                if (msg.what > 0) {
                    act.updateResendBtn(act.getString(R.string.butn_resend_disable, msg.what), false);
                } else {
                    act.updateResendBtn(act.getString(R.string.butn_resend_enable), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addInputTextChangedListener() {
        Util.textUnderLine(userSecure);
        Util.textUnderLine(tvPrivacy);
        // The password field's main handle icon is the eye toggle, so its clear button uses the
        // separate first handle icon (see setPwdClearVisible).
        mPwd.setInputHandleIconVisibility(View.VISIBLE);
        mPwd.setInputHandleIconClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                togglePwd();
            }
        });
        mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        // The phone field gets its own watcher because it also drives the resend button and
        // isRegisted; password and code share mTextWatcher, which only refreshes clear icons.
        mPhone.addInputTextChangedListener(mPhoneTextWatcher);
        mPwd.addInputTextChangedListener(mTextWatcher);
        mInputVcode.addInputTextChangedListener(mTextWatcher);
        mPhone.setText(mPhoneStr);
    }

    /**
     * Switches between plain text (HideReturnsTransformationMethod) and dots
     * (PasswordTransformationMethod), sets the matching eye icon, then flips isPwdShowing and
     * moves the cursor to the end of the text.
     */
    private void togglePwd() {
        if (!isPwdShowing) {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        }
        isPwdShowing = !isPwdShowing;
        mPwd.setSelectionToEnd();
    }

    /**
     * Counts down in one-second steps, posting 60 - mCurrentSecond each time: at mCurrentSecond 0
     * it posts 60, and at 60 it posts 0. It then sleeps once more, leaves the loop and posts 0
     * again. An interrupt during sleep throws InterruptedException, which the catch swallows, so
     * the thread ends without that final 0.
     */
    private class ResendThread extends Thread {
        @Override
        public void run() {
            try {
                while (mCurrentSecond <= 60) {
                    setResendText(60 - mCurrentSecond);// 发送消息
                    Thread.sleep(1000);// 线程暂停1秒，单位毫秒
                    mCurrentSecond++;
                }
                setResendText(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void changeResendBtnEnable(boolean enable) {
        Log.i(TAG, "changeResendBtnEnable enable:" + enable);
        mBtnResend.setEnabled(enable);
    }

    /**
     * Shared between ResendThread, which reads and increments it, and startResendTimer on the main
     * thread, which resets it to 0 before starting a new thread.
     */
    private int mCurrentSecond = 0;

    private final TextWatcher mPhoneTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            phoneTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * A non-empty number shows the clear icon and enables resend; an empty field hides the icon
     * and disables resend.
     */
    private void phoneTextChanged() {
        Log.i(TAG, "phoneTextChanged");
        isRegisted = false;
        textChanged();
        if (!TextUtils.isEmpty(mPhone.getText())) {
            setPhoneClearVisible();
            changeResendBtnEnable(true);
        } else {
            setPhoneClearGone();
            changeResendBtnEnable(false);
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shows or hides the password and code clear icons based on each field's current text; the
     * phone field's icon is handled in phoneTextChanged.
     */
    private void textChanged() {
        String atext = mPhone.getText();
        String pwdText = mPwd.getText();
        String authCode = mInputVcode.getText();
        if (!TextUtils.isEmpty(pwdText)) {
            setPwdClearVisible();
        } else {
            setPwdClearGone();
        }

        if (!TextUtils.isEmpty(authCode)) {
            setAuthCodeClearVisible();
        } else {
            setAuthCodeClearGone();
        }

        if (!TextUtils.isEmpty(atext) && !TextUtils.isEmpty(pwdText) && !TextUtils.isEmpty(authCode)) {
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setColor(getResources().getColor(R.color.theme_color));
            myGrad.setColor(getResources().getColor(R.color.theme_color));
            myGrad.setCornerRadius(DensityUtil.dip2px(this, 36.0F));
        }
    }

    /**
     * Returns early when the icon is already shown, so the listener is not created again on each
     * keystroke. setPhoneClearGone resets the flag, so the next non-empty text installs it again.
     */
    private void setPhoneClearVisible() {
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
     * Uses the first handle icon because the input handle icon belongs to the eye toggle.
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

    private void setAuthCodeClearVisible() {
        if (isAuthCodeClearShowing) {
            return;
        }
        mInputVcode.setInputHandleIconVisibility(View.VISIBLE);
        mInputVcode.setInputHandleIconSrc(R.drawable.icon_clear);
        mInputVcode.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputVcode.setText("");
            }
        });
        isAuthCodeClearShowing = true;
    }

    private void setAuthCodeClearGone() {
        mInputVcode.setInputHandleIconVisibility(View.GONE);
        isAuthCodeClearShowing = false;
    }

    /**
     * Checks in order: the registered flag, the phone format via Util.checkPhoneValid, a code of
     * at least 4 characters, a password of at least 6 characters, then Util.isValidPassword. The
     * first failure returns, mostly with a toast; a 3-character code stops at the code check even
     * when the password is valid. Only when all pass does the presenter get the request, and the
     * result comes back through showRegisterSuccessActivity or registerError.
     */
    private void register() {
        try {
            //如果已经注册过了，则弹框提示
            if (isRegisted) {
                showRegisterdDialog();
                return;
            }

            //注册之前先校验一下参数
            String authCode = mInputVcode.getText();
            String pwdText = mPwd.getText();
            String atext = mPhone.getText();
            //校验手机号
            if (!Util.checkPhoneValid(atext)) {
                return;
            }
            if (TextUtils.isEmpty(authCode) || authCode.length() < 4) {
                Toaster.show(R.string.login_check_vcode_empty);
                return;
            }
            if (TextUtils.isEmpty(pwdText) || pwdText.length() < 6) {
                Toaster.show(R.string.login_check_pwd_empty);
                return;
            }
            if (!Util.isValidPassword(pwdText)) {
                Toaster.show(getString(R.string.invalid_pwd_tips));
                return;
            }
            mPresenter.register(atext, authCode, pwdText, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancel only closes the dialog; confirm opens LoginActivity and then closes the dialog,
     * without finishing this screen.
     */
    private void showRegisterdDialog() {
        final CustomDialog forwardRegisterDialog = new CustomDialog(this);
        forwardRegisterDialog.setTitle(R.string.title_notify);
        forwardRegisterDialog.setMessage(R.string.register_forward_to_login_msg);
        forwardRegisterDialog.setCancel(R.string.butn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                forwardRegisterDialog.dismiss();
            }
        });
        forwardRegisterDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                LoginActivity.launch(RegisterInputVCodeActivity.this);
                dialog.dismiss();
            }
        });
        forwardRegisterDialog.show();
    }

    private void sendValidCode(String atext) {
        try {
            if (!Util.checkPhoneValid(atext)) {
                return;
            }
            // The button is disabled before the request so repeated taps cannot send twice. The
            // countdown started on success, or an error reply, enables it again.
            changeResendBtnEnable(false);
            mPresenter.sendValidCode(atext, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRegisterSuccessActivity() {
        Toaster.show(R.string.register_success);
        // A user with no devices stored is sent to the add-device flow instead of the home page.
        if (AccountUtil.getMasterCount() == 0) {
            PreAddDeviceActivity.launch(this, true, true);
        } else {
            HomePageActivity.launch(this);
        }
        // Finishing after launching the next screen keeps the back button from returning to the
        // filled-in form.
        finish();
    }

    /**
     * Prefers the ErrorCodeData text for the code and falls back to a general failure text when it
     * has none.
     */
    @Override
    public void registerError(int errorCode) {
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else {
            Toaster.show(R.string.send_verification_failed);
        }
    }

    @Override
    public void sendVCodeSuccess() {
        Toaster.show(R.string.send_verification_succeed);
        startResendTimer();
    }

    /**
     * Re-enables resend first because no countdown starts after a failure, and sendValidCode left
     * the button disabled.
     */
    @Override
    public void sendVCodeError(int errorCode) {
        changeResendBtnEnable(true);
        if (ERROR_CODE_GET_VC_CODE_OFFEN == errorCode) {
            Toaster.show(R.string.get_vc_code_offen);
        } else if (ERROR_CODE_SEND_SUCESS_THREE_TIME == errorCode) {
            Toaster.show(getString(R.string.success_three_times));
        } else {
            String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
            if (TextUtils.isEmpty(errorMsg)) {
                Toaster.show(R.string.send_verification_failed);
            } else {
                Toaster.show(errorMsg);
            }
        }
    }

    private void startResendTimer() {
        // Each new code clears the old input and restarts the count at 0. Any earlier thread is
        // interrupted and a fresh one is started.
        if (mResendThread != null) {
            mResendThread.interrupt();
        }
        mInputVcode.setText("");
        mCurrentSecond = 0;
        mResendThread = new ResendThread();
        mResendThread.start();
    }

    /**
     * Called from AuthCodeHandler on the main thread; sets the label and the enabled state
     * together.
     */
    public void updateResendBtn(String msg, boolean isEnable) {
        Log.i(TAG, "updateResendBtn");
        mBtnResend.setText(msg);
        changeResendBtnEnable(isEnable);
    }

    /**
     * Copies mHandler to a local so that onDestroy setting the field to null between the check and
     * the send cannot cause a NullPointerException; after destroy the post is skipped.
     */
    private void setResendText(int what) {
        AuthCodeHandler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removing all callbacks and messages drops queued countdown updates. Setting mHandler to null
     * makes later ticks from the thread no-ops, and interrupt ends the thread at its current or
     * next sleep.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mResendThread != null) {
            mResendThread.interrupt();
        }
    }

}
