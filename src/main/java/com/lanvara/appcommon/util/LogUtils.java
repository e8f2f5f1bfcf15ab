/*
 * Debug logging behind a process-wide switch that starts off; callers can force a single message
 * through when the switch is off.
 */
package com.lanvara.appcommon.util;

import android.util.Log;

public class LogUtils {

    /**
     * Static, so one setLoggable call affects every caller in the process.
     */
    private static boolean loggable = false;

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static void d(String tag, String msg) {
        d(tag, msg, false);
    }

    /**
     * force logs even when logging is off.
     */
    public static void d(String tag, String msg, boolean force) {
        if (loggable || force) {
            Log.d(tag, msg);
        }
    }
}
