/*
 * Shared constants: language codes, intent extra keys, a question length limit, HTTP timeouts in
 * milliseconds and the voice cache path. The path is computed when the class first loads, so
 * MyApplication.mApp must already be set by then.
 */
package com.lanvara.stpapp.utils;

import com.lanvara.sdk.base.utils.Util;
import com.lanvara.stpapp.MyApplication;

import java.io.File;

/**
 * Static variables
 *
 */
public class Contents {
    public static final String CHINA_LANG = "zh";
    public static final String EN_LANG = "en";
    public static final String VOICE_CACHE_DIR = Util.getCacheDir(MyApplication.mApp)
            + File.separator + "voice" + File.separator;
    public static final int QUESTION_MAX_LENGTH = 60;

    public static final String EXTRA_CURRENT_ITEM = "EXTRA_CURRENT_ITEM";
    public static final String EXTRA_URLS = "EXTRA_URLS";
    public static final String EXTRA_RESPONSELIST_DATA = "EXTRA_RESPONSELIST_DATA";

    public static final int HTTP_TIMEOUT_SOCKET = 60 * 1000;
    public static final int HTTP_TIMEOUT_CONNECTION = 30 * 1000;
}
