/*
 * A background Service that checks for an app update and skips the check when the last one is less
 * than eight hours old, unless the caller forces it. launch puts the force flag and the only-force
 * flag into the Intent. onStartCommand passes each non-null intent to onHandleIntent, which needs
 * a network, compares the stored last-check time, saves the new time and then calls
 * checkAppUpdate. On success, the listener keeps the AppUpdateResult, opens UpgradeDialogActivity
 * with it and onlyForceUpdate, and stops the service. On failure, it clears the result and stops
 * the service.
 */
package com.lanvara.stpapp.update.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.sdk.update.bean.AppUpdateReq;
import com.lanvara.sdk.update.bean.AppUpdateResult;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.update.model.UpdateModel;
import com.lanvara.stpapp.update.model.UpdateModelImpl;
import com.lanvara.stpapp.update.ui.activity.UpgradeDialogActivity;
import com.lanvara.stpapp.utils.NetworkUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import java.text.DecimalFormat;

public class CheckUpdateService extends Service {
    private static final String TAG = CheckUpdateService.class.getSimpleName();
    /**
     * This key is shared with UpdateDownloadService, which sets it to 0 after a failed download so
     * the next launch checks again.
     */
    public static final String PREF_KEY_LAST_CHECK_TIME = "key_last_check_update";
    public static final String KEY_IS_ONLY_FORCE_UOPDATE = "KEY_IS_ONLY_FORCE_UOPDATE";
    /**
     * Set from each handled intent and read only when the dialog opens, so a later start command
     * changes the value that a check still in progress will use.
     */
    private boolean onlyForceUpdate;

    private UpdateModel updateModel;
    private AppUpdateResult updateResult;

    /**
     * This overload sets no user-force extra, so onHandleIntent reads false and the eight-hour
     * gate applies.
     */
    public static void launch(Context context, boolean onlyForceUpdate) {
        Intent intent = new Intent(context, CheckUpdateService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_IS_ONLY_FORCE_UOPDATE, onlyForceUpdate);
        context.startService(intent);
    }

    public static void launch(Context context, boolean isUserForce, boolean onlyForceUpdate) {
        Intent intent = new Intent(context, CheckUpdateService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_USER_FORCE_CHECK_UPDATE", isUserForce);
        intent.putExtra(KEY_IS_ONLY_FORCE_UOPDATE, onlyForceUpdate);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system may pass when it restarts a sticky service, is ignored.
        if (intent != null) {
            onHandleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    protected void onHandleIntent(Intent intent) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Log.d(TAG, "[" + TAG + "] has no net!");
            return;
        }

        // The model is created once and reused by later start commands on this service instance.
        if (updateModel == null) {
            updateModel = new UpdateModelImpl(this);
        }

        // A missing preference gives 0, so the first run sees a delta equal to the whole current
        // epoch time and checks.
        long lastCheckTime = SharedPreferencesUtil.getLongValue(PREF_KEY_LAST_CHECK_TIME, 0L);
        long currentTime = System.currentTimeMillis();
        // abs makes a stored time in the future count as elapsed time too: a stamp 9 h ahead gives
        // 9 h and triggers a check.
        long deltaTime = Math.abs(currentTime - lastCheckTime);

        boolean isUserForce = intent.getBooleanExtra("EXTRA_USER_FORCE_CHECK_UPDATE", false);
        onlyForceUpdate = intent.getBooleanExtra(KEY_IS_ONLY_FORCE_UOPDATE, false);
        // The delta is logged in hours; for example, 5,400,000 ms prints as 1.5h.
        Log.d(TAG, "[" + TAG + "] last check update time:" + new DecimalFormat().format(1.0 * deltaTime / (60 * 60 * 1000) * 1.0) + "h"
                + " isUserForce=" + isUserForce);

        // 8 * 60 * 60 * 1000 = 28,800,000 ms, which fits in an int. A 3 h delta returns here; a
        // delta of 8 h or more, or a user-forced start, goes on to the check.
        if (deltaTime < 8 * 60 * 60 * 1000 && !isUserForce) {
            Log.d(TAG, "[" + TAG + "] do nothing!");
            return;
        }

        Log.d(TAG, "[" + TAG + "] 8 hour or isUserForce,check update...");
        // The time is saved before the request, so even a failed check counts as the check for the
        // next eight hours.
        SharedPreferencesUtil.setLongValue(PREF_KEY_LAST_CHECK_TIME, currentTime);
        checkAppUpdate();
    }

    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void checkAppUpdate() {
        Log.d(TAG, "check app updating......");
        AppUpdateReq param = new AppUpdateReq(BaseApplication.mApp, "aie.app");
        Log.d(TAG, "[checkAppUpdate] " + param.toString());
        updateModel.checkUpdate(param, new CommonResultListener<AppUpdateResult>() {
            public void onResultSuccess(AppUpdateResult result) {
                handleUpdateResult(result);
            }

            public void handleUpdateResult(AppUpdateResult result) {
                if (result == null) {
                    return;
                }

                // Kept in the field because showUpdateDialog takes no argument and reads it from
                // there.
                updateResult = result;
                showUpdateDialog();
                stopSelf();
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.e(TAG, "check update error:" + errorCode);
                updateResult = null;
                stopSelf();
            }

        });
    }

    private void showUpdateDialog() {
        Log.d(TAG, "show update grade dialog");
        UpgradeDialogActivity.launch(BaseApplication.mApp, updateResult, onlyForceUpdate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "[" + TAG + "] onDestory");
    }
}
