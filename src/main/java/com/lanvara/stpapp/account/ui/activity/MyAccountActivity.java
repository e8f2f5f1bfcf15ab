/*
 * Shows the account settings screen with the current app cache size and handles the clear-cache
 * and logout rows. Clearing the cache asks for confirmation, clears it through DataCleanManager
 * and recomputes the label. Logging out asks for confirmation and calls the presenter, whose
 * success and error callbacks both end in PlusUtil.logoutDirect, so the local sign-out happens
 * either way.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.stpapp.DataCleanManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.view.MyAccountActivityView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.home.presenter.MyAccountActivityPresenter;
import com.lanvara.stpapp.home.presenter.MyAccountActivityPresenterImpl;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.PlusUtil;

public class MyAccountActivity extends PlusBaseActivity implements MyAccountActivityView {
    public static final String TAG = "MyAccountActivity";
    @Bind(R.id.ll_personal)
    RelativeLayout llPersonal;
    @Bind(R.id.ll_clear_cache)
    RelativeLayout llClearCache;
    @Bind(R.id.ll_use)
    RelativeLayout llUse;
    @Bind(R.id.ll_advice)
    RelativeLayout llAdvice;
    @Bind(R.id.ll_about_app)
    RelativeLayout llAboutApp;
    @Bind(R.id.ll_login_out)
    RelativeLayout llLoginOut;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    private MyAccountActivityPresenter presenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start this screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_account;
    }

    @Override
    public void attachPresenter() {
        presenter = new MyAccountActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void initViews() {
        setActionBarTitle(getString(R.string.my_account));
        refreshCacheSize();
    }

    /**
     * Reads the size text fresh on each call; it runs once at creation and again after each
     * confirmed clear.
     */
    private void refreshCacheSize() {
        String appCacheSize = DataCleanManager.getAppCacheSizeStr();
        tvCache.setText(appCacheSize);
    }

    private void showClearCacheDialog() {
        DialogUtil.showClearAppCacheDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label is refreshed only after clearing, so it shows the size left
                // afterwards.
                DataCleanManager.clearAppCache();
                refreshCacheSize();
            }
        });
    }

    private void showLogoutDialog() {
        DialogUtil.showLogoutDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.logout(false);
            }
        });
    }

    /**
     * Success and error both delegate to logoutDirect, so all three callbacks end in the same
     * PlusUtil call.
     */
    @Override
    public void logoutSuccess() {
        logoutDirect();
    }

    @Override
    public void logoutDirect() {
        PlusUtil.logoutDirect(this);
    }

    /**
     * A failed logout request still signs the user out locally; the error code is not shown.
     */
    @Override
    public void logoutError(int code) {
        logoutDirect();
    }

    @OnClick({R.id.ll_personal, R.id.ll_clear_cache, R.id.ll_use, R.id.ll_advice,
            R.id.ll_about_app, R.id.ll_login_out})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_login_out:
                showLogoutDialog();
                break;
        }
    }
}
