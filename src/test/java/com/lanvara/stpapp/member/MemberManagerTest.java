/*
 * Robolectric tests of the member screen, each against CloudStandIn. The setup creates two cloud
 * users who share one robot, so every test has a second member row to act on. open() logs in as me
 * only when needed, builds the screen for the robot and waits for the list to load. Dialog steps
 * go through ShadowDialog's latest dialog, so every helper call has to follow the tap that opens
 * its dialog. Rows are found by the text they show, which may be the member's phone, name or the
 * remark me gave them.
 */
package com.lanvara.stpapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.member.ui.activity.InviteUserPopupFragment;
import com.lanvara.stpapp.member.ui.activity.MemberManagerActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * The member screen of the current robot: reached from the manager-changed push, then listing,
 * inviting, removing, remarking, handing over and renaming, each against the stand-in cloud.
 */
public class MemberManagerTest extends AppTest {
    /**
     * One password for every user these tests create.
     */
    private static final String PWD = "abc123";

    /**
     * me owns the robot and is the user who logs in; other is the second member whose row the
     * tests act on.
     */
    private State.User me;
    private State.User other;
    private State.Robot robot;

    /** The app keeps a login in memory from the test before: each test starts with nobody logged in. */
    @Before
    public void robotWithTwoMembers() {
        me = cloudUser(newPhone(), PWD);
        robot = cloudRobot(me);
        other = cloudUser(newPhone(), PWD);
        // A set name lets other's row be found by name as well as by phone.
        other.name = "外婆";
        // other only becomes a member once added to the robot's user list in the cloud.
        robot.users.add(other.id);
    }

    @Test
    public void theManagerChangedPushOpensTheListWithTheNewRoles() {
        // The family kept at login has other as manager, so the push below is what changes the
        // roles.
        robot.manager = other.id;
        assertEquals("home", logIn(me.phone, PWD));
        // The cloud already names me as manager by the time the push arrives and the list is
        // reloaded.
        robot.manager = me.id;
        push("{\"mt\":82,\"mcid\":\"" + robot.id + "\",\"content\":\"" + robot.name + "\"}");
        // The push with mt 82 is shown as notification 100; the tap is simulated by building the
        // activity from its content intent.
        waitFor(() -> notifications().getNotification(100) != null);
        Intent intent = shadowOf(notifications().getNotification(100).contentIntent).getSavedIntent();

        MemberManagerActivity screen = Robolectric.buildActivity(MemberManagerActivity.class, intent).setup().get();

        // contains rather than equals, since tag() returns "" until the row exists.
        waitFor(() -> tag(screen, me).contains(context.getString(R.string.member_manager_tag)));
        assertEquals("", tag(screen, other));
        // Only the manager sees the invite button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_invite).getVisibility());
    }

    @Test
    public void invitingARegisteredPhoneAddsThatUser() {
        // The guest is registered in the cloud, so the invite adds them directly.
        State.User guest = cloudUser(newPhone(), PWD);
        MemberManagerActivity screen = open();

        invite(screen, guest.phone);

        waitFor(() -> row(screen, guest) != null);
        assertEquals(context.getString(R.string.invite_user_success), ShadowToast.getTextOfLatestToast());
        assertTrue(robot.users.contains(guest.id));
    }

