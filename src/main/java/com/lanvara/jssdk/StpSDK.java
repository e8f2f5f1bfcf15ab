package com.lanvara.jssdk;

import android.content.Context;

import com.lanvara.sdk.StpBaseApplication;

/**
 * Entry of the JS-bridge SDK; its managers take their Context from here.
 */
public class StpSDK {
    private static final StpSDK instance = new StpSDK();

    public static StpSDK getInstance() {
        return instance;
    }

    /**
     * The running application.
     */
    public Context getContext() {
        return StpBaseApplication.getInstance();
    }
}
