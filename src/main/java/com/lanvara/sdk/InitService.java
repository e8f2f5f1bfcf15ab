/*
 * Performs the same startup setup as StpBaseApplication for hosts that do not use it: it
 * initializes the HTTP layer and records the package name, version name and version code. All the
 * work runs inside the constructor. The context is held in a static field, so getInstance returns
 * whichever context was passed most recently.
 */
package com.lanvara.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lanvara.appcommon.util.LogUtils;
import com.lanvara.basic.net.HttpRequest;

public class InitService {

    private static Context appContext;

    public InitService(Context CONTEXT) {
        appContext = CONTEXT;
        initApp();
    }

    public static Context getInstance() {
        return appContext;
    }

    private void initApp() {
        Log.d("InitService", "init start");
        HttpRequest.init(appContext);
        String packageName = appContext.getPackageName();
        SharedPreferencesUtil.setPackageName(packageName);
        try {
            // If the package lookup fails, only the stack trace is printed and the previously
            // stored version values remain.
            SharedPreferencesUtil.setAppVersion(appContext.getPackageManager().getPackageInfo(packageName, 0).versionName);
            SharedPreferencesUtil.setAppCver(String.valueOf(appContext.getPackageManager().getPackageInfo(packageName, 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogUtils.setLoggable(true);
        Log.d("InitService", "init end");
    }

}
