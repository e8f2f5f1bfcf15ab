/*
 * Starts a file download through the shared DownloadManager and passes its outcome to an optional
 * DownloadCallback. download first deletes any file already at savePath, then adds a task whose
 * RequestCallBack forwards progress, success and failure. On success it also drops every task
 * record with the same file name. Each step is wrapped in a try/catch that only prints the stack
 * trace, so nothing is thrown back to the caller.
 */
package com.lanvara.stpapp.download;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class DownloadUtil {

    /**
     * callback may be null, and each forwarding method checks for that. If an exception occurs
     * before the task is added, for example while deleting the old file, the callback is never
     * invoked.
     */
    public static void download(final Context context, String url,
                                final String fileName, String savePath,
                                final DownloadCallback callback) {
        try {
            deleteExistingFile(savePath);

            final DownloadManager downloadManager = DownloadManager
                    .getDownloadManager(context.getApplicationContext());
            //增加下载任务
            downloadManager.addNewDownload(url, fileName, savePath,
                    true,
                    false,
                    new RequestCallBack<File>() {

                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            try {
                                // On success, every task record with the same file name is
                                // removed, not only this task. The list is walked from the end so a
                                // removal does not shift entries not yet checked.
                                for (int index = downloadManager.getDownloadInfoListCount() - 1; index >= 0; index --) {
                                    try {
                                        final DownloadInfo downloadInfo = downloadManager.getDownloadInfo(index);
                                        if (fileName.equals(downloadInfo.getFileName())) {
                                            downloadManager.removeDownload(downloadInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                // Success is reported only after the cleanup loop. Exceptions
                                // inside the loop body are caught per entry, so one failing record
                                // does not stop the callback.
                                if (callback != null) {
                                    callback.success();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onFailure(HttpException error, String msg) {
                            try {
                                if (callback != null) {
                                    callback.fail(error, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The superclass hook runs first, then the three values are passed to the
                        // callback unchanged.
                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {
                            super.onLoading(total, current, isUploading);
                            if (callback != null) {
                                callback.downloading( total,  current,  isUploading);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the file at path if it exists, without checking the result of delete.
     */
    private static void deleteExistingFile(String path) {
        File sdFile = new File(path);
        if (sdFile.exists()) {
            sdFile.delete();
        }
    }

    /**
     * Receives the outcome of download. downloading reports progress updates, and fail receives
     * the request library's error and message as given.
     */
    public interface DownloadCallback {
        void success();

        void fail(HttpException error, String msg);

        void downloading(long total, long current, boolean isUploading);
    }

}
