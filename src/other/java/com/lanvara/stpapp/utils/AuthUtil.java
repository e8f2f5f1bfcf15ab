/*
 * Logs the user out. With no network it returns without changing anything. Otherwise it resets the
 * skin, asks the server to log out, clears the locally stored account data, broadcasts a
 * show-login action and, by default, opens the login screen.
 */
package com.lanvara.stpapp.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.sdk.account.AuthManager;
import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.account.LoginActivity;

public class AuthUtil {
    private static final String TAG = "AuthUtil";

    public static void logout(final Context context) {
        logout(context, true);
    }

    public static void logout(final Context context, final boolean launchLogin) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Log.e(TAG, "logout no network ,return");
            return;
        }
        SkinManager.getInstance().restoreDefaultTheme();
        // The outcome is only logged, and the local cleanup below does not depend on it, so a
        // server error still leaves the device logged out.
        AuthManager.logout(context, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "logout onResultSuccess:");
            }

            @Override
            public void onError(int errorCode, String msg) {
                Log.i(TAG, "logout onResultFailed:" + errorCode);
            }
        });
        AppSharedPreferencesUtil.logout();
        MyApplication.getApp().sendBroadcast(new Intent("com.lanvara.stp.action.showLogin"));
        if (launchLogin) {
            LoginActivity.launch(context);
        }
    }
}
