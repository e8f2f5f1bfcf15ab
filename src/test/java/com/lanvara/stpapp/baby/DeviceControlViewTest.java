package com.lanvara.stpapp.baby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.DeviceFragment;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.setting.ui.activity.SettingNomalActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.State;

/** The control bar of the device tab: network setup, volume and settings. */
public class DeviceControlViewTest extends AppTest {

    private FragmentActivity host;
    private State.Robot robot;

    /** A logged-in user whose robot has the volume given; the device tab in a plain activity. */
    private View deviceTab(int volume) {
        String phone = newPhone();
        robot = cloudRobot(cloudUser(phone, "abc12345"));
        robot.volume = volume;
        logIn(phone, "abc12345");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceFragment tab = DeviceFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView().findViewById(R.id.device_control_view);
    }

    private static void click(View bar, int id) {
        bar.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the volume dialog from the bar (it reads the robot's volume first). */
    private static View volumeDialog(View bar) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(bar, R.id.ll_volume);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog().findViewById(R.id.sb_music);
    }

    /**
     * Presses a volume key on the dialog and waits for the app to get the reply (it writes the
     * volume sent into the robot's local copy, marked beforehand); the robot took that volume.
     */
    private void press(View seekBar, int key, int expected) {
        AccountUtil.getCurrentMaster().setVolume(-1);
        seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        waitFor(() -> AccountUtil.getCurrentMaster().getVolume() >= 0);
        assertEquals(expected, (int) AccountUtil.getCurrentMaster().getVolume());
        assertEquals(expected, robot.volume);
    }

    @Test
    public void opensNetworkSetupAndSettings() {
        View bar = deviceTab(75);
        click(bar, R.id.ll_network);
        assertEquals(PreConnectActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(bar, R.id.ll_device_setting);
        assertEquals(SettingNomalActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void volumeKeysStepThroughTheLevels() {
        View seekBar = volumeDialog(deviceTab(75));
        press(seekBar, KeyEvent.KEYCODE_VOLUME_UP, 85);
        press(seekBar, KeyEvent.KEYCODE_VOLUME_UP, 90);
        press(seekBar, KeyEvent.KEYCODE_VOLUME_DOWN, 85);
    }

    @Test
    public void volumeStaysWithinBothEnds() {
        View bar = deviceTab(100);
        View seekBar = volumeDialog(bar);
        press(seekBar, KeyEvent.KEYCODE_VOLUME_UP, 100);
        press(seekBar, KeyEvent.KEYCODE_VOLUME_DOWN, 90);

        robot.volume = 50;
        ShadowDialog.getLatestDialog().dismiss();
        seekBar = volumeDialog(bar);
        press(seekBar, KeyEvent.KEYCODE_VOLUME_DOWN, 50);
        press(seekBar, KeyEvent.KEYCODE_VOLUME_UP, 55);
    }

    @Test
    public void releasingTheBarKeepsTheVolume() {
        // 55 is level 1 of 6, at 16 of the bar's 100
        SeekBar seekBar = (SeekBar) volumeDialog(deviceTab(55));
        AccountUtil.getCurrentMaster().setVolume(-1);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        waitFor(() -> AccountUtil.getCurrentMaster().getVolume() >= 0);
        assertEquals(55, (int) AccountUtil.getCurrentMaster().getVolume());
        assertEquals(55, robot.volume);
    }
}
