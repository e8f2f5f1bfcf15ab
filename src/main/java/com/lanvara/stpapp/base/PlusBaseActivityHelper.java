/*
 * Per-activity helper that keeps a list of live activities shared by every instance, and registers
 * two broadcast receivers for its activity. The base receiver handles app-wide navigation and
 * network changes: showLogin finishes every activity except login screens, and showHome finishes
 * every activity except home. The dialog receiver shows token-expiry, other-login and member
 * dialogs. The token dialogs appear only in the activity last added to the shared list, and
 * closing them logs out. PlusBaseActivity drives all registration and list calls from its
 * lifecycle.
 */
package com.lanvara.stpapp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.account.ui.activity.RegisterInputVCodeActivity;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.NetworkUtil;
import com.lanvara.stpapp.utils.PlusUtil;

import java.util.LinkedList;

public class PlusBaseActivityHelper {

    /**
     * Set while the token-timeout dialog exists; its dismiss listener clears it again.
     */
    public CustomDialog mTokenTimeoutDialog;

    public CustomDialog mTokenHasOtherLoginDialog;


    /**
     * Static, so every helper sees the same list; order is the order of the latest
     * addRunningActivity calls, so the last element is treated as the top screen.
     */
    private static LinkedList<Activity> runningActivities;
    private Activity activity;
    private BaseReceiver dialogReceiver;
    private BaseReceiver baseReceiver;


    public PlusBaseActivityHelper() {
    }

    /**
     * Returns the shared list itself, not a copy, and null before the first add.
     */
    public LinkedList<Activity> getRunningActivities() {
        return runningActivities;
    }

    /**
     * Reads the shared list directly, so it needs a prior addRunningActivity call.
     */
    public boolean checkRunningActivity(Activity activity) {
        return runningActivities.contains(activity);
    }

    public void addRunningActivity(Activity activity) {
        if (runningActivities == null)
            runningActivities = new LinkedList<>();
        // Removing first keeps each activity in the list at most once and moves it to the end: [A,
        // B] plus A becomes [B, A].
        removeRunningActivity(activity);
        runningActivities.add(activity);
    }

    public void removeRunningActivity(Activity activity) {
        if (runningActivities != null && runningActivities.contains(activity)) {
            runningActivities.remove(activity);
        }
    }

    /**
     * Only the two token dialogs are held in fields; invite and remove-member dialogs are not
     * closed here.
     */
    public void dismissAllDialog() {
        if (this.mTokenHasOtherLoginDialog != null && this.mTokenHasOtherLoginDialog.isShowing()) {
            this.mTokenHasOtherLoginDialog.dismiss();
        }

        if (this.mTokenTimeoutDialog != null && this.mTokenTimeoutDialog.isShowing()) {
            this.mTokenTimeoutDialog.dismiss();
        }
    }

