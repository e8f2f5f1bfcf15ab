/*
 * Screen that shows the logged-in parent's phone number and leads to changing the phone, changing
 * the password or logging out. onCreate fills in the number from the login data read through
 * SerialUtil. Logout first asks for confirmation; the presenter's result then comes back through
 * logoutSuccess, which ends the session with PlusUtil.logoutDirect. The presenter exists only
 * between attachPresenter and detachPresenter.
 */
package com.lanvara.stpapp.baby.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.UpdatePasswordActivity;
import com.lanvara.stpapp.account.ui.activity.UpdatePhoneActivity;
import com.lanvara.stpapp.baby.presenter.ParentActivityPresenter;
import com.lanvara.stpapp.baby.presenter.ParentActivityPresenterImpl;
import com.lanvara.stpapp.baby.ui.view.ParentActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.PlusUtil;
import com.lanvara.stpapp.utils.SerialUtil;

// 家长信息
public class ParentActivity extends PlusBaseActivity implements ParentActivityView {
    private static final String TAG = "ParentActivity";
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    private ParentActivityPresenter presenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, such as
     * the application context.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, ParentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLoginPhone();
    }

    private void showLoginPhone() {
        LoginData loginData = SerialUtil.readLoginData();
        // With no stored login data, the phone field keeps whatever text the layout gives it.
        if ( loginData != null ) {
            tvPhone.setText(loginData.getPhone());
        }
    }

    @Override
    public void attachPresenter() {
        presenter = new ParentActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // The null check makes a repeated detach harmless.
        if ( presenter != null ) {
            presenter.detachView();
            presenter = null;
        }
    }

    @OnClick({ R.id.iv_back, R.id.tv_logout, R.id.tv_modify_passwd, R.id.tv_modify_phone})
    public void onViewClick(View v){
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_modify_passwd:
                UpdatePasswordActivity.launch(getApplicationContext());
                break;
            case R.id.tv_modify_phone:
                UpdatePhoneActivity.launch(getApplicationContext());
                break;
            case R.id.tv_logout:
                confirmLogout();
                break;
        }
    }

    /**
     * The logout request goes out only after the user confirms in the dialog, so the presenter
     * must still be attached at that moment. The outcome arrives in logoutSuccess or logoutError.
     */
    private void confirmLogout(){
        DialogUtil.showLogoutDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.logout();
            }
        });
    }

    @Override
    public void logoutSuccess() {
        PlusUtil.logoutDirect(this);
    }

    @Override
    public void logoutError(int code) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_parent_info;
    }
}