    @Test
    public void invitingAnUnregisteredPhoneOpensTheSmsInvite() {
        String phone = newPhone();
        MemberManagerActivity screen = open();

        InviteUserPopupFragment popup = invite(screen, phone);

        // The popup closes once the invite is answered, and the SMS screen is then started.
        waitFor(() -> popup.isRemoving() || popup.getDialog() == null);
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + phone, sms.getDataString());
        assertEquals(context.getString(R.string.invite_content), sms.getStringExtra("sms_body"));
        assertTrue(CloudStandIn.state().invites.get(phone).contains(robot.id));
    }

    @Test
    public void removingAMember() {
        MemberManagerActivity screen = open();

        // Menu item 2 is removal, followed by a confirmation dialog.
        memberMenu(screen, other, 2);
        confirm();

        waitFor(() -> row(screen, other) == null);
        assertEquals(context.getString(R.string.member_delete_success), ShadowToast.getTextOfLatestToast());
        assertFalse(robot.users.contains(other.id));
    }

    @Test
    public void aRemarkIsShownAndKeptAfterLoggingInAgain() {
        MemberManagerActivity screen = open();

        // Menu item 0 opens the remark input.
        memberMenu(screen, other, 0);
        typeName("姥姥");

        waitFor(() -> "姥姥".equals(name(screen, other)));
        // The remark is stored on me in the cloud, not on other.
        assertEquals("姥姥", me.remarks.get(other.id));
        // Logging in again drops what the app held in memory, so the remark shown next must come
        // from the cloud.
        logIn(me.phone, PWD);
        assertEquals("姥姥", name(open(), other));
    }

    @Test
    public void handingTheManagerRoleOver() {
        MemberManagerActivity screen = open();

        // Menu item 1 hands the manager role over, after confirmation.
        memberMenu(screen, other, 1);
        confirm();

        waitFor(() -> tag(screen, other).equals(context.getString(R.string.member_manager_tag)));
        assertEquals(context.getString(R.string.member_me_tag), tag(screen, me));
        // Once me is no longer manager, the invite button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_invite).getVisibility());
        assertEquals(other.id, robot.manager);
    }

    @Test
    public void aHandOverAnsweredAfterTheScreenClosedIsStillKept() {
        assertEquals("home", logIn(me.phone, PWD));
        ActivityController<MemberManagerActivity> controller = Robolectric.buildActivity(MemberManagerActivity.class,
                new Intent(context, MemberManagerActivity.class).putExtra("EXTRA_MASTER_ID", robot.id)).setup();
        MemberManagerActivity screen = controller.get();
        waitFor(() -> row(screen, other) != null);

        // The cloud answers only once the screen is gone.
        synchronized (CloudStandIn.state()) {
            // The tap and the confirm send the hand-over while the lock holds back the cloud's
            // reply.
            memberMenu(screen, other, 1);
            confirm();
            controller.pause().stop().destroy();
        }
        // The kept family shows the new manager once the answer has come back.
        waitFor(() -> AccountUtil.getCurrentMaster().getUsers().stream()
                .allMatch(member -> member.isManager() == other.id.equals(member.getUserId())));
        // The cloud applied the hand-over as well.
        assertEquals(other.id, robot.manager);
    }

    @Test
    public void renamingMyself() {
        MemberManagerActivity screen = open();

        // Tapping your own row opens the name input directly, with no menu.
        click(row(screen, me));
        typeName("爸爸");

        waitFor(() -> "爸爸".equals(name(screen, me)));
        assertEquals("爸爸", me.name);
        // The new name also reaches the login data the app keeps.
        assertEquals("爸爸", AccountUtil.getLoginData().getName());
    }

    private MemberManagerActivity open() {
        // Logs in only if nobody is logged in or someone else is, so a second open() in the same
        // test keeps the login.
        if (!AccountUtil.isLogin() || !me.id.equals(AccountUtil.getUserId())) {
            assertEquals("home", logIn(me.phone, PWD));
        }
        Intent intent = new Intent(context, MemberManagerActivity.class).putExtra("EXTRA_MASTER_ID", robot.id);
        MemberManagerActivity screen = Robolectric.buildActivity(MemberManagerActivity.class, intent).setup().get();
        // The member list loads asynchronously; other's row showing means the load has finished.
        waitFor(() -> row(screen, other) != null);
        return screen;
    }

    /** Types the phone into the invite popup and confirms it twice, as a user does. */
    private InviteUserPopupFragment invite(MemberManagerActivity screen, String phone) {
        click(screen.findViewById(R.id.btn_invite));
        // Idling lets the popup fragment be added before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        InviteUserPopupFragment popup = (InviteUserPopupFragment)
                screen.getSupportFragmentManager().findFragmentByTag("InviteUserPopupFragment");
        ((EditText) popup.getView().findViewById(R.id.phone)).setText(phone);
        click(popup.getView().findViewById(R.id.confirm));
        // The popup's confirm opens a second dialog, which has to be confirmed too.
        confirm();
        return popup;
    }

    private void memberMenu(MemberManagerActivity screen, State.User user, int item) {
        click(row(screen, user));
        // The item index picks the menu action: 0 remark, 1 hand over, 2 remove, as the tests use
        // them.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        // Acts on whichever dialog opened last, so the call must come right after the step that
        // opens it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    private static void typeName(String name) {
        Dialog input = ShadowDialog.getLatestDialog();
        // input_name is the app's own view, and the EditText inside it is found by searching its
        // children.
        editText(input.findViewById(R.id.input_name)).setText(name);
        click(input.findViewById(R.id.confirm));
    }

    /** The text field the user types into, inside the app's own input view. */
    private static EditText editText(View view) {
        // Depth-first search that returns the first EditText found, or null when the tree has
        // none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check is in the loop condition, so a leaf that is not an EditText ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, such as opening dialogs, before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** The row showing this user: the one whose click target is bound to that member. */
    private View row(MemberManagerActivity screen, State.User user) {
        RecyclerView list = screen.findViewById(R.id.rv_member);
        // A fixed 720x1280 measure and layout gives the list its child views; only rows laid out
        // inside that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String shown = ((TextView) row.findViewById(R.id.tv_member_name)).getText().toString();
            // A row may show the phone, the name or me's remark for the user; a missing remark is
            // null, and equals(null) is false.
            if (shown.equals(user.phone) || shown.equals(user.name) || shown.equals(me.remarks.get(user.id))) {
                return row;
            }
        }
        return null;
    }

    private String name(MemberManagerActivity screen, State.User user) {
        View row = row(screen, user);
        // null when the row is absent, so waitFor can compare before the list has loaded.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_member_name)).getText().toString();
    }

    private String tag(MemberManagerActivity screen, State.User user) {
        View row = row(screen, user);
        // "" when the row is absent, so tag(...).contains and equals never see null.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_member_tag)).getText().toString();
    }

    private void push(String json) {
        // The JSON is handed to the push SDK as UTF-8 bytes, as if it came from the push service,
        // and the looper then runs its handling.
        PushManager.getInstance().deliverPayload(context, json.getBytes(StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper();
    }

    private ShadowNotificationManager notifications() {
        // The Robolectric shadow holds the posted notifications by id.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
