/*
 * Flags text holding characters outside a set of accepted UTF-16 ranges as containing emoji.
 */
package com.lanvara.stpapp.utils;

import android.text.TextUtils;

public class EmojiUtils {
    /**
     * 是否包含emoji表情
     *
     * @param content
     */
    public static boolean containsEmoji(String content) {
        // content must be non-null; an empty string skips both checks and returns false.
        int len = content.length();
        if (content.length() >= 1) {
            String lastStr = content.substring(content.length() - 1);
            // The smiley char sits inside the accepted range, so it is caught only when it is the
            // last character.
            if (TextUtils.equals("☺", lastStr))
                return true;
        }
        for (int i = 0; i < len; i++) {
            if (!isEmojiCharacter(content.charAt(i)))
                return true;
        }
        return false;
    }

    /**
     * 检查每一个字，是否是non emoji！包括空格也会被检测
     *
     * @param codePoint
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for accepted characters: 'A' (0x41) passes, while a surrogate half such as
        // 0xD83D matches no range, so containsEmoji returns true.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
