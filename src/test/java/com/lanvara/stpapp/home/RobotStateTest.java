/*
 * Robolectric tests of how the app follows the robot's state as CloudStandIn reports it: the disc
 * button on the album screen spins and appears while the robot plays, the status endpoint is
 * polled from a cold start, the robot's detail is polled while the home screen is shown, and the
 * robot model's theme colour reaches dialog buttons. The activities started by taps are taken from
 * the application's started-activity queue and built for real, so the screens can react to pushed
 * state.
 */
package com.lanvara.stpapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;

public class RobotStateTest extends HomeAppTest {

    /**
     * The key under which CloudStandIn logs each status request, counted through calls().
     */
    private static final String STATUS = "/robot/mainctrls/mctlgetter status";

    @Test
    public void theDiscSpinsWhileTheRobotPlaysAndOpensThePlayPage() {
        signedIn();
        HomePageActivity home = openHome();
        tap(() -> PicbookFragmentTest.icon(home, "tag"));
        // The next started activity is the album screen opened by the "tag" icon; it is built for
        // real so its disc button can react.
        Intent albumIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayListActivity album = Robolectric.buildActivity(PlayListActivity.class, albumIntent).setup().get();
        ImageView disc = album.getRightBtn();
        // Nothing is playing yet, so the disc stays hidden.
        assertEquals(View.INVISIBLE, disc.getVisibility());
        // the user plays a song: the robot plays it and the cloud pushes the new state
        tap(() -> PicbookFragmentTest.icon(home, "play"));
        Intent playIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Setting up the play page is what makes the robot play and the cloud push the new state.
        Robolectric.buildActivity(PlayPageActivity.class, playIntent).setup();
        waitFor(() -> disc.getVisibility() == View.VISIBLE);
        // A running animation on the disc is how its spinning is observed.
        assertNotNull(disc.getAnimation());
        tap(() -> disc);
        assertEquals(PlayPageActivity.class.getName(), startedScreen());
    }

    @Test
    public void theRobotsStateIsPolledFromTheAppsStart() {
        signedIn();
        // Earlier polls are counted first, so only the polls caused by this cold start are
        // checked.
        int before = calls(STATUS);
        coldStart();
        waitFor(() -> calls(STATUS) == before + 1);
        // After one poll, 5 s of main-looper time is enough for a second one.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> calls(STATUS) == before + 2);
    }

    @Test
    public void theRobotsDetailIsPolledWhileTheHomeIsShown() {
        signedIn();
        openHome();
        // Writing under the lock CloudStandIn uses keeps the change from racing a reply that is
        // being built.
        synchronized (CloudStandIn.state()) {
            robot.battery = 35;
        }
        // 66 s of idle time lets the detail poll run at least once, and the new battery level then
        // reaches the cached master.
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        waitFor(() -> AccountUtil.getCurrentMaster().getBattery() == 35);
    }

    @Test
    public void theThemeOfTheRobotsModelIsApplied() {
        // A new user with a robot of the panda model, rather than the shared signed-in account, so
        // the model's theme is the one applied.
        phone = newPhone();
        user = cloudUser(phone, PASSWORD);
        robot = pandaRobot(user);
        assertEquals("home", logIn(phone, PASSWORD));
        // The theme is read on a cold start after login.
        coldStart();
        HomePageActivity home = openHome();
        tap(() -> rowOfType(home, 3));
        Dialog ask = ShadowDialog.getLatestDialog();
        Button confirm = ask.findViewById(R.id.confirm);
        // The confirm button of the type-3 row's dialog carries the panda theme colour.
        assertEquals(Color.parseColor("#3DA5FF"), confirm.getCurrentTextColor());
    }
}
