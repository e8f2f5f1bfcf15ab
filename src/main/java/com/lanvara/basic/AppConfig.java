/*
 * Holds mutable static app settings; the channel number starts at the default channel.
 */
package com.lanvara.basic;

public class AppConfig {
    public static int APP_DEFAULT_CHANNEL_NUMBER = 10000;
    public static int CLIENT_VERSION_CODE = 1300;
    public static int APP_CHANNEL_NUMBER = APP_DEFAULT_CHANNEL_NUMBER;
}
