package com.lanvara.sdk.bean;

import android.text.TextUtils;

import com.lanvara.sdk.AccountUtil;

/**
 * Process-wide SDK state that is not stored: the push client id, kept until it can be sent with a
 * login.
 */
public class GlobalVars {

    private static String pushToken = "";

    /**
     * True while the SDK store holds a login token.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(AccountUtil.getToken());
    }

    public static String getPushToken() {
        return pushToken;
    }

    public static void setPushToken(String token) {
        pushToken = token;
    }
}
