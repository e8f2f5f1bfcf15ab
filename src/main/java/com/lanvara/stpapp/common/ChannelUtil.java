/*
 * Finds the app's distribution channel in the APK's application meta-data and caches the first
 * non-empty name in a static field. It derives a channel number from the last underscore-separated
 * part of that name. When the data is missing or unreadable, the AppConfig defaults are used.
 */
package com.lanvara.stpapp.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.stpapp.AppConfig;

/**
 * UMeng渠道号获取
 */

public class ChannelUtil {
    private static final String TAG = ChannelUtil.class.getSimpleName();


    /**
     * Shared by all callers; it stays empty while no channel is found, so each later call reads
     * the meta-data again.
     */
    private static String cachedChannelName = null;

    /**
     * 获取渠道名
     *
     * @param ctx 此处习惯性的设置为activit 实际上context 就可以
     */
    public static String getChannelName(Context ctx) {
        return getChannelName(ctx, AppConfig.APP_CHANNEL_NAME);
    }

    /**
     * 获取渠道号
     */
    public static int getChannelNumber(Context context) {
        int defaultVersionNumber = AppConfig.APP_CHANNEL_NUMBER;
        try {
            String channelNumberStr;
            String channelStr = getChannelName(context);
            if (!TextUtils.isEmpty(channelStr)) {
                // The number is the text after the last underscore: "store_12" splits to
                // ["store","12"] and yields 12, while a name with no underscore is parsed whole.
                String[] split = channelStr.split("_");
                channelNumberStr = split[split.length - 1];
                return Integer.parseInt(channelNumberStr);
            }
        } catch (Exception e) {
            // A last part that is not a number, such as "store", throws NumberFormatException and
            // ends at the default.
            e.printStackTrace();
        }

        return defaultVersionNumber;
    }

    /**
     * 获取渠道名
     *
     * @param ctx            此处习惯性的设置为activit 实际上context 就可以
     * @param defaultChannel 默认渠道名，当相应渠道未找到的时候，返回此渠道
     */
    public static String getChannelName(Context ctx, String defaultChannel) {
        if (!TextUtils.isEmpty(cachedChannelName)) {
            return cachedChannelName;
        }

        cachedChannelName = readChannelFromApk(ctx);
        if (TextUtils.isEmpty(cachedChannelName)) {
            return defaultChannel;
        }

        return cachedChannelName;
    }


    /**
     * 从apk的meta-data中读取渠道名
     */
    private static String readChannelFromApk(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String ret = null;
        if (appInfo != null && appInfo.metaData != null) {
            // A meta-data bundle without the channel key yields the AppConfig name instead of
            // null.
            ret = appInfo.metaData.getString("UMENG_CHANNEL", AppConfig.APP_CHANNEL_NAME);
            Log.d(TAG, "getChannelFromApk ret: " + ret);
        }
        return ret;
    }
}
