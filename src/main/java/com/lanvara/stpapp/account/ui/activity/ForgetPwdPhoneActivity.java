/*
 * First step of password reset: the user types a phone number and taps send, which checks the
 * number and asks the presenter to send a verification code. On success the screen opens
 * ForgetPwdCodeActivity with the number the code was sent to. On failure it shows a toast chosen
 * from the error code. A text watcher shows a clear button on the phone field only while the field
 * holds text.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.presenter.ForgetPwdPhoneActivityPresenter;
import com.lanvara.stpapp.account.presenter.ForgetPwdPhoneActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.ForgetPwdPhoneActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CustomEditText;

public class ForgetPwdPhoneActivity extends PlusBaseActivity implements ForgetPwdPhoneActivityView {

    private static final String TAG = "ForgetPwdPhoneActivity";

    /**
     * FLAG_ACTIVITY_NEW_TASK allows launching from a non-activity Context.
     */
    public static void launch(Context cxt) {
        Intent intent = new Intent(cxt, ForgetPwdPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }

    /**
     * Guards showPhoneClearIcon so the clear listener is attached once per show, not on every
     * keystroke.
     */
    private boolean clearIconShown;

    /**
     * Set only after the number passes validation. sendVCodeSuccess therefore forwards the number
     * the code went to, even if the field is edited while the request runs.
     */
    private String mRequestedPhone;

    @Bind(R.id.phone) CustomEditText mPhone;
    @Bind(R.id.btn_send_code) TextView mBtnSendCode;

    private ForgetPwdPhoneActivityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitle();
        setupInputStyles();
        setupListeners();
    }

    private void setupInputStyles() {
        mPhone.setTextColor(getResources().getColor(R.color.black));
        mPhone.setHintColor(getResources().getColor(R.color.text_gray));
    }

    @Override
    public void attachPresenter() {
        presenter = new ForgetPwdPhoneActivityPresenterImpl(this);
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
        // Passes the phone checked when the request was made, not the field's current text. The
        // area is always empty here.
        ForgetPwdCodeActivity.launch(this, mRequestedPhone, "");
    }

    @Override
    public void sendVCodeError(int errCode) {
        Log.d(TAG, "[sendVCodeError] errCode=" + errCode);
        // Both -31 and -40 map to the too-frequent message here; other codes use the mapped text
        // or a generic failure.
        if (-31 == errCode || -40 == errCode) {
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
    public int getLayoutResID() {
        return R.layout.act_forget_pwd_phone;
    }

    private void setupTitle() {
        setActionBarTitle(R.string.title_forget_pwd);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateClearIcon();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * An invalid number returns with no toast and leaves mRequestedPhone unchanged.
     */
    private void requestVCode(String phone) {
        try {
            boolean isValid = Util.checkPhoneValid(phone);
            if (!isValid) {
                return;
            }
            mRequestedPhone = phone;
            presenter.sendValidCode(phone, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        mPhone.addInputTextChangedListener(textWatcher);
    }

    private void showPhoneClearIcon(){
        if (clearIconShown) {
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
        clearIconShown = true;
    }

    private void hidePhoneClearIcon() {
        mPhone.setInputHandleIconVisibility(View.GONE);
        clearIconShown = false;
    }

    /**
     * Runs on every text change: any text shows the clear icon, an empty field hides it.
     */
    private void updateClearIcon() {
        String phone = mPhone.getText();
        if (!TextUtils.isEmpty(phone)) {
            showPhoneClearIcon();
        } else {
            hidePhoneClearIcon();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; this screen adds no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_send_code, R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_code:
                // The field text is passed as typed, and Util.checkPhoneValid decides whether a
                // request is sent.
                requestVCode(mPhone.getText());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
