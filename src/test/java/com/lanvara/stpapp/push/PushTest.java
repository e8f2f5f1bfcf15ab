/*
 * Feeds push payloads to the app through PushManager.deliverPayload and checks what each message
 * type does. Depending on the type that is a status fetch, a dialog, a notification with its
 * target screen, removal of a robot, or nothing. Payloads are JSON built by hand in push, and
 * content is inserted without escaping, so it must hold no quote or backslash. Notifications are
 * read through the shadow of NotifyUtil's manager and the intents saved in their content intents.
 */
package com.lanvara.stpapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.home.HomeAppTest;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.member.ui.activity.MemberManagerActivity;
import com.lanvara.stpapp.msgcenter.ui.activity.MsgCenterActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * Payloads the push channel delivers to the app's push service, as the cloud sends them: {mt, mcid, content}.
 */
public class PushTest extends HomeAppTest {

    /** Hands the payload to the app's push service, as the push server would. */
    private void push(int mt, String mcid, String content) {
        // Example: push(88, id, "start") yields {"mt":88,"mcid":"<id>","content":"start"} as UTF-8
        // bytes.
        String payload = "{\"mt\":" + mt + ",\"mcid\":\"" + mcid + "\",\"content\":\"" + content + "\"}";
        PushManager.getInstance().deliverPayload(context, payload.getBytes(StandardCharsets.UTF_8));
        // Delivery may post work to the main looper; idling runs it before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static ShadowNotificationManager notifications() {
        // The shadow of NotifyUtil's static manager lists posted notifications by id, which is how
        // the tests find them.
        return shadowOf(NotifyUtil.mNotificationManager);
    }

    private static Intent opens(Notification notification) {
        // The pending intent's saved intent tells which screen a tap on the notification would
        // open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aPlayStateChangeFetchesTheRobotsState() {
        signedIn();
        // Calls are counted first, so the check is for exactly one more status fetch, not merely
        // one.
        int before = calls("/robot/mainctrls/mctlgetter status");
        push(88, robot.id, "start");
        // Two seconds of looper time let a delayed fetch fire before the count is polled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> calls("/robot/mainctrls/mctlgetter status") == before + 1);
    }

    @Test
    public void anInvitationShowsOneDialogOnTheTopScreenAndANotice() {
        signedIn();
        HomePageActivity home = openHome();
        // A second user's robot, to which the signed-in user is then added in the cloud, so the
        // invitation names a robot the user belongs to.
        State.Robot other = cloudRobot(cloudUser(newPhone(), PASSWORD));
        synchronized (CloudStandIn.state()) {
            other.users.add(user.id);
        }
        int shown = ShadowDialog.getShownDialogs().size();
        push(66, other.id, other.name);
        // Exactly one new dialog, shown on top of the home screen.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog invite = ShadowDialog.getLatestDialog();
        tap(() -> invite.findViewById(R.id.confirm));
        assertEquals(HomePageActivity.class.getName(), startedScreen());
        // Besides the dialog, a notice with the attach text is posted under the normal id, and
        // tapping it also opens home.
        Notification notice = notifications().getNotification(NotifyUtil.NOTIFIER_NOMAL_ID);
        assertEquals(context.getString(R.string.notification_content_account_attach_device),
                notice.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(HomePageActivity.class.getName(), opens(notice).getComponent().getClassName());
    }

    @Test
    public void aRemovalDeletesTheRobotAndSendsTheUserToAddOne() {
        signedIn();
        openHome();
        settle();
        // The user is taken off the robot in the cloud before the push, so the cloud agrees with
        // the removal being announced.
        synchronized (CloudStandIn.state()) {
            robot.users.remove(user.id);
        }
        push(71, robot.id, robot.name);
        // The robot is gone from the local account before any tap on the dialog.
        assertEquals(0, AccountUtil.getMasterCount());
        Dialog removed = ShadowDialog.getLatestDialog();
        tap(() -> removed.findViewById(R.id.confirm));
        // contains rather than equals, since other screens may start alongside the connect screen.
        assertTrue(startedScreens().contains(PreConnectActivity.class.getName()));
        Notification notice = notifications().getNotification(NotifyUtil.NOTIFIER_NOMAL_ID);
        assertEquals(PreAddDeviceActivity.class.getName(), opens(notice).getComponent().getClassName());
    }

    @Test
    public void noticesOpenTheirScreens() {
        signedIn();
        // Types 89 and 82 both post under the normal id, so each notice replaces the previous one;
        // 1020 posts under the SOS id.
        push(89, robot.id, "");
        assertEquals(MsgCenterActivity.class.getName(),
                opens(notifications().getNotification(NotifyUtil.NOTIFIER_NOMAL_ID)).getComponent().getClassName());
        push(82, robot.id, "");
        assertEquals(MemberManagerActivity.class.getName(),
                opens(notifications().getNotification(NotifyUtil.NOTIFIER_NOMAL_ID)).getComponent().getClassName());
        push(1020, robot.id, "");
        assertEquals(context.getString(R.string.notification_content_device_update_successful),
                notifications().getNotification(NotifyUtil.NOTIFIER_SOS_ID).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void anUnknownTypeIsDropped() {
        signedIn();
        openHome();
        int shown = ShadowDialog.getShownDialogs().size();
        int posted = notifications().size();
        // 12345 has no handler: no dialog, no notification and no screen may appear.
        push(12345, robot.id, "?");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(posted, notifications().size());
        assertTrue(startedScreens().isEmpty());
    }

    @Test
    public void theBridgeIsMadeAgainWhenTheAppStartsWithASavedLogin() {
        signedIn();
        // After a cold start with the saved login, a push must still reach the service and post
        // its notice.
        coldStart();
        push(89, robot.id, "");
        assertEquals(MsgCenterActivity.class.getName(),
                opens(notifications().getNotification(NotifyUtil.NOTIFIER_NOMAL_ID)).getComponent().getClassName());
    }
}
