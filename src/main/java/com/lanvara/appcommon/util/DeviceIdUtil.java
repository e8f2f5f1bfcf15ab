/*
 * Returns an id for this installation, made from a random UUID on the first call and stored in
 * private preferences so that later calls return the same text.
 */
package com.lanvara.appcommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this installation, made once and kept in the app's preferences.
 */
public class DeviceIdUtil {

    private static final String PREFS = "device_id";
    private static final String KEY = "id";

    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            // With the dashes removed, the id is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk in the background; the in-memory preferences already hold the
            // id for the next call.
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
