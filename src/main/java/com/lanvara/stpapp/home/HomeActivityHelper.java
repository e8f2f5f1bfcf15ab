/*
 * Keeps one process-wide helper that tracks open activities through weak references and listens
 * for app broadcasts that reset the screen stack. Callers add and remove activities. The list is
 * static, shared by every instance, and created on the first add. Once registerGlobalReceiver has
 * run, a showLogin, showHome or bind_ble_device broadcast finishes every tracked activity except
 * those of the matching type. The other-login action shows a message and logs out through the
 * stored context.
 */
package com.lanvara.stpapp.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import android.os.Build;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.utils.PlusUtil;
import com.lanvara.stpapp.utils.Toaster;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 首页管理类
 */
public class HomeActivityHelper {
    private static final String TAG = HomeActivityHelper.class.getSimpleName();
    /**
     * Created once by getInstance. It keeps whichever context was passed on the first call, and
     * later calls ignore their argument.
     */
    private static HomeActivityHelper mHomeActivityHelper;
    private Context mContext;
    /**
     * Static, so a second registerGlobalReceiver call replaces the reference to the earlier
     * receiver.
     */
    private static GlobalReceiver mGlobalReceiver;
    /**
     * Weak references let a finished activity be garbage-collected even if it was never removed.
     * Such entries then return null from get() and are pruned by the receiver.
     */
    private static List<WeakReference<Activity>> mRunningActivities;

    private HomeActivityHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Synchronized so two threads cannot both see null and each create a helper.
     */
    public static synchronized HomeActivityHelper getInstance(Context context) {
        if (mHomeActivityHelper == null) {
            mHomeActivityHelper = new HomeActivityHelper(context);
        }
        return mHomeActivityHelper;
    }

    /**
     * Returns the shared list itself, so callers see and can change the live tracking state. It is
     * null until the first add.
     */
    public List<WeakReference<Activity>> getRunningActivities() {
        return mRunningActivities;
    }

    /**
     * Compares by identity, so this is true only for the very same Activity object, not for a
     * recreated one.
     */
    public boolean checkRunningActivity(Activity activity) {
        // The list holds weak references, so compare the referenced activities
        for (WeakReference<Activity> activityWeakReference : mRunningActivities) {
            if (activityWeakReference.get() == activity) {
                return true;
            }
        }
        return false;
    }

    public void addRunningActivity(Activity activity) {
        if (mRunningActivities == null) {
            mRunningActivities = new ArrayList<>();
        }
        // Removing first keeps at most one entry per activity. Adding the same activity twice
        // leaves a single reference, moved to the end of the list.
        removeRunningActivity(activity);
        mRunningActivities.add(new WeakReference<Activity>(activity));
    }

    public void removeRunningActivity(Activity activity) {
        if (mRunningActivities != null) {
            // Loops over a copy because removing from the list while iterating it directly would
            // throw ConcurrentModificationException.
            for (WeakReference<Activity> activityWeakReference : new ArrayList<>(mRunningActivities)) {
                if (activityWeakReference.get() == activity) {
                    mRunningActivities.remove(activityWeakReference);
                }
            }
        }
    }

    public void registerGlobalReceiver() {
        mGlobalReceiver = new GlobalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanvara.stp.action.showHome");
        filter.addAction("com.lanvara.stp.action.showLogin");
        filter.addAction("com.lanvara.stp.action.receiver.netChanged");
        filter.addAction("com.lanvara.stp.action.token.has_other_login");
        filter.addAction("com.lanvara.stp.action.receiver.bind_ble_device");
        // From API 33, RECEIVER_NOT_EXPORTED means broadcasts sent by other apps are not delivered
        // to this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mGlobalReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mGlobalReceiver, filter);
        }
    }

    private class GlobalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.i(TAG, "GlobalReceiver onReceive action:" + intent.getAction());
                // The three actions share one loop and differ only in which activity type
                // survives. For example, on showHome with a LoginActivity and a HomePageActivity
                // tracked, the login screen is removed and finished and the home page stays.
                if ("com.lanvara.stp.action.showLogin".equals(intent.getAction())
                        || "com.lanvara.stp.action.showHome".equals(intent.getAction())
                        || "com.lanvara.stp.action.receiver.bind_ble_device".equals(intent.getAction())) {
                    if (mRunningActivities != null && !mRunningActivities.isEmpty()) {
                        // The copy lets entries be removed from mRunningActivities during the
                        // loop.
                        List<WeakReference<Activity>> runningActivities = new ArrayList<>(mRunningActivities);
                        for (WeakReference<Activity> activityWeakReference : runningActivities) {
                            Activity activity = activityWeakReference.get();
                            // A cleared reference means the activity was already collected, so its
                            // stale entry is dropped.
                            if (activity == null) {
                                mRunningActivities.remove(activityWeakReference);
                                continue;
                            }
                            if ("com.lanvara.stp.action.showLogin".equals(intent.getAction())) {
                                if (activity instanceof LoginActivity) {
                                    Log.i(TAG, "keep LoginActivity");
                                    continue;
                                }
                            }
                            if ("com.lanvara.stp.action.showHome".equals(intent.getAction())) {
                                if (activity instanceof HomePageActivity) {
                                    Log.i(TAG, "keep HomePageActivity");
                                    continue;
                                }
                            }
                            if ("com.lanvara.stp.action.receiver.bind_ble_device".equals(intent.getAction())) {
                                if (activity instanceof PreConnectActivity) {
                                    Log.i(TAG, "keep PreConnectActivity");
                                    continue;
                                }
                            }
                            // The entry is removed before finish(), so the list no longer holds it
                            // even if finish throws.
                            try {
                                mRunningActivities.remove(activityWeakReference);
                                activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if ("com.lanvara.stp.action.token.has_other_login".equals(intent.getAction())) {
                    // The extra defaults to false, so an intent without it shows the other-login
                    // message.
                    boolean isLogoff = intent.getBooleanExtra("EXTRA_LOGOFF", false);
                    Log.i(TAG, "receive ACTION_BROADCAST_TOKEN_HAS_OTHER_LOGIN isLogoff: " + isLogoff);
                    Toaster.show(isLogoff?R.string.register_phone_not_regist:R.string.token_has_other_login);
                    // Logout uses the context stored by the first getInstance call, cast to
                    // Activity.
                    PlusUtil.logout((Activity) mContext, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
