/*
 * Shows the launch screen, makes sure six runtime permissions are granted and that a user guide is
 * accepted, then sends the user to the login or home screen after a one-second tick. onCreate
 * reads the current master detail and may show the guide. Every onStart checks the permissions
 * again, so returning from the system settings screen repeats the check. When all permissions are
 * held, or a request ends with none denied, scheduleJump posts a delayed message. The handler
 * counts duration down, holds still while the guide dialog is open, and calls jumpToNextPage at
 * the end. Denied permissions are listed in a dialog whose button opens the system settings.
 */
package com.lanvara.stpapp.splash.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.splash.ui.view.SplashActivityView;
import com.lanvara.stpapp.update.service.CheckUpdateService;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.PermissionUtils;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;
import com.lanvara.stpapp.utils.ViewUtil;

import java.util.ArrayList;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 启动页
 */

public class SplashActivity extends PlusBaseActivity implements SplashActivityView {
    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Message code for the one-second countdown tick; scheduleJump posts it and onDestroy removes
     * it.
     */
    private static final int WHAT_JUMP_TO_TIME = 11;

    private CustomDialog dialog;
    /**
     * True while the user guide dialog is open; the tick handler keeps re-posting without counting
     * down until one of the dialog's buttons clears it.
     */
    private boolean showingUserGuide = false;
    //跳转的时间，单位：秒
    private int duration = 0;
    /**
     * Read once in initData; a logged-in user without one is sent to login rather than home.
     */
    private MasterDetail currentMasterDetail;
    /**
     * Number of permission results still awaited from the last request; set to the number of
     * missing permissions just before requesting them.
     */
    private int pendingPermissionCount = 0;
    /**
     * Display names of denied permissions, each followed by a 、 separator until
     * showDeniedPermissions strips the last one.
     */
    private String deniedPermissions = "";

    /**
     * Runs one countdown step per message. With duration 0 the first tick makes it -1 and jumps,
     * so the jump comes about one second after scheduleJump. With duration 3 the ticks go 3→2 and
     * 2→1, each re-posting, then 1→0 jumps, about three seconds in all.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores ticks once the activity is finishing, for example after the guide was
            // declined, so no next screen is launched.
            if (isFinishing()) {
                return;
            }
            if (msg.what == WHAT_JUMP_TO_TIME) {
                Log.d(TAG, "[handleMessage] isShowUserGuideDialog=" + showingUserGuide + " mDuration=" + duration);
                if (showingUserGuide) {
                    scheduleJump();
                } else {
                    duration = duration - 1;
                    if (duration >= 1) {
                        Log.d(TAG, "WHAT_JUMP_TO_TIME time:" + duration);
                        scheduleJump();
                    } else {
                        jumpToNextPage();
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps a queued message from launching the next screen after
        // destruction.
        if (handler != null) {
            handler.removeMessages(WHAT_JUMP_TO_TIME);
            handler = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so they are already on the window when the
        // base class's creation runs.
        setupWindowFlags();
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the system settings screen checks the
        // permissions again and can start the countdown.
        checkPermissions();
    }

    private void checkPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(CAMERA);
        permissions.add(RECORD_AUDIO);
        permissions.add(READ_PHONE_STATE);
        permissions.add(WRITE_EXTERNAL_STORAGE);
        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(READ_SMS);

        ArrayList<String> deniedList = new ArrayList<>();
        // Only permissions not yet held are requested; if none are missing, the countdown starts
        // straight away.
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(this, permission)) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            scheduleJump();

        } else {
            // The dialog is built before the request so showDeniedPermissions can fill in its
            // message later; request code 1 is the one onRequestPermissionsResult checks.
            showPermissionDialog();
            pendingPermissionCount = deniedList.size();
            String[] permissionsDenied = new String[deniedList.size()];
            PermissionUtils.requestPermissions(this, deniedList.toArray(permissionsDenied), 1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (1 == requestCode) {
            deniedPermissions = "";
            // An empty result array, as when the request is cancelled, leaves the count unchanged
            // and shows nothing.
            if (grantResults.length >= 1) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        String permission = PermissionUtils.getPermissionString(permissions[i]);
                        deniedPermissions = deniedPermissions.concat(permission) + "、";
                    }
                    // Counts down once per result, granted or not. For example, three requested
                    // permissions give three results, and the third brings the count to zero and
                    // shows the outcome.
                    pendingPermissionCount--;
                    if (pendingPermissionCount == 0) {
                        showDeniedPermissions();
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier dialog with a new one whose confirm button opens the system settings;
     * the dialog is not shown here.
     */
    private void showPermissionDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CustomDialog(this);
        dialog.setCannotClose(false);
        dialog.setConfirm("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SplashActivity.this.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }

    private void showDeniedPermissions() {
        if (TextUtils.isEmpty(deniedPermissions)) {
            // With nothing denied, duration 1 makes the next tick go 1→0 and jump after about one
            // second.
            duration = 1;
            scheduleJump();
        } else {
            // Drops the trailing separator, so "A、B、" becomes "A、B" in the message.
            deniedPermissions = deniedPermissions.substring(0, deniedPermissions.length() - 1);
            dialog.setMessage("您没有授予" + deniedPermissions + "权限，请前往设置授权");
            dialog.setConfirm("前往", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    SplashActivity.this.startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            });
            // Avoids calling show on a dialog that is already on screen.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void setupWindowFlags() {
        // From KitKat on, the status and navigation bars are made translucent; older versions get
        // a full-screen window instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    private void jumpToNextPage() {
        Log.d(TAG, "[startActivity] isLogin=" + AccountUtil.isLogin() + " mCurrentMasterDetail=" + currentMasterDetail);
        // If a launch throws, the exception is printed and finish is not reached, so the splash
        // screen stays open.
        try {
            if (AccountUtil.isLogin()) {
                // A logged-in user still needs a current master detail to reach the home page;
                // otherwise login is shown.
                if (currentMasterDetail == null) {
                    // 没有当前设备信息，到登录界面
                    LoginActivity.launch(this);
                } else {
                    // 与设备绑定并已登录
                    HomePageActivity.launch(this);
                }
            } else {
                // 用户未登录，到登录界面登录
                LoginActivity.launch(this);
                // The update check starts only on the not-logged-in path.
                checkUpdate();
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No presenter is used, so attach and detach do nothing.
     */
    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    private void checkUpdate() {
        CheckUpdateService.launch(this, true, false);
    }

    private void initData() {
        ViewUtil.initSize();
        currentMasterDetail = AccountUtil.getCurrentMaster();
        Log.d(TAG, "[init] mCurrentMasterDetail=" + currentMasterDetail);

        processUserGuide();
    }

    /**
     * Returns at once if the guide was accepted before; otherwise it shows the guide and holds the
     * countdown until the user chooses.
     */
    private void processUserGuide() {
        boolean accept = SharedPreferencesUtil.getAcceptUserGuide();
        Log.d(TAG, "[processUserGuide] accept=" + accept);
        if (accept) {
            return;
        }

        showingUserGuide = true;
        DialogUtil.showUserGuide(SplashActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accepting stores the choice, so the guide is skipped on later launches, and
                // releases the countdown.
                SharedPreferencesUtil.setAcceptUserGuide(true);
                showingUserGuide = false;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the splash screen; the tick handler then sees isFinishing and
                // stops.
                showingUserGuide = false;
                finish();
            }
        });
    }

    /**
     * Posts one tick one second ahead; each tick either re-posts through this method or jumps.
     */
    private void scheduleJump() {
        handler.sendEmptyMessageDelayed(WHAT_JUMP_TO_TIME, 1000);
    }
}
