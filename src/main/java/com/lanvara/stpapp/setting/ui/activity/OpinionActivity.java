/*
 * Collects feedback text and a contact, checks that both are non-blank, and passes them to the
 * presenter. The presenter answers through addSuggestSuccess, which toasts and closes the screen,
 * or addSuggestError, which toasts and keeps the screen open. A touch that reaches the activity
 * itself hides the soft keyboard. initViews runs in onCreate after the views are bound and styles
 * them in code.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.setting.presenter.SuggestPresenter;
import com.lanvara.stpapp.setting.presenter.SuggestPresenterImpl;
import com.lanvara.stpapp.setting.ui.view.SuggestView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.view.CustomEditText;

public class OpinionActivity extends PlusBaseActivity implements SuggestView {

    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.suggest)
    EditText mEditTextSuggest;
    @Bind(R.id.contact)
    CustomEditText mEditTextContact;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;
    @Bind(R.id.tv_forum)
    TextView tvForum;
    @Bind(R.id.tv_explain)
    TextView tvExplain;

    private SuggestPresenter presenter;
    private MasterDetail master;

    /**
     * Set in initViews; onTouchEvent uses it without a null check, so it must be set before the
     * first touch.
     */
    private InputMethodManager inputMethodManager;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OpinionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void attachPresenter() {
        presenter = new SuggestPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void initViews() {
        setActionBarTitle(R.string.title_opinion);
        master = AccountUtil.getCurrentMaster();

        ivIcon.setImageResource(R.drawable.feedback_photo);
        mBtnSubmit.setBackgroundResource(R.drawable.bg_radius_solid_blue_n);
        tvForum.setBackgroundResource(R.drawable.bg_radius_hollow_blue_n);
        tvForum.setTextColor(ContextCompat.getColor(this, R.color.blue_theme));
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    //提交建议的点击事件
    private void submitSuggest() {
        String suggest = mEditTextSuggest.getText().toString();
        String contact = mEditTextContact.getText().toString();
        // Rejects null, empty and whitespace-only text; for example "   " trims to empty and shows
        // the empty-content hint. The checks only read the trimmed copy, so the untrimmed text is
        // what gets sent.
        if (TextUtils.isEmpty(suggest) || TextUtils.isEmpty(suggest.trim())) {
            Toaster.show(R.string.hint_suggest_content_is_null);
            return;
        }
        // Checked only after the suggestion passes, so one tap shows at most one hint.
        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(contact.trim())) {
            Toaster.show(R.string.hint_suggest_contact_is_null);
            return;
        }
        presenter.addSuggestInfo(suggest, contact);
    }

    /**
     * Called only for touches that no view consumed, such as taps on empty screen area. An
     * ACTION_DOWN there hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Nothing to hide when no view has focus or the focused view is not attached to a
            // window.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.btn_submit, R.id.tv_forum, R.id.tv_explain})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:// 提交建议
                submitSuggest();
                break;
            case R.id.tv_forum:
                break;
            case R.id.tv_explain:
                break;
            default:
        }
    }

    /**
     * Closes only on success, so after an error the typed text stays for another try.
     */
    @Override
    public void addSuggestSuccess() {
        Toaster.show(R.string.add_suggest_success);
        finish();
    }

    @Override
    public void addSuggestError(int errCode, String errMsg) {
        // Shows the presenter's message as given.
        Toaster.show(errMsg);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_opinion;
    }
}
