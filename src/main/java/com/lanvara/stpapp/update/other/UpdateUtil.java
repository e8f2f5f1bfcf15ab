package com.lanvara.stpapp.update.other;

import android.os.Environment;

import java.io.File;

/**
 * Where the app update is downloaded: the shared downloads folder (the splash asks for
 * WRITE_EXTERNAL_STORAGE). It lies inside the FileProvider's external path, so the installer can
 * be given a content uri for it.
 */
public class UpdateUtil {

    private static final String APK_NAME = "StpApp.apk";

    public static String getUpdateApkFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, APK_NAME).getAbsolutePath();
    }
}
