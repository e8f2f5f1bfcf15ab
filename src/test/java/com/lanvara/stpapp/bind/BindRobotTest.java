/*
 * Drives the robot-binding flow through the real screens under Robolectric. Each test sets up
 * users, robots and binds in the cloud state held by CloudStandIn and logs a user in. It then
 * walks PreAddDeviceActivity, PreConnectActivity, SearchDeviceActivity, SetWifiInfoActivity and
 * SendWifiInfoActivity, building each screen from the intent that the screen before it started. At
 * the end it checks the screen reached, the state text and the robot and bind records in the
 * cloud. The helpers fake the phone side: Bluetooth LE scan results, location and the joined Wi-Fi
 * network. The timing tests move the paused main looper's clock forward by hand.
 */
package com.lanvara.stpapp.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.SearchDeviceActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.SendWifiInfoActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.SetWifiInfoActivity;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.picturebook.ui.CaptureActivity;
import com.lanvara.stpapp.utils.AccountUtil;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * Binding a robot: the add-device entry with its QR scan, and the Bluetooth Wi-Fi setup from the
 * screens, with the stand-in robot on the other end of the BluFi link. The SDK's BluFi helper times
 * its 60 s with System.currentTimeMillis: instrumented, that reads the main looper's clock.
 */
@Config(instrumentedPackages = "com.lanvara.jssdk")
public class BindRobotTest extends AppTest {

    /**
     * Counter shared by every test in the class, and it only grows. Each robotNearby call without
     * a mac raises it and builds the address from it, so no two of those robots share an address
     * in a run. lastMac rebuilds the address from its current value. Example: at 1 the address is
     * 24:0A:C5:00:00:01, and at 300 it is 24:0A:C5:00:01:2C.
     */
    private static int macs;

    /**
     * Before each test, the cloud knows a network "Home" with password "wifipass", and the phone
     * is joined to it. The Wi-Fi screen fills in its SSID from this, so the tests that pass
     * another password or switch to another network reach the failure paths.
     */
    @Before
    public void homeWifi() {
        CloudStandIn.wifiNetwork("Home", "wifipass");
        wifiOn("Home");
    }

