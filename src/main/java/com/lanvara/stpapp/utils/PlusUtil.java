/*
 * Session helpers: logging out, telling whether a master update is still running from a stored
 * start time, and showing the signed-in user's avatar.
 */
package com.lanvara.stpapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.sdk.account.AccountManager;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.push.NotifyUtil;

public class PlusUtil {
    public static void logout(Activity activity, boolean isTimeout) {
        // Clears all notifications first, so none stay visible after logout.
        NotifyUtil.clearAllNotify();
        logoutDirect(activity);
    }

    public static void logoutDirect(Activity activity) {
        // Local account data is cleared before the login screen opens, and a broadcast then tells
        // other receivers to show login.
        AccountUtil.clearCache();
        LoginActivity.launch(activity, true);
        BaseApplication.mApp.sendBroadcast(new Intent("com.lanvara.stp.action.showLogin"));
        new AccountManager(MyApplication.mApp).setAppID("YOUR_APP_ID");

    }

    public static void getMasterUpdateFeature(Context context) {

    }

    /*
     * 检查主机是否正在更新
     */
    public static boolean isMasterUpdateing() {
        if (AccountUtil.getCurrentMaster() == null)
            return false;
        long updateTime = SharedPreferencesUtil.getMasterUpdingStartTime();
        // True only within ten minutes (600000 ms) of a recorded start, and -1 means no start is
        // recorded. A start 9 minutes ago gives 540000 < 600000, which is true; 11 minutes gives
        // false.
        return updateTime != -1 && (System.currentTimeMillis() - updateTime < 10 * 60 * 1000);
    }

    public static void resetMasterUpdating() {
        SharedPreferencesUtil.resetMasterUpdateingTime();
    }

    public static void showUserHeadImage(ImageView imageView) {
        LoginData loginData = SerialUtil.readLoginData();
        if (loginData != null) {
            String avatar = loginData.getAvatarFilePath();
            // Prefers the local file path and falls back to the avatar field; if both are empty,
            // the view keeps its current image.
            if (TextUtils.isEmpty(avatar)) {
                avatar = loginData.getAvatar();
            }
            if (TextUtils.isEmpty(avatar)) {
                return;
            }
            ImageLoadUtil.showImage(avatar, imageView, R.drawable.default_avatar_panda);
        }
    }
}
