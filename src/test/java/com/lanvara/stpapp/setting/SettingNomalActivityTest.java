/*
 * Exercises SettingNomalActivity for renaming, opening other screens, restart, firmware update and
 * three kinds of unbind, each against users and robots created in the CloudStandIn state. robot()
 * must run before open(), because open() logs in the user that robot() stored in the user field.
 * click, dialog and confirm each drain the main looper, so dialogs and started activities are in
 * place for the next step. Each result is checked both on the cloud objects and through
 * AccountUtil's cached login data.
 */
package com.lanvara.stpapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.setting.ui.activity.AboutActivity;
import com.lanvara.stpapp.setting.ui.activity.DeviceInfoActivity;
import com.lanvara.stpapp.setting.ui.activity.SettingNomalActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** The device settings screen, against the stand-in cloud. */
public class SettingNomalActivityTest extends AppTest {

    /**
     * Set by robot(); open() and the unbind tests read its phone and id from here.
     */
    private State.User user;
    private SettingNomalActivity screen;

    /** A new user with one robot of their own (on line, on Wi-Fi), not yet logged in. */
    private State.Robot robot() {
        user = cloudUser(newPhone(), "abc12345");
        State.Robot robot = cloudRobot(user);
        robot.wifissid = "home";
        return robot;
    }

