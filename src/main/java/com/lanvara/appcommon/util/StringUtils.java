/*
 * Normalizes a colon-separated MAC address so every segment has at least two characters and the
 * whole result is lower case; empty or null input returns null.
 */
package com.lanvara.appcommon.util;

import android.text.TextUtils;

public class StringUtils {
    /**
     * Mac地址格式处理，冒号分隔
     *
     * @param mac android设备Mac地址
     * @return 格式化后的Mac字符串
     */
    public static String fillMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        // split drops trailing empty segments, so "a:B:" gives "0a:0b" and ":" gives ""; inner
        // empty segments become "00", so "1::ff" gives "01:00:ff"; segments longer than two
        // characters are kept whole.
        String[] macArr = mac.split(":");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < macArr.length; i++) {
            String macItem = "";
            if (TextUtils.isEmpty(macArr[i])) {
                macItem = "00";
            } else if (macArr[i].length() < 2) {
                macItem = "0" + macArr[i];
            } else {
                macItem = macArr[i];
            }

            if (TextUtils.isEmpty(buffer)) {
                buffer.append(macItem);
            } else {
                buffer.append(":");
                buffer.append(macItem);
            }
        }

        return buffer.toString().toLowerCase();
    }
}
