/*
 * Application subclass that, on start, publishes itself, initializes the HTTP layer, records the
 * package name, version name and version code, and starts the push client. It repeats the setup
 * InitService performs for hosts without this class.
 */
package com.lanvara.sdk;

import android.content.pm.PackageManager;
import android.util.Log;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.appcommon.util.LogUtils;
import com.lanvara.basic.net.HttpRequest;
import com.igexin.sdk.PushManager;

/**
 * Publishes itself through the static instance, which SharedPreferencesUtil needs for every read
 * and write unless the host started through InitService.
 */
public class StpBaseApplication extends BaseApplication {

    public static StpBaseApplication instance;

    public static StpBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SharedPreferencesUtil calls below so they can resolve a context.
        instance = this;

        HttpRequest.init(this);
        String packageName = getPackageName();
        SharedPreferencesUtil.setPackageName(packageName);
        try {
            // If the package lookup fails, only the stack trace is printed, and push setup and
            // logging still run.
            SharedPreferencesUtil.setAppVersion(getPackageManager().getPackageInfo(packageName, 0).versionName);
            SharedPreferencesUtil.setAppCver(String.valueOf(getPackageManager().getPackageInfo(packageName, 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initPushService();
        LogUtils.setLoggable(true);
    }


    private void initPushService() {
        Log.d(TAG, "[initPushService]");
        // Initializes the push client with the application context rather than this instance.
        PushManager.getInstance().initialize(this.getApplicationContext());
    }

}
