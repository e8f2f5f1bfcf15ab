/*
 * Plain holder for one download: the source URL, the file name and save path, the resume and
 * rename flags passed to the download call, and the HttpHandler that runs it. DownloadManager
 * fills every field before it adds the task to its list, and it later reads the handler to decide
 * whether to cancel.
 */
package com.lanvara.stpapp.download;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * One download task kept by DownloadManager: where it comes from, where it goes and the handler
 * running it.
 */
public class DownloadInfo {

    private String downloadUrl;
    private String fileName;
    private String fileSavePath;
    /**
     * Both flags are handed unchanged to HttpUtils.download by DownloadManager.
     */
    private boolean autoResume;
    private boolean autoRename;
    /**
     * Set once the download has started. DownloadManager checks it for null and for its state
     * before cancelling.
     */
    private HttpHandler<File> handler;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }
}
