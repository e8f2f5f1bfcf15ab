package com.lanvara.stpapp.download;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's download tasks in memory and runs each through xUtils' HttpUtils. One instance
 * per process.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();

    private DownloadManager() {
    }

    /**
     * The context is accepted for callers' sake; the tasks need none.
     */
    public static synchronized DownloadManager getDownloadManager(Context appContext) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized int getDownloadInfoListCount() {
        return downloadInfoList.size();
    }

    public synchronized DownloadInfo getDownloadInfo(int index) {
        return downloadInfoList.get(index);
    }

    /**
     * Starts downloading url into target at once and records the task; progress and the result go
     * to callback.
     */
    public synchronized void addNewDownload(String url, String fileName, String target,
                                            boolean autoResume, boolean autoRename,
                                            RequestCallBack<File> callback) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(url);
        downloadInfo.setFileName(fileName);
        downloadInfo.setFileSavePath(target);
        downloadInfo.setAutoResume(autoResume);
        downloadInfo.setAutoRename(autoRename);
        HttpUtils http = new HttpUtils();
        HttpHandler<File> handler = http.download(url, target, autoResume, autoRename, callback);
        downloadInfo.setHandler(handler);
        downloadInfoList.add(downloadInfo);
    }

    /**
     * Stops the task if it is still running and forgets it. A finished task is only forgotten.
     */
    public synchronized void removeDownload(DownloadInfo downloadInfo) {
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler != null && !handler.isCancelled()
                && handler.getState() != HttpHandler.State.SUCCESS
                && handler.getState() != HttpHandler.State.FAILURE) {
            handler.cancel();
        }
        downloadInfoList.remove(downloadInfo);
    }
}
