/*
 * Shows an about screen with no presenter: the back view closes it, and two rows each open an
 * in-app web page with a fixed address and title. Clicks reach onViewClick through the binding
 * class, which wires the same three ids.
 */
package com.lanvara.stpapp.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.web.MyWebViewActivity;

public class AboutActivity extends BaseActivity {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the launch also works from a context that is not an Activity,
     * such as the application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_user_guide, R.id.ll_privacy, R.id.iv_back})
    void onViewClick(View view) {
        // Dispatches on the clicked view id; the three cases match the three ids in the
        // annotation.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_privacy:
                MyWebViewActivity.launch(this, "https://files.vendor.example/app/privacy", "隐私协议");
                break;
            case R.id.ll_user_guide:
                MyWebViewActivity.launch(this, "https://files.vendor.example/app/disclaimer", "用户协议");
                break;
        }
    }
}
