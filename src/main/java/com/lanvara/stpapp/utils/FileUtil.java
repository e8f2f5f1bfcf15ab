package com.lanvara.stpapp.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lanvara.stpapp.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App file locations. Photos live in the app's external pictures folder, which the FileProvider
 * (external-files-path ".", also inside external-path ".") can share with the camera.
 */
public class FileUtil {

    private static final String SERIAL_DIR = "serial";
    private static final String OLD_SERIAL_DIR = "stpapp/serial";

    /**
     * Serialized stores of this version (the saved login among them), in a private app folder of
     * their own that clearing the cache (files and cache folders) does not reach. Ends with "/".
     */
    public static String getNewSerialPath() {
        File dir = MyApplication.mApp.getDir(SERIAL_DIR, Context.MODE_PRIVATE);
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Where earlier versions kept the serialized stores, on the shared storage. Ends with "/"; it
     * is only read.
     */
    public static String getOldSerialPath() {
        return new File(Environment.getExternalStorageDirectory(), OLD_SERIAL_DIR).getAbsolutePath()
                + File.separator;
    }

    /**
     * A new, not yet existing file for a camera shot or a cropped image.
     */
    public static File getNewPhotoFile() {
        return new File(getPhotoDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A new jpg file for a compressed copy of a picked or taken photo.
     */
    public static File getPhotoFilename() {
        String name = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(getPhotoDir(), name + ".jpg");
    }

    /**
     * The lower-case extension of a path without the dot, e.g. "jpg"; "" when there is none.
     */
    public static String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * Photo types the avatar upload accepts.
     */
    public static boolean allowablePhoto(String type) {
        return "jpg".equals(type) || "jpeg".equals(type) || "png".equals(type)
                || "bmp".equals(type) || "webp".equals(type);
    }

    private static File getPhotoDir() {
        Context context = MyApplication.mApp;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
