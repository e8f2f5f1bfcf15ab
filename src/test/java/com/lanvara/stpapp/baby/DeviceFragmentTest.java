/*
 * Tests the home screen's device tab against the cloud with a logged-in user. twoRobots() must run
 * before openDeviceTab(), because the tab is checked against the current robot's name. The tests
 * check the battery, Wi-Fi and device status icons and refresh them with a pull. They pick the
 * other robot from the switcher popup, open network setup and the SD-card screen, and open the tab
 * with no robot bound. openSwitcher() lays out the popup's list so its view holders exist to be
 * tapped.
 */
package com.lanvara.stpapp.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.DeviceFragment;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.common.view.CustomTabView;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.sdcard.ui.activity.SdcardManageActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import standin.cloud.State;

/** The device tab of the home screen, against the stand-in cloud. */
public class DeviceFragmentTest extends AppTest {

    /**
     * Set by openDeviceTab() and used to read started activities and the popup window.
     */
    private HomePageActivity home;
    /**
     * The robot the app made current after login; other is the remaining one.
     */
    private State.Robot shown;
    private State.Robot other;

    /** A user with two robots on Wi-Fi, logged in; shown is the current one, other the second. */
    private void twoRobots() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "abc12345");
        State.Robot a = cloudRobot(user);
        State.Robot b = cloudRobot(user);
        // Both robots have a Wi-Fi network set, which the tab shows as the online Wi-Fi icon.
        a.wifissid = b.wifissid = "home";
        logIn(phone, "abc12345");
        // The app picks which robot is current at login, so the test maps shown and other from the
        // current master id instead of assuming the first one.
        shown = AccountUtil.getCurrentMasterId().equals(a.id) ? a : b;
        other = shown == a ? b : a;
    }

    /** Opens the home screen and taps its device tab. */
    private View openDeviceTab() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        CustomTabView tabs = home.findViewById(R.id.tabview_homepage);
        // The tab view's second child is the device tab.
        tabs.getChildAt(1).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(DeviceFragment.TAG) != null);
        View view = home.getSupportFragmentManager().findFragmentByTag(DeviceFragment.TAG).getView();
        // The wait on the name ensures the fragment has loaded the robot before callers check its
        // icons.
        waitFor(() -> shown.name.equals(text(view, R.id.tv_device_name)));
        return view;
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int image(View root, int id) {
        // Compares icons by the drawable's source resource id, as recorded by the shadow.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The switcher's list, laid out: the robots, then the add row. */
    private RecyclerView openSwitcher(View view) {
        click(view, R.id.iv_more_device);
        RecyclerView list = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_device_list);
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        return list;
    }

    /** What the layout does when a pull passes its threshold (its spinner animation does not run here). */
    private static void pullToRefresh(View view) throws Exception {
        // The layout's refresh listener is a private field, so reflection reads it and onRefresh
        // is called directly. This runs the same path as a finished pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view.findViewById(R.id.swipe_layout))).onRefresh();
    }

    @Test
    public void showsTheRobotRefreshesAndSwitches() throws Exception {
        twoRobots();
        shown.battery = 55;
        View view = openDeviceTab();
        // A battery of 55 maps to level 3 of the battery icons, and 90 later maps to level 5.
        assertEquals(R.drawable.icon_battery_level_3, image(view, R.id.iv_power));
        assertEquals(R.drawable.icon_wifi_online, image(view, R.id.iv_wifi_status));
        assertEquals(R.drawable.icon_device_online_bear, image(view, R.id.iv_device_status));

        shown.battery = 90;
        // The refresh has to fetch the robot again, since battery was changed in the cloud after
        // the tab loaded.
        pullToRefresh(view);
        waitFor(() -> image(view, R.id.iv_power) == R.drawable.icon_battery_level_5);

        // the other robot is a panda, charging and off line; picking it makes it current
        other.appId = "YOUR_PANDA_APP_ID";
        other.online = false;
        other.power = true;
        RecyclerView list = openSwitcher(view);
        // Three items: the two robots and the add row after them.
        assertEquals(3, list.getAdapter().getItemCount());
        // The switcher lists robots in the order of the login data's masters, so that list gives
        // the other robot's adapter position.
        int at = AccountUtil.getLoginData().getMasters().indexOf(AccountUtil.getMasterById(other.id));
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        waitFor(() -> other.name.equals(text(view, R.id.tv_device_name)));
        assertEquals(other.id, AccountUtil.getCurrentMasterId());
        assertEquals(R.drawable.icon_battery_charge, image(view, R.id.iv_power));
        assertEquals(R.drawable.icon_wifi_offline, image(view, R.id.iv_wifi_status));
        assertEquals(R.drawable.icon_device_offline_panda, image(view, R.id.iv_device_status));
    }

    @Test
    public void addsARobotAndOpensTheSdCard() {
        twoRobots();
        View view = openDeviceTab();
        RecyclerView list = openSwitcher(view);
        // Position 2 is the add row after the two robots, and it starts network setup.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(PreConnectActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(view, R.id.sdcard_manager_view);
        assertEquals(SdcardManageActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensWithNoRobotBound() {
        String phone = newPhone();
        cloudUser(phone, "abc12345");
        // With no robot, login reports "add-device" instead of "home".
        assertEquals("add-device", logIn(phone, "abc12345"));
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        CustomTabView tabs = home.findViewById(R.id.tabview_homepage);
        tabs.getChildAt(1).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(DeviceFragment.TAG) != null);
        // settle() lets the tab's loading finish, so the check shows it builds its view without
        // any robot.
        settle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(DeviceFragment.TAG).getView());
    }
}
