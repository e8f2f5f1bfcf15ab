/*
 * One Gson instance, created at class load and shared by all callers.
 */
package com.lanvara.appcommon.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
