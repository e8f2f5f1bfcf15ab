/*
 * Screen for the signed-in parent's account: it shows the stored phone number and routes taps to
 * changing the phone or password, deleting the account, or logging out after a confirmation
 * dialog. A ParentActivityPresenter is created and released through the base class's
 * attachPresenter and detachPresenter hooks, and the layout comes from getLayoutResID.
 */
package com.lanvara.stpapp.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.UpdatePasswordActivity;
import com.lanvara.stpapp.account.UpdatePhoneActivity;
import com.lanvara.stpapp.baby.presenter.ParentActivityPresenter;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.AuthUtil;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.view.baby.ParentActivityView;

/**
 * @Description 家长信息
 */
public class ParentActivity extends BaseActivity implements ParentActivityView {

    private static final String TAG = ParentActivity.class.getSimpleName();

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private ParentActivityPresenter mPresenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, such as
     * the application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ParentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * tvPhone is assigned only by ParentActivity_ViewBinding, so this must run after the views are
     * bound.
     */
    private void initView() {
        tvPhone.setText(AppSharedPreferencesUtil.getUserPhone());
    }

    @Override
    protected void attachPresenter() {
        // The presenter gets the application context, while the activity is attached separately as
        // its view.
        mPresenter = new ParentActivityPresenter(getApplicationContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // The null check and reset make a second detach do nothing.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_modify_phone, R.id.tv_modify_passwd, R.id.tv_logoff, R.id.tv_logout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_modify_phone:
                UpdatePhoneActivity.launch(getApplicationContext());
                break;
            case R.id.tv_modify_passwd:
                UpdatePasswordActivity.launch(getApplicationContext());
                break;
            case R.id.tv_logoff:
                LogoffActivity.launch(this);
                break;
            case R.id.tv_logout:
                // Logout runs from the dialog's click callback, not when the dialog opens.
                DialogUtil.showLogoutDialog(this, (dialog, which) -> AuthUtil.logout(this));
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_parent_info;
    }
}
