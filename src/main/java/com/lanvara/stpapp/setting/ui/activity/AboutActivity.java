/*
 * Shows the about screen with no presenter. The back icon closes it, and each of the two rows
 * opens its agreement page in the in-app web view with a fixed address and title. Clicks reach
 * onViewClick through the binder, which passes the tapped view so the switch can go by its id.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.web.MyWebViewActivity;

public class AboutActivity extends PlusBaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context, such as
     * the application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.ll_user_guide, R.id.ll_privacy})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_user_guide:
                MyWebViewActivity.launch(this, "https://files.vendor.example/app/disclaimer", "用户协议");
                break;
            case R.id.ll_privacy:
                MyWebViewActivity.launch(this, "https://files.vendor.example/app/privacy", "隐私协议");
                break;
        }
    }

    /**
     * Left empty because the screen only navigates and keeps no presenter to create or release.
     */
    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_about;
    }

}
