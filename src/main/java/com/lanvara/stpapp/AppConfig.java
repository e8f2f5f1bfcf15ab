package com.lanvara.stpapp;

/**
 * App-wide settings. WINDOW_WIDTH and WINDOW_HEIGHT start at 0 and are filled once by
 * ViewUtil.initSize.
 */
public class AppConfig {

    public static int WINDOW_WIDTH;

    public static int WINDOW_HEIGHT;

    public static final String CHARSET_UTF_8 = "UTF-8";

    /**
     * Channel used when the APK carries no UMENG_CHANNEL meta-data.
     */
    public static String APP_CHANNEL_NAME = "official";

    public static int APP_CHANNEL_NUMBER = com.lanvara.basic.AppConfig.APP_DEFAULT_CHANNEL_NUMBER;

    /**
     * Shown on the about screen; kept equal to the manifest's versionName.
     */
    public static String CLIENT_VERSION_NAME = "1.0.0";
}
