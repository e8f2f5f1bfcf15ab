/*
 * A Service that downloads an update APK, shows its progress in a notification, and opens the
 * package installer once the file's MD5 matches the expected one. launch passes the URL and MD5 as
 * extras. onStartCommand builds the progress notification and calls startDownload, unless the same
 * URL is already held in the static currentDownloadUrl. DownloadUtil callbacks then update the
 * notification: a percentage while downloading, a retry PendingIntent back to this service on
 * failure, and installApk on success. When they run to their end, the failure and install paths
 * clear currentDownloadUrl and stop the service, so a new launch can start over.
 */
package com.lanvara.stpapp.update.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.appcommon.util.MD5Util;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.download.DownloadUtil;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.push.NotifyUtil;
import com.lanvara.stpapp.update.other.UpdateUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;
import com.lanvara.stpapp.utils.Util;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;

public class UpdateDownloadService extends Service {
    private static final String TAG = UpdateDownloadService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private NotificationCompat.Builder notificationBuilder;
    /**
     * Replaced on every start command and compared in installApk; the failure retry intent carries
     * it forward.
     */
    private String expectedMd5;
    /**
     * Static so it outlives one service instance. It marks the URL being downloaded and blocks a
     * second start with that same URL until it is cleared.
     */
    private static String currentDownloadUrl;

    public static void launch(Context context, String url, String md5) {
        Intent intent = new Intent(context, UpdateDownloadService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_APP_DOWNLOAD_URL", url);
        intent.putExtra("extra_md5", md5);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // A null intent, as on a sticky restart, stops the service at once.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flag, startId);
        }
        String downloadUrl = intent.getStringExtra("EXTRA_APP_DOWNLOAD_URL");
        expectedMd5 = intent.getStringExtra("extra_md5");
        // The notification is rebuilt on every start, including a repeat start where no new
        // download begins.
        notificationBuilder = NotifyUtil.showProgressNotifier(getResources().getString(R.string.title_download_apk), getResources().getString(R.string.progress_start_download), true);
        Log.d(TAG, "currentDownloadingUrl:" + currentDownloadUrl + "     newUrl:" + downloadUrl);

        // The comparison is exact, so a URL that differs only by surrounding spaces counts as new,
        // even though startDownload trims it before use.
        if (!TextUtils.isEmpty(currentDownloadUrl) && currentDownloadUrl.equals(downloadUrl)) {
            Toaster.show(R.string.update_repeat_download_tips);
        } else {
            Toaster.show(R.string.update_tips);
            currentDownloadUrl = downloadUrl;
            startDownload();
        }
        return super.onStartCommand(intent, flag, startId);
    }

