/*
 * Displays the client version string, prefixed with "v", in a bound text view; the screen has no
 * presenter and no click handling.
 */
package com.lanvara.stpapp.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;

public class AboutMeActivity extends BaseActivity {

    public static final String TAG = "AboutMeActivity";

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutMeActivity.class);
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
        return R.layout.activity_about_me;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init writes to mTvVersion directly, so the view must be bound by the time this runs.
        init();
    }

    private void init() {
        // For a CLIENT_VERSION_NAME of 2.3, the label reads v2.3.
        mTvVersion.setText("v" + AppConfig.CLIENT_VERSION_NAME);
    }

}