    public void registerBaseReceiver(Activity activity) {
        this.activity = activity;
        // Unregistering first keeps a repeat call from leaving an earlier receiver registered.
        unRegisterBaseReceiver(activity);
        baseReceiver = new BaseReceiver(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanvara.stp.action.showHome");
        filter.addAction("com.lanvara.stp.action.showLogin");
        filter.addAction("com.lanvara.stp.action.receiver.netChanged");
        filter.addAction("com.lanvara.stp.action.receiver.switchMaster");

        // Not exported from API 33, so broadcasts from other apps do not reach this receiver.
        registerNotExported(activity, baseReceiver, filter);
    }

    /**
     * Nulling the field makes a second call a no-op, since Android throws IllegalArgumentException
     * when a receiver is unregistered twice.
     */
    public void unRegisterBaseReceiver(Activity activity) {
        if (baseReceiver != null) {
            activity.unregisterReceiver(baseReceiver);
            baseReceiver = null;
        }
    }

    /**
     * Replaces any earlier dialog receiver so each resume holds exactly one registration.
     */
    public void registerDialogReceiver(Activity activity) {
        unregisterDialogReceiver(activity);
        dialogReceiver = new BaseReceiver(activity);
        IntentFilter mFilter2 = new IntentFilter();
        mFilter2.addAction("com.lanvara.stp.action.token.timeout");
        mFilter2.addAction("com.lanvara.stp.action.token.has_other_login");
        mFilter2.addAction("com.lanvara.stp.action.receiver.removeMember");
        mFilter2.addAction("com.lanvara.stp.action.receiver.inviteMember");
        mFilter2.addAction("com.lanvara.stp.action.receiver.macNotBind");

        registerNotExported(activity, this.dialogReceiver, mFilter2);
    }

    /**
     * RECEIVER_NOT_EXPORTED is passed only on API 33 and above; older releases use the plain
     * two-argument registration.
     */
    private static void registerNotExported(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    public void unregisterDialogReceiver(Activity activity) {
        if (this.dialogReceiver != null) {
            activity.unregisterReceiver(this.dialogReceiver);
            this.dialogReceiver = null;
        }
    }

    /**
     * The network state is read once and reused for both callbacks; activities of any other type
     * get no notification.
     */
    public void handleNetWorkChange(Activity activity) {
        int netWorkState = NetworkUtil.getNetworkState(activity);
        if (activity instanceof PlusBaseActivity) {
            PlusBaseActivity baseActivity = (PlusBaseActivity) activity;
            String netType = NetworkUtil.getNetState(baseActivity);
            baseActivity.networkChanged(netType);
            if (netWorkState == NetworkUtil.NETWORK_NONE) {
                baseActivity.networkOffline();
            }
        } else if (activity instanceof HomePageActivity) {
            HomePageActivity baseActivity = (HomePageActivity) activity;
            String netType = NetworkUtil.getNetState(baseActivity);
            baseActivity.networkChanged(netType);
            if (netWorkState == NetworkUtil.NETWORK_NONE) {
                baseActivity.networkOffline();
            }
        }
    }

    /**
     * Uses the activity stored by registerBaseReceiver, so it depends on that call having run.
     */
    public boolean isNoNetWork() {
        return NetworkUtil.getNetworkState(activity) == NetworkUtil.NETWORK_NONE;
    }


    /**
     * Sends a bare action intent through the application object, so callers need no activity; the
     * receivers here match on the action alone.
     */
    public void sendBaseBroadcast(String action) {
        MyApplication.mApp.sendBroadcast(new Intent(action));
    }

    /**
     * Empty hooks that PlusBaseActivity calls on pause and resume.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Bound to one activity, which it uses as the dialog owner and the source for navigation.
     */
    class BaseReceiver extends BroadcastReceiver {
        private Activity activity;

        public BaseReceiver(Activity activity) {
            this.activity = activity;
        }


        @Override
        public void onReceive(Context context, final Intent intent) {
            // A failure in any branch is printed rather than thrown on the main thread.
            try {
                Log.d("PlusBaseActivityHelper", "BaseReceiver onReceive action:" + intent.getAction());
                if ("com.lanvara.stp.action.showLogin".equals(intent.getAction())) {
                    if (runningActivities != null && !runningActivities.isEmpty()) {
                        // finish only schedules destruction, so removeRunningActivity in onDestroy
                        // runs after this loop and does not change the list while it is iterated.
                        for (Activity runningActivity : runningActivities) {
                            if (runningActivity instanceof LoginActivity) {
                                continue;
                            }
                            try {
                                runningActivity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if ("com.lanvara.stp.action.showHome".equals(intent.getAction())) {
                    if (runningActivities != null && !runningActivities.isEmpty()) {
                        for (Activity runningActivity : runningActivities) {
                            if (runningActivity instanceof HomePageActivity) {
                                continue;
                            }
                            try {
                                runningActivity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if ("com.lanvara.stp.action.token.timeout".equals(intent.getAction())) {
                    // Only broadcasts that set EXTRA_LOGOUT to true lead to the dialog.
                    boolean logout = intent.getBooleanExtra("EXTRA_LOGOUT", false);
                    if (!logout) {
                        return;
                    }

                    if (runningActivities.indexOf(activity) < 0) {
                        return;
                    }

                    // Only the last activity in the shared list continues. With [Home, Detail],
                    // Detail has index 1 == size - 1 and shows the dialog, while Home has index 0
                    // and returns.
                    if (runningActivities.indexOf(activity) != runningActivities.size() - 1) {
                        return;
                    }

                    // Login and code-entry screens are skipped because the user is already signing
                    // in there.
                    if (activity instanceof LoginActivity || activity instanceof RegisterInputVCodeActivity) {
                        return;
                    }

                    // A dialog already showing in this helper is left alone, so repeated
                    // broadcasts do not stack dialogs.
                    if (mTokenTimeoutDialog != null && mTokenTimeoutDialog.isShowing()) {
                        return;
                    }

                    if (mTokenTimeoutDialog != null) {
                        mTokenTimeoutDialog.cancel();
                        mTokenTimeoutDialog = null;
                    }

                    mTokenTimeoutDialog = new CustomDialog(activity);
                    mTokenTimeoutDialog.setTitle(R.string.title_notify);
                    mTokenTimeoutDialog.setMessage(R.string.token_timeout);
                    mTokenTimeoutDialog.setConfirm(activity.getString(R.string.butn_confirm), null);
                    // Confirming or otherwise closing the dialog clears the field and then logs
                    // out from the bound activity.
                    mTokenTimeoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mTokenTimeoutDialog = null;
                            PlusUtil.logout(BaseReceiver.this.activity, true);
                        }
                    });

                    mTokenTimeoutDialog.show();
                } else if ("com.lanvara.stp.action.token.has_other_login".equals(intent.getAction())) {
                    // Same gates as the timeout branch, with its own dialog field and message.
                    boolean logout = intent.getBooleanExtra("EXTRA_LOGOUT", false);
                    if (!logout) {
                        return;
                    }

                    if (runningActivities.indexOf(activity) < 0) {
                        return;
                    }

                    if (runningActivities.indexOf(activity) != runningActivities.size() - 1) {
                        return;
                    }

                    if (activity instanceof LoginActivity || activity instanceof RegisterInputVCodeActivity) {
                        return;
                    }

                    if (mTokenHasOtherLoginDialog != null && mTokenHasOtherLoginDialog.isShowing()) {
                        return;
                    }

                    if (mTokenHasOtherLoginDialog != null) {
                        mTokenHasOtherLoginDialog.cancel();
                        mTokenHasOtherLoginDialog = null;
                    }

                    mTokenHasOtherLoginDialog = new CustomDialog(activity);
                    mTokenHasOtherLoginDialog.setTitle(R.string.title_notify);
                    mTokenHasOtherLoginDialog.setMessage(R.string.token_has_other_login);
                    mTokenHasOtherLoginDialog.setConfirm(activity.getString(R.string.butn_confirm), null);
                    mTokenHasOtherLoginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mTokenHasOtherLoginDialog = null;
                            PlusUtil.logout(BaseReceiver.this.activity, true);
                        }
                    });

                    mTokenHasOtherLoginDialog.show();
                } else if ("com.lanvara.stp.action.receiver.netChanged".equals(intent.getAction())) {
                    // Forwards to handleNetWorkChange for the activity this receiver is bound to.
                    handleNetWorkChange(BaseReceiver.this.activity);
                } else if ("com.lanvara.stp.action.receiver.macNotBind".equals(intent.getAction())) {
                    Log.d("PlusBaseActivityHelper", "[ErrorCodeData.USER_NOT_BIND_WITH_MC_CODE]");
                } else if ("com.lanvara.stp.action.receiver.inviteMember".equals(intent.getAction())) {
                    // A new dialog is built for every broadcast and kept in no field, so several
                    // can stack.
                    String msg = intent.getStringExtra("EXTRA_PUSH_MSG_CONTENT");

                    CustomDialog inviteDialog = new CustomDialog(activity);
                    inviteDialog.setTitle(R.string.title_notify);
                    inviteDialog.setMessage(msg);
                    inviteDialog.setConfirm(R.string.butn_iknow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming opens home with the inviteMember action.
                            HomePageActivity.launch(BaseReceiver.this.activity, "com.lanvara.stp.action.receiver.inviteMember");
                        }
                    });

                    inviteDialog.show();
                } else if ("com.lanvara.stp.action.receiver.removeMember".equals(intent.getAction())) {
                    String msg = intent.getStringExtra("EXTRA_PUSH_MSG_CONTENT");
                    // On dismiss, a master count of 0 leads to the add-device page; otherwise home
                    // opens with the inviteMember action.
                    DialogUtil.showRemoveMemberDialog(activity, msg, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (AccountUtil.getMasterCount() == 0) {
                                PreAddDeviceActivity.launch(BaseReceiver.this.activity, true, true);
                            } else {
                                HomePageActivity.launch(BaseReceiver.this.activity, "com.lanvara.stp.action.receiver.inviteMember");
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