    /** Logs the user in and opens the settings of the current robot. */
    private SettingNomalActivity open() {
        logIn(user.phone, "abc12345");
        screen = Robolectric.buildActivity(SettingNomalActivity.class).setup().get();
        return screen;
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first, so that a dialog shown by the preceding click exists. It returns the latest
     * dialog, which could be an older one if the click showed none.
     */
    private static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Every dialog used here, whether confirmation, text input or member picker, is expected to
     * have a confirm button.
     */
    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void rename(String name) {
        click(R.id.layout_master_name);
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.custom_input)).setText(name);
        confirm(input);
    }

    @Test
    public void renamesTheRobot() {
        State.Robot robot = robot();
        open();
        rename("客厅的熊");
        // The rename goes through the cloud, so the header is polled until it changes. Afterwards
        // the cloud record and the cached current master must both hold the new name.
        waitFor(() -> "客厅的熊".equals(text(R.id.master_name)));
        assertEquals("客厅的熊", robot.name);
        assertEquals("客厅的熊", AccountUtil.getCurrentMaster().getName());
    }

    @Test
    public void aNameOfOneCharacterIsTooShort() {
        State.Robot robot = robot();
        String name = robot.name;
        open();
        rename("熊");
        // A one-character name is refused: the toast appears, and neither the cloud name nor the
        // header changes.
        waitFor(() -> "名称不能少于两个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(name, robot.name);
        assertEquals(name, text(R.id.master_name));
    }

    @Test
    public void opensNetworkSetupDeviceInfoAndAbout() {
        State.Robot robot = robot();
        open();
        assertEquals(robot.name, text(R.id.master_name));
        assertEquals("home", text(R.id.master_wifi));
        click(R.id.layout_net_config);
        // Each click records one started intent, and reading it removes it, so each assertion sees
        // only the screen opened by its own row.
        assertEquals(PreConnectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(R.id.layout_master_info);
        assertEquals(DeviceInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ll_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restartsTheRobot() {
        State.Robot robot = robot();
        open();
        click(R.id.layout_master_restart);
        confirm(dialog());
        waitFor(() -> "已发送重启指令".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, robot.restarts);
    }

    @Test
    public void updatesTheRobot() {
        State.Robot robot = robot();
        // The test later expects confirming the update to set this robot to 2.1.0, so 2.0.0 is
        // behind what is offered and the update tip should appear.
        robot.firmware = "2.0.0";
        open();
        waitFor(() -> "有新版本可以升级".equals(text(R.id.update_tip)));
        assertEquals("固件版本：2.0.0", text(R.id.master_version));

        click(R.id.layout_master_update);
        // The update dialog appears only after the release notes arrive, so the test waits until a
        // dialog is showing before it takes it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = dialog();
        assertEquals("优化点读识别速度；修复偶发断网。", ((TextView) update.findViewById(R.id.message)).getText().toString());
        confirm(update);
        waitFor(() -> "已发送升级指令".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2.1.0", robot.firmware);
    }

    @Test
    public void unbindsTheLastRobotAndCleansItsReadingCloudId() {
        State.Robot robot = robot();
        // Gives the robot a reading-cloud id, so the test can check that unbinding removes it.
        CloudStandIn.state().openIds.put(robot.id, "oc-last");
        open();
        click(R.id.layout_master_unbind);
        confirm(dialog());
        // Unbinding the only robot clears its users, its manager and its open id, empties the
        // account's cached robots, and then opens network setup.
        waitFor(() -> robot.users.isEmpty());
        waitFor(() -> !CloudStandIn.state().openIds.containsKey(robot.id));
        waitFor(() -> AccountUtil.getMasterCount() == 0);
        assertNull(robot.manager);
        assertNull(AccountUtil.getCurrentMaster());
        assertEquals(PreConnectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes after a delay, so the clock is moved half a second before that is
        // checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unbindsTheSecondRobotAndCleansItsOwnReadingCloudId() {
        State.Robot a = robot();
        State.Robot b = cloudRobot(user);
        b.wifissid = "home";
        CloudStandIn.state().openIds.put(a.id, "oc-a");
        CloudStandIn.state().openIds.put(b.id, "oc-b");
        logIn(user.phone, "abc12345");
        // Which cloud robot comes second depends on the order of the login data, so the test works
        // out whether it is a or b.
        String second = AccountUtil.getLoginData().getMasters().get(1).getId();
        State.Robot gone = second.equals(a.id) ? a : b;
        State.Robot kept = gone == a ? b : a;
        // Makes the second robot current before the screen is built, so the settings screen and
        // the unbind act on it.
        AccountUtil.setCurrentMasterId(second);
        screen = Robolectric.buildActivity(SettingNomalActivity.class).setup().get();
        click(R.id.layout_master_unbind);
        confirm(dialog());
        waitFor(screen::isFinishing);
        waitFor(() -> !CloudStandIn.state().openIds.containsKey(gone.id));
        assertTrue(gone.users.isEmpty());
        // Only the unbound robot loses its open id. The other robot keeps its id and its users and
        // becomes the current robot.
        assertTrue(CloudStandIn.state().openIds.containsKey(kept.id));
        assertEquals(kept.id, AccountUtil.getCurrentMasterId());
        assertFalse(kept.users.isEmpty());
    }

    @Test
    public void unbindHandsTheManagerRoleOnFirst() {
        State.Robot robot = robot();
        State.Robot kept = cloudRobot(user);
        kept.wifissid = "home";
        State.User other = cloudUser(newPhone(), "abc12345");
        // With a second member on each robot, unbinding asks the leaving manager to pick a member
        // who takes over.
        robot.users.add(other.id);
        kept.users.add(other.id);
        open();
        // open() uses whichever robot the login data makes current, so the robot being left is
        // worked out here.
        State.Robot left = AccountUtil.getCurrentMasterId().equals(robot.id) ? robot : kept;
        State.Robot still = left == robot ? kept : robot;

        click(R.id.layout_master_unbind);
        Dialog pick = dialog();
        RadioGroup members = pick.findViewById(R.id.user_list);
        // Selects the radio button labelled with the other member's name; confirming hands the
        // manager role to that member.
        for (int i = 0; i < members.getChildCount(); i++) {
            RadioButton member = (RadioButton) members.getChildAt(i);
            if (member.getText().toString().equals(other.name)) {
                member.performClick();
            }
        }
        confirm(pick);
        waitFor(() -> !left.users.contains(user.id));
        // The user has left that robot, and the other member now manages it.
        assertEquals(other.id, left.manager);
        waitFor(screen::isFinishing);
        // The account is left with one robot, the one it did not leave, and that robot is current.
        assertEquals(1, AccountUtil.getMasterCount());
        assertEquals(still.id, AccountUtil.getCurrentMasterId());
        assertFalse(still.users.isEmpty());
    }
}
