package com.lanvara.sdk.base.utils;

import android.text.TextUtils;

/**
 * Small text helpers of the SDK.
 */
public class Util {

    /**
     * The phone number without spaces, e.g. "138 0000 0000" gives "13800000000"; null for empty
     * input.
     */
    public static String getPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        return phone.replaceAll(" ", "");
    }
}
