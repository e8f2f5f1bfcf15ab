/*
 * Builds and posts the app's system notifications through one NotificationManager taken from the
 * application at class load. showNotificationWithIntent wraps a target intent, or a default one,
 * in a PendingIntent keyed by the notification id. showAccountNotification first picks that target
 * from login and device state, while showOnlyNotification and showProgressNotifier post
 * notifications with no tap target. Posting again under the same id replaces the earlier
 * notification, so the choice of id constant decides what overwrites what.
 */
package com.lanvara.stpapp.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.model.data.Msg;
import com.lanvara.stpapp.utils.AccountUtil;

public class NotifyUtil {
    /**
     * Shared by the lower-power, admin-changed and account notifications, so each of them replaces
     * whichever of them is showing.
     */
    public final static int NOTIFIER_NOMAL_ID = 100;

    public final static int NOTIFIER_REQ_BIND_ID = 102;
    public final static int NOTIFIER_SOS_ID = 103;
    public final static int NOTIFIER_VIDEO_ID = 104;
    public final static int NOTIFIER_PROGRESS_ID = 105;
    public final static int NOTIFIER_FAMILY_DYNAMICS_ID = 106;
    public final static int NOTIFIER_MSG_ID = 107;

    /**
     * Read at class load, so MyApplication.mApp must already be set when NotifyUtil is first used.
     */
    public static final NotificationManager mNotificationManager =
            (NotificationManager) MyApplication.mApp.getSystemService(Context.NOTIFICATION_SERVICE);

    private static Handler mainHandler;
    private static boolean notifyEnabled;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        notifyEnabled = true;
    }

    /**
     * Not logged in opens the login screen. Logged in opens the home page when isBindBind is true
     * or any master exists, and the add-device screen otherwise: logged in, isBindBind false and
     * getMasterCount() 0 gives PreAddDeviceActivity.
     */
    public static void showAccountNotification(Msg msg, boolean isBindBind) {
        Intent jumpIntent;
        if (!AccountUtil.isLogin()) {
            jumpIntent = new Intent(MyApplication.mApp, LoginActivity.class);
        } else {
            if (isBindBind || AccountUtil.getMasterCount() > 0) {
                jumpIntent = new Intent(MyApplication.mApp, HomePageActivity.class);
                jumpIntent.putExtra("EXTRA_NEED_REFRESH", true);
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                jumpIntent.putExtra("ACTIVITY_FORM_SERVICE", "com.lanvara.stp.action.receiver.inviteMember");
            } else {
                jumpIntent = new Intent(MyApplication.mApp, PreAddDeviceActivity.class);
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        NotifyUtil.showNotificationWithIntent(msg, jumpIntent, NotifyUtil.NOTIFIER_NOMAL_ID);
    }

    public static void showIMMessageNotification(Context context, Msg msg) {
    }

    /**
     * Posts a determinate bar at 0 of 100 under NOTIFIER_PROGRESS_ID and returns the builder, so
     * the caller can set progress and notify again with that id; a failure returns null. When not
     * cancellable it is ongoing and cannot be swiped away.
     */
    public static NotificationCompat.Builder showProgressNotifier(String title, String message, boolean isCancelEnable) {
        NotificationCompat.Builder builder = null;
        try {
            builder = new NotificationCompat.Builder(BaseApplication.mApp);
            builder.setContentTitle(title).setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(isCancelEnable)
                    .setOngoing(!isCancelEnable)
                    .setSmallIcon(getSmallIconRes())
                    .setProgress(100, 0, false);

            Notification notification = builder.build();
            mNotificationManager.notify(NOTIFIER_PROGRESS_ID, notification);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return builder;
    }

    /**
     * A null jumpIntent gets a default target: the home page if a master exists, the add-device
     * page otherwise. EXTRA_MASTER_ID from msg and EXTRA_NEED_REFRESH are then added to whichever
     * intent is used. Any exception, including one from a null msg, is printed and no notification
     * is posted.
     */
    public static void showNotificationWithIntent(Msg msg, Intent jumpIntent, int notifyId) {
        try {
            if (jumpIntent == null) {
                if (AccountUtil.getMasterCount() == 0) {
                    jumpIntent = new Intent(MyApplication.mApp, PreAddDeviceActivity.class);
                    // setFlags replaces every flag on this intent with CLEAR_TOP alone.
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    jumpIntent = new Intent(MyApplication.mApp, HomePageActivity.class);
                }
            }
            jumpIntent.putExtra("EXTRA_MASTER_ID", msg.getMasterId());
            jumpIntent.putExtra("EXTRA_NEED_REFRESH", true);
            // With notifyId as the request code and FLAG_UPDATE_CURRENT, a later call using the
            // same id and an equal intent updates the extras of the earlier PendingIntent rather
            // than creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(BaseApplication.mApp, notifyId, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.mApp);
            builder.setContentTitle(BaseApplication.mApp.getString(R.string.title_notify_t)).setTicker(msg.getContent())
                    .setContentText(msg.getContent())
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)
                    .setDefaults(-1).setSmallIcon(getSmallIconRes());

            Notification notification = builder.build();
            // Assigning flags replaces everything the builder set with FLAG_AUTO_CANCEL alone, and
            // that flag is what makes a tap dismiss the notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(notifyId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts text with no tap action under NOTIFIER_SOS_ID, so each call replaces the previous one;
     * exceptions are printed and dropped.
     */
    public static void showOnlyNotification(String content) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.mApp);
            builder.setContentTitle(BaseApplication.mApp.getString(R.string.title_notify_t)).setTicker(content)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(-1)
                    .setSmallIcon(getSmallIconRes());

            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(NOTIFIER_SOS_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every notification this app has posted, progress ones included.
     */
    public static void clearAllNotify() {
        mNotificationManager.cancelAll();
    }

    public static void clearNotify(int notifyId) {
        mNotificationManager.cancel(notifyId);
    }

    private static int getSmallIconRes() {
        return R.drawable.stp_launcher_icon;
    }

}
