package com.lanvara.stpapp;

import android.util.Log;

import com.igexin.sdk.PushManager;
import com.lanvara.appcommon.push.StpIntentService;
import com.lanvara.sdk.StpBaseApplication;
import com.lanvara.stpapp.push.MyPushMessageManager;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.reservoir.Reservoir;

import cn.feng.skin.manager.loader.SkinManager;

/**
 * The app's Application. The base class sets mApp, starts the HTTP stack and the push service.
 */
public class MyApplication extends StpBaseApplication {

    private static final String TAG = "MyApplication";

    /**
     * Size of the Reservoir disk cache that holds the home content per robot.
     */
    private static final long RESERVOIR_SIZE = 2 * 1024 * 1024;

    public static MyApplication getApp() {
        return (MyApplication) mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Reservoir.init(this, RESERVOIR_SIZE);
        } catch (Exception e) {
            Log.e(TAG, "Reservoir init failed", e);
        }
        SkinManager.getInstance().init(this);
        PushManager.getInstance().registerPushIntentService(this, StpIntentService.class);
        // A user still logged in from an earlier run gets the push bridge here; a new login sets
        // it up in LoginActivityPresenterImpl.
        if (AccountUtil.isLogin()) {
            MyPushMessageManager.getInstance().init(this);
        }
        MasterStateManager.getInstance().init();
    }
}
