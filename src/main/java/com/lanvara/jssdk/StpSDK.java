package com.lanvara.jssdk;

import android.content.Context;

import com.lanvara.sdk.InitService;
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
     * The running application, or the context of a host that started through InitService.
     */
    public Context getContext() {
        return StpBaseApplication.getInstance() != null ? StpBaseApplication.getInstance()
                : InitService.getInstance();
    }
}
