package com.lanvara.stpapp;

import android.text.TextUtils;

/**
 * Robot models told apart by the appid the cloud reports for each master.
 */
public class AppConstant {

    /**
     * The appid of the default (bear) robot; the same placeholder the SDK uses.
     */
    public static final String APPID_BEAR = com.lanvara.sdk.SDKConfig.DEFAULT_APP_ID;

    public static final String APPID_PANDA = "YOUR_PANDA_APP_ID";

    public static final String APPID_DUCK = "YOUR_DUCK_APP_ID";

    public enum AppidType {
        BEAR, PANDA, DUCK, UNKNOWN
    }

    /**
     * An empty or unrecognised appid gives UNKNOWN, which the screens draw as the bear.
     */
    public static AppidType getAppidType(String appid) {
        if (TextUtils.isEmpty(appid)) {
            return AppidType.UNKNOWN;
        }
        if (APPID_PANDA.equals(appid)) {
            return AppidType.PANDA;
        }
        if (APPID_DUCK.equals(appid)) {
            return AppidType.DUCK;
        }
        if (APPID_BEAR.equals(appid)) {
            return AppidType.BEAR;
        }
        return AppidType.UNKNOWN;
    }
}