    private void startDownload() {
        final String apkPath = UpdateUtil.getUpdateApkFilePath();
        // An intent without the URL extra sets currentDownloadUrl to null, and this check then
        // returns without downloading.
        if (TextUtils.isEmpty(currentDownloadUrl)) {
            Log.d(TAG, "download apk url is null");
            return;
        }

        // The target path comes from UpdateUtil.getUpdateApkFilePath, the same method installApk
        // calls to find the file.
        DownloadUtil.download(this, currentDownloadUrl.trim(), "StpApp.apk", apkPath, new DownloadUtil.DownloadCallback() {
            public void success() {
                installApk(apkPath);
            }

            public void fail(HttpException exception, String msg) {
                try {
                    // An HTTP 500 failure takes its title from ErrorCodeData instead of the
                    // generic failure string.
                    if (exception != null && exception.getExceptionCode() == 500) {
                        // 服务器返回500
                        notificationBuilder.setContentTitle(ErrorCodeData.getErrorMsg(500));
                    } else {
                        Log.d(TAG, "download failed:" + msg + ";exception:" + (exception == null ? null : exception.getMessage() + ";" + exception.getExceptionCode()));

                        // Only a 416 whose message says the file was already downloaded gets the
                        // folder-permission title.
                        if (exception != null && exception.getExceptionCode() == 416 && exception.getMessage().contains("maybe the file has downloaded completely")) {
                            // 文件夹权限问题
                            notificationBuilder.setContentTitle(getString(R.string.progress_download_title_failed) + "," + "请确认是否打访问文件夹权限。");
                        } else {
                            notificationBuilder.setContentTitle(getString(R.string.progress_download_title_failed));
                        }
                    }

                    // Tapping the failure notification starts this service again with the same URL
                    // and MD5. The extras are copied here, before currentDownloadUrl is cleared
                    // below; reversing that order would put a null URL in the retry.
                    Intent intent = new Intent(BaseApplication.mApp, UpdateDownloadService.class);
                    intent.putExtra("EXTRA_APP_DOWNLOAD_URL", currentDownloadUrl);
                    intent.putExtra("extra_md5", expectedMd5);
                    // FLAG_UPDATE_CURRENT replaces the extras of any earlier pending intent that
                    // has this request code.
                    PendingIntent pendingIntent = PendingIntent.getService(BaseApplication.mApp, 105, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    notificationBuilder.setContentText(getString(R.string.progress_download_failed)).setProgress(0, 0, false).setContentIntent(pendingIntent);
                    NotifyUtil.mNotificationManager.notify(NotifyUtil.NOTIFIER_PROGRESS_ID, notificationBuilder.build());
                    currentDownloadUrl = null;
                    // Resetting the shared last-check time to 0 lets the next CheckUpdateService
                    // launch check again without waiting eight hours.
                    SharedPreferencesUtil.setLongValue(CheckUpdateService.PREF_KEY_LAST_CHECK_TIME, 0L);
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void downloading(long total, long current, boolean done) {
                // Progress is skipped while the total is unknown or zero, which also avoids a
                // division by zero.
                if (total > 0L && current >= 0) {
                    try {
                        // For example, 512 of 2048 gives 25; 10 of 5000 gives 0, which is raised
                        // to 1 below; any current above total is capped at 100.
                        long progress = current * 100 / total;
                        // 去掉大于100和0%情况
                        progress = progress > 100 ? 100 : progress;
                        progress = progress == 0 ? 1 : progress;
                        Log.d(TAG, "downloading apk,current progress:" + current + ",total progress:" + total + ",progress:" + progress);
                        notificationBuilder.setProgress(100, (int) progress, false);
                        notificationBuilder.setContentText(getString(R.string.progress_download_progree, "" + progress) + "%");
                        NotifyUtil.mNotificationManager.notify(NotifyUtil.NOTIFIER_PROGRESS_ID, notificationBuilder.build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    private void installApk(String apkPath) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String filepath = UpdateUtil.getUpdateApkFilePath();

            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, "com.lanvara.stpapp.provider", new File(filepath));
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(UpdateUtil.getUpdateApkFilePath())), "application/vnd.android.package-archive");
            }

            // The install intent is attached to the notification so that tapping it opens the
            // installer.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.setContentText(getString(R.string.update_app_success)).setProgress(0, 0, false).setContentIntent(contentIntent);
            NotifyUtil.mNotificationManager.notify(NotifyUtil.NOTIFIER_PROGRESS_ID, notificationBuilder.build());

            String mFileMD5 = MD5Util.getInstance().getFileHash(filepath);
            Log.d(TAG, "[" + TAG + "] local md5:" + mFileMD5 + " serverMD5:" + expectedMd5);

            // The comparison ignores case, so an upper-case server MD5 still matches a lower-case
            // local hash.
            if (new File(filepath).exists() && expectedMd5.equalsIgnoreCase(mFileMD5)) {
                if (Build.VERSION.SDK_INT >= 24) {
                    startActivity(intent);
                } else {
                    // Below API 24, installation goes through Util.installFile with the path that
                    // startDownload passed in.
                    Util.installFile(getApplicationContext(), apkPath);
                }
                Log.d(TAG, "[" + TAG + "] md5 match! go install!");
            } else {
                Log.d(TAG, "[" + TAG + "] md5 not match! delete!");
                Toaster.show("文件异常!");
                // A file whose hash does not match is deleted, so it is not installed later.
                new File(filepath).delete();
            }

            // Clearing the URL lets the same URL be downloaded again on a later launch.
            currentDownloadUrl = null;
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
