/*
 * Shows an about screen titled with the about string, whose version text displays the client
 * version name with a "v" prefix. The version views are filled by the matching view binder, and
 * this screen has no presenter.
 */
package com.lanvara.stpapp.update.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;

/**
 * 关于我们
 */
public class AboutMeActivity extends PlusBaseActivity {

    public static final String TAG = "AboutMeActivity";
    
    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Bind(R.id.ll_version)
    LinearLayout llVersion;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutMeActivity.class);
        // The new-task flag lets a context that is not an activity, such as a service or the
        // application context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVersion();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_about_me;
    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    private void showVersion() {
        setActionBarTitle(getString(R.string.about));
        // For example, a client version name of "2.1.0" is shown as "v2.1.0".
        mTvVersion.setText("v" + AppConfig.CLIENT_VERSION_NAME);

    }

}
