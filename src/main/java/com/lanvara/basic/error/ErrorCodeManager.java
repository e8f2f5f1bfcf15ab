package com.lanvara.basic.error;

import android.util.SparseArray;

/**
 * Messages for the codes the HTTP layer itself reports. Server codes are not listed here, so for
 * them the server's own msg (or the app's table) is used.
 */
public class ErrorCodeManager {

    private static final SparseArray<String> errorMsgs = new SparseArray<>();

    static {
        errorMsgs.put(-5001, "当前网络不可用");
        errorMsgs.put(-1, "网络连接失败，请稍后重试");
    }

    /**
     * Returns null for a code this layer does not know.
     */
    public static String getErrorMsg(int code) {
        return errorMsgs.get(code);
    }
}
