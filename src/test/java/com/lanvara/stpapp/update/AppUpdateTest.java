/*
 * Runs the app update flow under Robolectric: the update check, the upgrade dialog it opens, and
 * the download service with its progress notification and installer intent. Services and
 * activities are only recorded when started, so start and next pick each recorded intent and run
 * or build it by hand. CloudStandIn logs every request, and the counts from requests show whether
 * a check or a robot update was sent. The forced-version test edits the shared catalog under its
 * lock and restores it in finally, so the other tests see it unchanged.
 */
package com.lanvara.stpapp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.splash.ui.activity.SplashActivity;
import com.lanvara.stpapp.update.other.UpdateUtil;
import com.lanvara.stpapp.update.service.CheckUpdateService;
import com.lanvara.stpapp.update.service.UpdateDownloadService;
import com.lanvara.stpapp.update.ui.activity.UpgradeDialogActivity;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Supplier;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * The app update: the check the splash forces and home repeats at most every 8 h, the dialog it
 * opens, and the download with its progress notification, MD5 check and install.
 */
public class AppUpdateTest extends AppTest {
    /**
     * The cast lets shadowOf return the application shadow used for permissions and started
     * intents.
     */
    private final Application app = (Application) context;

    /** The app keeps a login in memory from the test before: each test starts with nobody logged in. */
    @Test
    public void theSplashCheckOffersTheNewVersionAndNowDownloadsAndInstallsIt() {
        // These permissions are granted before the splash is built, so the flow below does not
        // depend on whether a permission is asked for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_SMS);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // A dialog that is still showing after the splash is confirmed to get past it; when none
        // is showing, nothing is clicked.
        Dialog guide = ShadowDialog.getLatestDialog();
        if (guide != null && guide.isShowing()) {
            guide.findViewById(R.id.confirm).performClick();
        }
        Intent check = next(() -> shadowOf(app).getNextStartedService(), CheckUpdateService.class);
        start(CheckUpdateService.class, check);

        UpgradeDialogActivity dialog = Robolectric.buildActivity(UpgradeDialogActivity.class,
                next(() -> shadowOf(app).getNextStartedActivity(), UpgradeDialogActivity.class)).setup().get();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("新增消息中心；优化绘本详情。", ((TextView) shown.findViewById(R.id.message)).getText().toString());
        shown.findViewById(R.id.confirm).performClick();
        // Confirming finishes the dialog activity and starts the download service, which is run on
        // the next line.
        assertTrue(dialog.isFinishing());
        start(UpdateDownloadService.class, next(() -> shadowOf(app).getNextStartedService(), UpdateDownloadService.class));
        assertEquals(context.getString(R.string.update_tips), ShadowToast.getTextOfLatestToast());

        // The installer intent names no component, so it is found with a null target.
        Intent install = next(() -> shadowOf(app).getNextStartedActivity(), null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.lanvara.stpapp.provider/external/Download/StpApp.apk", install.getDataString());
        // Notification 105 ends with the success text once the install intent has been started.
        assertEquals(context.getString(R.string.update_app_success), text(progress()));
    }

    @Test
    public void homeChecksAtMostEvery8HoursAndNowAlsoUpdatesTheRobot() {
        State.User me = cloudUser(newPhone(), "abc123");
        cloudRobot(me);
        assertEquals("home", logIn(me.phone, "abc123"));
        // Seven hours since the last check is under the 8-hour limit, so no request is sent and
        // the count stays at asked.
        SharedPreferencesUtil.setLongValue(CheckUpdateService.PREF_KEY_LAST_CHECK_TIME, System.currentTimeMillis() - 7 * 3600_000L);
        int asked = updateRequests();
        CheckUpdateService.launch(context, false, false);
        start(CheckUpdateService.class, shadowOf(app).getNextStartedService());
        assertEquals(asked, updateRequests());

        // Nine hours is over the limit, so exactly one update request follows.
        SharedPreferencesUtil.setLongValue(CheckUpdateService.PREF_KEY_LAST_CHECK_TIME, System.currentTimeMillis() - 9 * 3600_000L);
        CheckUpdateService.launch(context, false, false);
        start(CheckUpdateService.class, shadowOf(app).getNextStartedService());
        Robolectric.buildActivity(UpgradeDialogActivity.class,
                next(() -> shadowOf(app).getNextStartedActivity(), UpgradeDialogActivity.class)).setup();
        assertEquals(asked + 1, updateRequests());

        int robotUpdates = requests("/robot/mainctrls/device update");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The robot update is sent asynchronously after the click, so the test waits for the count
        // to rise by one.
        waitFor(() -> requests("/robot/mainctrls/device update") == robotUpdates + 1);
    }

    @Test
    public void aForcedVersionOffersNoLater() {
        JsonObject forced = new JsonObject();
        forced.addProperty("appId", "aie.app");
        forced.addProperty("name", "com.lanvara.stpapp");
        forced.addProperty("verCode", 99);
        forced.addProperty("verName", "9.9.0");
        forced.addProperty("force", true);
        // The catalog is shared with CloudStandIn's request handling, so it is changed only while
        // holding its lock; finally removes the entry even when the check fails.
        synchronized (CloudStandIn.state()) {
            CloudStandIn.state().catalog.getAsJsonArray("appVersions").add(forced);
        }
        try {
            CheckUpdateService.launch(context, true, false);
            start(CheckUpdateService.class, shadowOf(app).getNextStartedService());
            Robolectric.buildActivity(UpgradeDialogActivity.class,
                    next(() -> shadowOf(app).getNextStartedActivity(), UpgradeDialogActivity.class)).setup();
        } finally {
            synchronized (CloudStandIn.state()) {
                CloudStandIn.state().catalog.getAsJsonArray("appVersions").remove(forced);
            }
        }

        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.update_app_force), ((TextView) shown.findViewById(R.id.message)).getText().toString());
        // A forced version hides the cancel button, so the dialog offers no "later".
        assertEquals(View.GONE, shown.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void aFileWhoseMd5DiffersIsDeletedAndNotInstalled() {
        // The given MD5 does not match the served file, which the checks below rely on.
        download(CloudStandIn.site() + "/files/apk/com.lanvara.stpapp-1.1.0.apk", "00000000000000000000000000000000");

        waitFor(() -> "文件异常!".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed check the downloaded file is removed and no installer intent is started.
        assertFalse(new File(UpdateUtil.getUpdateApkFilePath()).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadLeavesTheRetryNotification() {
        // A URL that the download cannot fetch, so it ends in the failed state.
        String url = CloudStandIn.site() + "/ota/missing.apk";
        download(url, "0123");

        waitFor(() -> context.getString(R.string.progress_download_failed).equals(text(progress())));
        // The notification's tap intent starts UpdateDownloadService again with the same URL and
        // MD5 extras, so a tap retries the same download.
        Intent retry = shadowOf(progress().contentIntent).getSavedIntent();
        assertEquals(UpdateDownloadService.class.getName(), retry.getComponent().getClassName());
        assertEquals(url, retry.getStringExtra("EXTRA_APP_DOWNLOAD_URL"));
        assertEquals("0123", retry.getStringExtra("extra_md5"));
    }

    private void download(String url, String md5) {
        UpdateDownloadService.launch(context, url, md5);
        start(UpdateDownloadService.class, shadowOf(app).getNextStartedService());
    }

    /** Runs a started service as the system does: created, then handed its intent. */
    private static void start(Class<? extends Service> service, Intent intent) {
        // The service is created and then handed the intent with flags 0 and start id 1; idling
        // the main looper runs the work it posted.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the next intent started for that class (for no class, an implicit one, when null),
     * skipping others: the login screen that the robot update's token-timeout logout opens may come
     * before or after the installer's intent.
     */
    private static Intent next(Supplier<Intent> started, Class<?> target) {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each get removes the intent it returns, so intents skipped here are gone for later
            // calls.
            for (Intent i = started.get(); i != null; i = started.get()) {
                // A null target matches only implicit intents; otherwise the component's class
                // name must match exactly.
                if (target == null ? i.getComponent() == null
                        : i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private int updateRequests() {
        // Idling first runs pending main-thread work, so requests it starts are sent before
        // counting.
        ShadowLooper.idleMainLooper();
        return requests("/ota/api/version/update");
    }

    private static int requests(String call) {
        // A prefix match also counts requests that carry more after the path, such as a method or
        // body.
        return (int) CloudStandIn.requests().stream().filter(r -> r.startsWith(call)).count();
    }

    private Notification progress() {
        // Reads the notification posted under id 105, or null when there is none.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(105);
    }

    private static String text(Notification notification) {
        // String.valueOf turns a missing text into the string "null", while a missing notification
        // gives null.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