    @Test
    public void scanningTheRobotsCodeOpensTheBluetoothSetup() throws Exception {
        logIn(cloudUser(newPhone(), "secret1").phone, "secret1");
        PreAddDeviceActivity entry = Robolectric.buildActivity(PreAddDeviceActivity.class).setup().get();
        // Gives every data source a 200 ms media info with no preparation delay. The shadowed beep
        // player can then be prepared and played; the isPlaying check after the decode relies on
        // this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));

        click(entry.findViewById(R.id.btn_scan));
        // The scanner is started for a result, so the request is kept here to answer it later with
        // receiveResult.
        Intent scan = shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Hands the scanner a decoded QR result whose netType query is bt; the raw bytes and
        // result points are left null.
        capture.handleDecode(new Result("https://qr.example/device?netType=bt", null, null, BarcodeFormat.QR_CODE), null);
        // The beep player is a private field, so it is read by reflection to check that the decode
        // played it.
        Field beep = CaptureActivity.class.getDeclaredField("mediaPlayer");
        beep.setAccessible(true);
        assertTrue(((MediaPlayer) beep.get(capture)).isPlaying());
        // Feeds the capture screen's result code and intent back to the entry screen, as the
        // framework would once the scanner finishes.
        shadowOf(entry).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        assertEquals(PreConnectActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingWithoutARobotElseGoesHome() {
        logIn(cloudUser(newPhone(), "secret1").phone, "secret1");
        PreAddDeviceActivity entry = Robolectric.buildActivity(PreAddDeviceActivity.class).setup().get();
        // The user has no robot yet, so back shows a confirm dialog with the is_exit message
        // instead of leaving.
        entry.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(entry.getString(R.string.is_exit), ((TextView) ask.findViewById(R.id.message)).getText().toString());
        // Cancel in that dialog finishes the entry screen.
        click(ask.findViewById(R.id.cancel));
        assertTrue(entry.isFinishing());

        // Second case: the user owns a robot, so back finishes at once and opens HomePageActivity.
        State.User user = cloudUser(newPhone(), "secret1");
        cloudRobot(user);
        logIn(user.phone, "secret1");
        entry = Robolectric.buildActivity(PreAddDeviceActivity.class).setup().get();
        entry.onBackPressed();
        assertTrue(entry.isFinishing());
        assertEquals(HomePageActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewUserBindsARobotOverBluetoothThenSetsUpTheBaby() {
        State.User user = cloudUser(newPhone(), "secret1");
        // Logs in through the login screen's own fields rather than the logIn helper, so the
        // screen the login chooses can be checked. A user with no robot is sent to
        // PreConnectActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone).findViewById(R.id.custom_input)).setText(user.phone);
        ((EditText) login.findViewById(R.id.pwd).findViewById(R.id.custom_input)).setText("secret1");
        click(login.findViewById(R.id.btn_login));
        // The next screen is only started once the login answer is handled, so the test waits for
        // it before reading it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PreConnectActivity.class.getName(), next.getComponent().getClassName());

        PreConnectActivity preConnect = Robolectric.buildActivity(PreConnectActivity.class, next).setup().get();
        // With Bluetooth off, the first tap shows the dialog asking to turn it on. Its confirm
        // only sends ACTION_REQUEST_ENABLE, and no system screen answers here, so the test
        // switches the adapter on itself.
        click(preConnect.findViewById(R.id.btn_next));
        assertEquals("打开蓝牙", title(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(preConnect).getNextStartedActivity().getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The second tap finds location off and asks for it. locationOn then grants the permission
        // and enables GPS as the user would.
        click(preConnect.findViewById(R.id.btn_next));
        assertEquals("打开定位", title(ShadowDialog.getLatestDialog()));
        locationOn();
        // The robot's scan result is added before the search screen is built, so the scan it
        // starts finds the robot.
        BluetoothDevice robot = robotNearby();
        click(preConnect.findViewById(R.id.btn_next));

        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class,
                shadowOf(preConnect).getNextStartedActivity()).setup().get();
        // Runs the work the scan posted to the main thread, so the robot's row is in the list
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = search.findViewById(R.id.rv_devices);
        View row = rowOf(rows, robot);
        click(row);
        click(search.findViewById(R.id.btn_next));

        SetWifiInfoActivity setWifi = Robolectric.buildActivity(SetWifiInfoActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // The SSID is taken from the phone's connection info. wifiOn stores it quoted, and the
        // field shows it without quotes.
        assertEquals("Home", ((EditText) setWifi.findViewById(R.id.et_ssid)).getText().toString());
        ((EditText) setWifi.findViewById(R.id.et_passwd)).setText("wifipass");
        click(setWifi.findViewById(R.id.btn_connect));

        SendWifiInfoActivity send = Robolectric.buildActivity(SendWifiInfoActivity.class,
                shadowOf(setWifi).getNextStartedActivity()).setup().get();
        // Sending the Wi-Fi details and waiting for the bind happen asynchronously, so the test
        // waits until the screen moves on.
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals("联网成功", ((TextView) send.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(BabyInfoActivity.class.getName(),
                shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // After success, the cloud has the robot under the user as manager, on the "Home" network,
        // and the app has made it the current robot.
        State.Robot bound = cloudRobotByMac(robot.getAddress());
        assertEquals(user.id, bound.manager);
        assertEquals("Home", bound.wifissid);
        assertEquals(bound.id, AccountUtil.getCurrentMasterId());
    }

    @Test
    public void aUserWithABabyGoesHomeWithTheNewRobotAsCurrent() {
        State.User user = cloudUser(newPhone(), "secret1");
        cloudRobot(user);
        // The baby is written straight into the cloud state, under the state's lock as every other
        // access here is. Having a baby sends the user home rather than to the baby setup.
        State.Baby baby = new State.Baby();
        baby.id = "b" + user.id;
        baby.userId = user.id;
        baby.nickname = "Mia";
        baby.sex = "girl";
        baby.birthday = "1600000000";
        synchronized (CloudStandIn.state()) {
            CloudStandIn.state().babies.put(baby.id, baby);
        }
        logIn(user.phone, "secret1");

        // robotNearby here makes a new address. No other robotNearby call without a mac follows,
        // so lastMac below returns that same address.
        SendWifiInfoActivity send = sendWifi(robotNearby(), "wifipass");
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);

        assertEquals(HomePageActivity.class.getName(),
                shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        assertEquals(cloudRobotByMac(lastMac()).id, AccountUtil.getCurrentMasterId());
    }

    @Test
    public void aWrongWifiPasswordEndsInFailureWithRetry() {
        State.User user = cloudUser(newPhone(), "secret1");
        logIn(user.phone, "secret1");

        // The cloud network's password is "wifipass", so the robot cannot join. The flow ends with
        // the retry button shown, no next screen and no bind stored for the user.
        SendWifiInfoActivity send = sendWifi(robotNearby(), "wrongpass");
        waitFor(() -> send.findViewById(R.id.btn_retry).getVisibility() == View.VISIBLE);

        assertEquals("联网失败", ((TextView) send.findViewById(R.id.tv_state)).getText().toString());
        assertNull(shadowOf(send).getNextStartedActivity());
        synchronized (CloudStandIn.state()) {
            assertNull(CloudStandIn.state().binds.get(user.id));
        }
    }

    @Test
    public void aRobotBoundToAnotherUserEndsInTheBindFailedDialog() {
        State.User owner = cloudUser(newPhone(), "secret1");
        State.Robot robot = cloudRobot(owner);
        State.User user = cloudUser(newPhone(), "secret1");
        logIn(user.phone, "secret1");

        // Reuses the cloud robot's address, so the device set up over Bluetooth is the robot
        // already owned by the other user.
        SendWifiInfoActivity send = sendWifi(robotNearby(robot.mac), "wifipass");
        waitFor(() -> send.findViewById(R.id.btn_retry).getVisibility() == View.VISIBLE);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("绑定失败", title(dialog));
        // The bind-failed dialog shows the owner's phone, and the robot's user list still holds
        // only the owner.
        assertEquals(owner.phone, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("[" + owner.id + "]", robot.users.toString());
    }

    @Test
    public void noBindWithinSixtySecondsEndsInFailure() {
        logIn(cloudUser(newPhone(), "secret1").phone, "secret1");
        // The cloud only knows "Home", so with the phone on "Cafe" the robot never binds. The app
        // keeps polling bindinfo until its time limit runs out.
        wifiOn("Cafe");

        SendWifiInfoActivity send = sendWifi(robotNearby(), "cafepass");
        View retry = send.findViewById(R.id.btn_retry);
        // Under the paused looper, uptimeMillis is the main looper's clock, which only moves when
        // the test advances it.
        long start = SystemClock.uptimeMillis();
        // Each turn notes the bindinfo count, then moves the clock on 1 s. It then waits until the
        // app has polled once more or shown retry, so the clock moves in step with the polls and
        // never jumps past them.
        while (retry.getVisibility() != View.VISIBLE) {
            int polls = bindPolls();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            waitFor(() -> bindPolls() > polls || retry.getVisibility() == View.VISIBLE);
        }

        // Failure must come only after at least 60 000 ms of looper time, which is the BluFi
        // helper's 60 s limit.
        assertTrue(SystemClock.uptimeMillis() - start >= 60_000);
        assertEquals("联网失败", ((TextView) send.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aRobotThatNeverAnswersOverBluetoothEndsInFailure() {
        logIn(cloudUser(newPhone(), "secret1").phone, "secret1");
        BluetoothDevice robot = robotNearby();
        // Clears the GATT callback on every connection, so no connection event from the robot ever
        // reaches the app.
        shadowOf(robot).setGattConnectionInterceptor(gatt -> shadowOf(gatt).setGattCallback(null));

        SendWifiInfoActivity send = sendWifi(robot, "wifipass");
        View retry = send.findViewById(R.id.btn_retry);
        // Advances up to 40 steps of 2 s each, 80 s of looper time in all, which is past the 60 s
        // limit. The loop stops as soon as retry shows, and the assertion below fails if it never
        // did.
        for (int i = 0; i < 40 && retry.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }

        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("联网失败", ((TextView) send.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void anEarlierSetupsBindIsNotTakenForTheNewRobot() {
        State.User user = cloudUser(newPhone(), "secret1");
        // An older bind record marked isBinded, for a robot the user already has, sits in the
        // cloud for this user. With the phone on "Cafe", no new bind arrives, so the flow must end
        // in failure instead of taking this record.
        State.BindResult earlier = new State.BindResult();
        earlier.robotId = cloudRobot(user).id;
        earlier.timestamp = "1600000000";
        earlier.isBinded = true;
        synchronized (CloudStandIn.state()) {
            CloudStandIn.state().binds.put(user.id, earlier);
        }
        logIn(user.phone, "secret1");
        wifiOn("Cafe");

        SendWifiInfoActivity send = sendWifi(robotNearby(), "cafepass");
        // Moves the clock on 1 s so the first bindinfo poll runs before the wait begins.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> send.findViewById(R.id.btn_retry).getVisibility() == View.VISIBLE);

        assertEquals("联网失败", ((TextView) send.findViewById(R.id.tv_state)).getText().toString());
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    /** A tap, and what it posts to the main thread run. */
    private static void click(View view) {
        view.performClick();
        // Under the paused looper this runs only the tasks due now; delayed tasks wait until a
        // test advances the clock.
        ShadowLooper.idleMainLooper();
    }

    /** The phone's Wi-Fi is on and joined to ssid. */
    private void wifiOn(String ssid) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Android reports a UTF-8 SSID in double quotes, so the name is stored in that form.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** The location permission granted and GPS switched on, as the user does when asked. */
    private void locationOn() {
        // The permission is granted on the application's shadow, so every screen built afterwards
        // sees it.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A robot in setup mode advertising over Bluetooth LE; a new one unless its mac is given. */
    private static BluetoothDevice robotNearby(String... mac) {
        // The arguments are evaluated left to right, so ++macs happens before macs & 0xff reads
        // the counter. Example: going from 0 to 1 gives 24:0A:C5:00:00:01.
        String address = mac.length > 0 ? mac[0] : String.format("24:0A:C5:00:%02X:%02X", ++macs >> 8, macs & 0xff);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // The name uses the address from index 12 without colons: 24:0A:C5:00:00:01 gives
        // STP-0001.
        shadowOf(device).setName("STP-" + address.substring(12).replace(":", ""));
        // Scan result with no scan record, RSSI -50 and timestamp 0.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, null, -50, 0));
        return device;
    }

    private static String lastMac() {
        // Rebuilds the address of the last robotNearby call that had no mac, without raising the
        // counter.
        return String.format("24:0A:C5:00:%02X:%02X", macs >> 8, macs & 0xff);
    }

    /**
     * The Bluetooth setup from its entry, with the phone on the Wi-Fi it is joined to:
     * picks the robot, types the password and connects; returns the sending screen.
     */
    private SendWifiInfoActivity sendWifi(BluetoothDevice robot, String password) {
        // Bluetooth and location are on from the start, so the first tap on the connect screen
        // goes straight to the search with no dialogs.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        locationOn();
        // Launched from the application context, so the started intent is read from the
        // application's shadow.
        PreAddDeviceActivity.launch(context);
        PreConnectActivity preConnect = open(PreConnectActivity.class, shadowOf((Application) context).getNextStartedActivity());
        click(preConnect.findViewById(R.id.btn_next));
        SearchDeviceActivity search = open(SearchDeviceActivity.class, shadowOf(preConnect).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        click(rowOf(search.findViewById(R.id.rv_devices), robot));
        click(search.findViewById(R.id.btn_next));
        SetWifiInfoActivity setWifi = open(SetWifiInfoActivity.class, shadowOf(search).getNextStartedActivity());
        ((EditText) setWifi.findViewById(R.id.et_passwd)).setText(password);
        click(setWifi.findViewById(R.id.btn_connect));
        return open(SendWifiInfoActivity.class, shadowOf(setWifi).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails with both class names when the flow took another turn, before the screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The listed row showing the device's address. */
    private static View rowOf(RecyclerView rows, BluetoothDevice device) {
        // Only the rows attached as children of the list are searched; if none shows the address,
        // the test fails with that address.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView address = rows.getChildAt(i).findViewById(R.id.device_address);
            if (device.getAddress().equals(address.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("not listed: " + device.getAddress());
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    private static State.Robot cloudRobotByMac(String mac) {
        // Cloud records are read under the state's lock, like every other access in these tests.
        synchronized (CloudStandIn.state()) {
            return CloudStandIn.state().robotByMac(mac);
        }
    }

    private static int bindPolls() {
        int n = 0;
        // The cloud's request log only grows, so a higher count means the app has polled bindinfo
        // again.
        for (String request : CloudStandIn.requests()) {
            if (request.endsWith(" bindinfo")) {
                n++;
            }
        }
        return n;
    }
}
