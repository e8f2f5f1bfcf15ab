package com.lanvara.stpapp.update.other;

import android.content.Context;
import android.os.Environment;

import com.lanvara.stpapp.MyApplication;

import java.io.File;

/**
 * Where the app update is downloaded. The folder lies inside the FileProvider's external path,
 * so the installer can be given a content uri for it.
 */
public class UpdateUtil {

    private static final String APK_NAME = "StpApp.apk";

    public static String getUpdateApkFilePath() {
        Context context = MyApplication.mApp;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, APK_NAME).getAbsolutePath();
    }
}
