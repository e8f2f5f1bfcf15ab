/*
 * Measures and deletes the app's locally stored data. The cache-size path adds up the internal
 * cache, the files directory and, when external storage is usable, the external cache directory,
 * then formats the byte count as megabytes with two decimals. clearAppCache empties those same
 * locations and resets one stored preference; it moves each directory aside under a timestamped
 * name before deleting its contents recursively. The clean* helpers remove only the direct
 * children of fixed app directories, while deleteFolderFile walks a tree bottom-up.
 */
package com.lanvara.stpapp;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {


    public static String getAppCacheSizeStr()
    {
        return getAppCacheSizeStr(getAppCacheSize());
    }

    /**
     * Returns null if formatting throws; getFormatSize itself only divides and rounds.
     */
    public static String getAppCacheSizeStr(long totalCacheSize)
    {
        String totalCacheSizeStr=null;
        try {
            totalCacheSizeStr = getFormatSize(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("DataCleanManager", "totalCacheSizeStr:" + totalCacheSizeStr);
        return totalCacheSizeStr ;
    }

    public static long getAppCacheSize()
    {
        // Each part starts at 0, and the total is added up only after all three are read, so an
        // exception part-way returns a total of 0.
        long dataCacheSize=0,extraCacheSize=0,fileDirSize=0,totalCacheSize=0 ;
        try {
            dataCacheSize = getFolderSize(BaseApplication.mApp.getCacheDir());
            fileDirSize=getFolderSize(BaseApplication.mApp.getFilesDir());
            // External storage counts when it is mounted, or when it is built in rather than
            // removable.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                //外部存储可用
                File externalCacheDir = BaseApplication.mApp.getExternalCacheDir();
                extraCacheSize=getFolderSize(externalCacheDir);
            }
            totalCacheSize=dataCacheSize+extraCacheSize+fileDirSize ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("DataCleanManager", "dataCacheSize:" + dataCacheSize + "   extraCacheSize:" + extraCacheSize + "  fileDirSize:" + fileDirSize);
        Log.d("DataCleanManager", "totalCacheSize:" + totalCacheSize);
        return totalCacheSize ;
    }

    public static void clearAppCache(){
        try {

            File dataCacheDir= BaseApplication.mApp.getCacheDir();
            deleteDirectory(dataCacheDir);
            File fileRootDir = BaseApplication.mApp.getFilesDir();
            deleteDirectory(fileRootDir);
            // Clears a stored response value as well as the files.
            SharedPreferencesUtil.setTtsNewResponseJson(null);
            //如果有外置存储(SD卡)
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                File externalCacheDir = BaseApplication.mApp.getExternalCacheDir();
                deleteDirectory(externalCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteDirectory(File oldPath){
        // The directory is first renamed to its path plus the current millisecond time, so the
        // original path is free at once and deletion works on the renamed copy; if the rename
        // fails, the new path does not exist and nothing is deleted.
        File toBeDeleteFile=new File(oldPath.getAbsolutePath()+System.currentTimeMillis());
        oldPath.renameTo(toBeDeleteFile);
        if (toBeDeleteFile.isDirectory()) {
            String[] children = toBeDeleteFile.list();
            //递归删除目录中的子目录下
            for (int i=0; children!=null &&i<children.length; i++)
            {
                File childFile=new File(toBeDeleteFile, children[i]);
                // Subdirectories recurse, so each of them is also renamed before it is cleared.
                if(childFile.isDirectory())
                    deleteDirectory(childFile);
                else if(!childFile.delete())
                    Log.d("deleteSDCardFolder", "DELETE FAIL");
            }
            // Removes the emptied directory; it stays if any child could not be deleted.
            toBeDeleteFile.delete();
        }
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void cleanInternalCache(Context context) {
        clearDirectoryContents(context.getCacheDir());
    }

    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     *
     * @param context
     */
    public static void cleanDatabases(Context context) {
        // The /data/data path is hard-coded and built from the package name rather than taken from
        // a Context directory method.
        clearDirectoryContents(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     * @param context
     */
    public static void cleanSharedPreference(Context context) {
        clearDirectoryContents(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param context
     * @param dbName
     */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     *
     * @param context
     */
    public static void cleanFiles(Context context) {
        clearDirectoryContents(context.getFilesDir());
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void cleanExternalCache(Context context) {
        // Unlike getAppCacheSize and clearAppCache, only a mounted state counts here.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            clearDirectoryContents(context.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。
     *
     * @param filePath
     */
    public static void cleanCustomCache(String filePath) {
        clearDirectoryContents(new File(filePath));
    }

    /**
     * 清除本应用所有的数据
     *
     * @param context
     * @param filepath
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        // Called with no extra paths, the varargs array is empty, not null; null arrives only when
        // passed explicitly.
        if (filepath == null) {
            return;
        }
        for (String filePath : filepath) {
            cleanCustomCache(filePath);
        }

    }

    /***
     * 删除目录下的直接子文件(不递归)
     * @param directory
     */
    private static void clearDirectoryContents(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        // Only direct children are deleted; File.delete fails on a non-empty directory, so
        // subdirectories with contents remain.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File file : children) {
                file.delete();
            }
        }

    }

    /**
     * 获取某个目录文件大小,不包含该目录的大小
     *
     * @param folder 目录
     * @return 文件大小
     * @throws Exception
     */
    public static long getFolderSize(File folder) throws Exception {
        long foldersize = 0;
        try {
            // listFiles returns null for a non-directory or on an I/O error, so those count as 0;
            // a null folder throws inside the try and also yields 0.
            File[] filelist = folder.listFiles();
            for (int i = 0; filelist != null && i < filelist.length; i++)
            {
                if (filelist[i].isDirectory())
                    foldersize += getFolderSize(filelist[i]);
                else
                    foldersize += filelist[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return foldersize;
    }

    /**
     * 清空某个文件夹;
     * @param filePath   文件夹地址
     * @param deleteThisPath 是否删除当前目录
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath))
        {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; files!=null && i < files.length; i++) {
                        // Children are removed first with deleteThisPath true, so a whole subtree
                        // is cleared before its parent is tried.
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }

                // With false, only the top-level path is kept; its contents are still removed.
                if (deleteThisPath)
                {
                    if (!file.isDirectory()) { //如果是文件，删除
                        file.delete();
                    }
                    else { //目录
                        File files[] = file.listFiles();
                        // A directory is deleted only if emptying it worked, that is, listFiles
                        // now returns an empty array.
                        if (files!=null && files.length == 0) { //目录为空，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 将double类型数据保留两位小数，并转换为兆单位
     * @param fileS 文件大小
     * @return
     */
    public static String getFormatSize(double fileS) {
        double kiloByte = fileS / 1024;
        double megaByte = kiloByte / 1024;

        // Going through Double.toString gives BigDecimal the shortest decimal form of the double,
        // and HALF_UP then rounds to two places: 1572864 bytes is 1536 KB, which is 1.5 MB, giving
        // "1.50MB".
        BigDecimal bg = new BigDecimal(Double.toString(megaByte));
        String result = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() ;
        return result+"MB";
    }

    /**
     * 调用此方法自动计算指定文件夹的大小
     * @param filePath 文件路径
     * @return 计算好的以MB为单位的字符串
     * @throws Exception
     */
    public static String getCacheSize(File filePath) throws Exception {
        return getFormatSize(getFolderSize(filePath));
    }
}
