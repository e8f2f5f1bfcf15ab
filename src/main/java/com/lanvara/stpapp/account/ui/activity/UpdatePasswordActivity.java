/*
 * Lets the user change their password with two CustomEditText fields. Each field has an eye icon
 * that switches between masked and plain text, and a clear icon shown only while the field holds
 * text. The finish button checks both entries locally and only then calls presenter.updatePwd. The
 * presenter reports back through updatePwdSucceed, which shows a toast and closes the screen, or
 * updatePwdError, which picks a message from the error code. Four boolean fields record icon and
 * visibility state for each field and must stay in step with what the views show.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lanvara.stpapp.account.presenter.UpdatePasswordActivityPresenter;
import com.lanvara.stpapp.account.presenter.UpdatePasswordActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.UpdatePasswordActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.view.CustomEditText;

public class UpdatePasswordActivity extends PlusBaseActivity implements UpdatePasswordActivityView {
    public final static String TAG = SettingUserActivity.class.getSimpleName();

    /**
     * Set by attachPresenter and cleared by detachPresenter; the finish button relies on it being
     * attached.
     */
    private UpdatePasswordActivityPresenter presenter;

    @Bind(R.id.old_pwd)
    CustomEditText oldPwd;
    @Bind(R.id.new_password)
    CustomEditText newPassword;
    @Bind(R.id.btn_finish)
    TextView btnFinish;

    /**
     * The clear-icon flags stop the clear listener from being registered again on every keystroke
     * while the icon is already shown.
     */
    private boolean oldPwdClearIconShown;
    private boolean newPwdClearIconShown;
    /**
     * false means masked, matching the eye-off icon set in initViews.
     */
    private boolean oldPasswordVisible;
    private boolean newPasswordVisible;

    public static void launch(Context context) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.user_update_pwd);
        initViews();
    }

    private void initViews() {
        oldPwd.setInputHandleIconVisibility(View.VISIBLE);
        oldPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        // Both fields share the one textWatcher, so an edit in either one updates the clear icons
        // of both.
        oldPwd.addInputTextChangedListener(textWatcher);
        oldPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleOldPwdVisibility();
            }
        });
        oldPwd.setTextColor(getResources().getColor(R.color.black));
        oldPwd.setHintColor(Color.parseColor("#B1B1B1"));

        newPassword.setInputHandleIconVisibility(View.VISIBLE);
        newPassword.setInputHandleIconSrc(R.drawable.icon_eye_off);
        newPassword.addInputTextChangedListener(textWatcher);
        newPassword.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleNewPwdVisibility();
            }
        });
        newPassword.setTextColor(getResources().getColor(R.color.black));
        newPassword.setHintColor(Color.parseColor("#B1B1B1"));
    }

    /**
     * As a field initializer, this is assigned when the activity is constructed, so it is already
     * set when onCreate calls initViews, even though it is declared below that method.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are read again instead of using s, because the same watcher serves both
            // fields and s alone does not say which one changed.
            String oldPassword = oldPwd.getText();
            String newPass = newPassword.getText();
            if (TextUtils.isEmpty(oldPassword)) {
                hideOldPwdClearIcon();
            } else {
                showOldPwdClearIcon();
            }
            if (TextUtils.isEmpty(newPass)) {
                hideNewPwdClearIcon();
            } else {
                showNewPwdClearIcon();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.act_update_pwd;
    }

    @Override
    public void attachPresenter() {
        presenter = new UpdatePasswordActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @OnClick({R.id.btn_finish, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_finish:
                // Checks run in order and stop at the first failure. Both entries need at least 6
                // characters, the new one must differ from the old one, and it must pass
                // Util.isValidPassword. For example, old "abc123" and new "abc123" pass both
                // length checks but stop at the same-password toast.
                String oldPassword = oldPwd.getText();
                String newPass = newPassword.getText();
                if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
                    Toaster.show(R.string.empty_oldpassword);
                    return;
                }
                if (TextUtils.isEmpty(newPass) || newPass.length() < 6) {
                    Toaster.show(R.string.empty_newpassword);

                    return;
                }
                if (oldPassword.equals(newPass)) {
                    Toaster.show(R.string.empty_same_pwd);
                    return;
                }
                if (!Util.isValidPassword(newPass)) {
                    Toaster.show(getString(R.string.invalid_pwd_tips));
                    return;
                }
                presenter.updatePwd(oldPassword, newPass);
                break;
        }
    }

    private void toggleOldPwdVisibility() {
        // The new transformation and icon are chosen from the current flag before it is flipped.
        // When the field is masked (false), it switches to HideReturnsTransformationMethod with
        // the eye-on icon.
        oldPwd.setTransformationMethod(oldPasswordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        oldPwd.setInputHandleIconSrc(oldPasswordVisible ? R.drawable.icon_eye_off : R.drawable.icon_eye_on);
        oldPasswordVisible = !oldPasswordVisible;
        // Puts the caret back at the end after the transformation changes, so typing continues
        // after the existing text.
        oldPwd.setSelectionToEnd();
    }

    private void toggleNewPwdVisibility() {
        newPassword.setTransformationMethod(newPasswordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        newPassword.setInputHandleIconSrc(newPasswordVisible ? R.drawable.icon_eye_off : R.drawable.icon_eye_on);
        newPasswordVisible = !newPasswordVisible;
        newPassword.setSelectionToEnd();
    }

    private void showOldPwdClearIcon() {
        // Returns early so the icon is made visible and its listener registered only once per
        // show.
        if (oldPwdClearIconShown) {
            return;
        }
        oldPwd.setFirstHandleIconVisibility(View.VISIBLE);
        oldPwd.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPwd.setText("");
            }
        });
        oldPwdClearIconShown = true;
    }

    private void hideOldPwdClearIcon() {
        // Always applied; resetting the flag lets the next show register the listener again.
        oldPwd.setFirstHandleIconVisibility(View.GONE);
        oldPwdClearIconShown = false;
    }

    private void showNewPwdClearIcon() {
        if (newPwdClearIconShown) {
            return;
        }
        newPassword.setFirstHandleIconVisibility(View.VISIBLE);
        newPassword.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPassword.setText("");
            }
        });
        newPwdClearIconShown = true;
    }

    private void hideNewPwdClearIcon() {
        newPassword.setFirstHandleIconVisibility(View.GONE);
        newPwdClearIconShown = false;
    }

    @Override
    public void updatePwdSucceed() {
        Toaster.show(R.string.update_pwd_succeed);
        // The screen closes after the success toast, returning to whatever was below it.
        finish();
    }

    @Override
    public void updatePwdError(int errorCode) {
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        // -111 gets its own message before any lookup result is used; other codes use the
        // ErrorCodeData text, or the generic failure message when there is none.
        if (errorCode == -111) {
            Toaster.show(R.string.old_pwd_error);
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        } else {
            Toaster.show(R.string.update_pwd_failed);
        }
    }
}
