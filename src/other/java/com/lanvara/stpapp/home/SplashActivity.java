/*
 * Launch screen that decides where the app goes next. On first use it shows a user guide dialog:
 * accepting initialises the application, stores the acceptance and starts the timer, while
 * declining finishes the screen. The timer is a Handler message; when it fires, startActivity
 * opens LoginActivity or HomePageActivity from the stored user id and current device, then
 * finishes. onDestroy removes any pending timer message.
 */
package com.lanvara.stpapp.home;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.util.SharedPreferencesUtil;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.LoginActivity;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.ViewUtil;
import com.lanvara.stpapp.view.ISplashActivityView;

/***
 * 启动欢迎页
 */
public class SplashActivity extends BaseActivity implements ISplashActivityView {
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Delay in milliseconds between timer messages.
     */
    private static final int LOOPER_JUMPTO_INTERVAL = 1000;
    private static final int WHAT_JUMP_TO_TIME = 11;
    /**
     * Read once in init from stored preferences and used by startActivity to choose the next
     * screen.
     */
    private BeanDeviceDetail mCurrentMasterDetail;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending timer message so startActivity cannot run after this screen is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_JUMP_TO_TIME);
            mHandler = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are added before the base onCreate runs.
        addWindowFlags();
        super.onCreate(savedInstanceState);
        init();
    }

    private void addWindowFlags() {
        // From KitKat on, the status and navigation bars are made translucent; older versions get
        // a full-screen window instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void startActivity() {
        // A user counts as logged in when a non-empty user id is stored.
        boolean isLogin = !TextUtils.isEmpty(SharedPreferencesUtil.getUserId());
        Log.i(TAG, "[startActivity] isLogin=" + isLogin + " mCurrentMasterDetail=" + mCurrentMasterDetail);
        try {
            if (isLogin) {
                // A logged-in user with no stored current device still goes to login; only login
                // plus a device opens the home page.
                if(mCurrentMasterDetail == null) {
                    LoginActivity.launch(this);
                } else {
                    HomePageActivity.launch(this);
                }
            } else {
                LoginActivity.launch(this);
            }
            // Finishing removes the splash screen from the back stack once the next screen is
            // started.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        ViewUtil.initSize();
        mCurrentMasterDetail = AppSharedPreferencesUtil.getCurrentDevice();
        Log.i(TAG, "[init] mCurrentMasterDetail=" +mCurrentMasterDetail);
        processUserGuide();
    }
    private void processUserGuide() {
        boolean accept = AppSharedPreferencesUtil.getAcceptUserGuide();
        Log.i(TAG, "[processUserGuide] accept=" + accept);
        if (accept) {
            loopJumpToTime();
            return;
        }
        // The first listener handles acceptance and the second declining, which closes the screen
        // without navigating.
        DialogUtil.showUserGuide(this,
                (dialog, which) -> {
                    MyApplication.getApp().init();
                    AppSharedPreferencesUtil.setAcceptUserGuide(true);
                    loopJumpToTime();
                }, (dialog, which) -> {
                    finish();
                }).show();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    private void loopJumpToTime() {
        mHandler.sendEmptyMessageDelayed(WHAT_JUMP_TO_TIME, LOOPER_JUMPTO_INTERVAL);
    }

    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    /**
     * Countdown for the timer. Example: it starts at 0, the first message decrements it to -1,
     * which is not at least 1, so startActivity runs after a single 1000 ms delay.
     */
    private int mDuration = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Messages arriving after the screen started finishing are dropped, so navigation
            // cannot happen twice.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case WHAT_JUMP_TO_TIME:
                    if (--mDuration >= 1) {
                        Log.i(TAG, "WHAT_JUMP_TO_TIME time:" + mDuration);
                        loopJumpToTime();
                    } else {
                        startActivity();
                    }
                    break;

            }
        }
    };
}
