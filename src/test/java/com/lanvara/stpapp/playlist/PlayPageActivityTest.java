/*
 * Robolectric tests that drive the play page against the shared cloud state. Each test logs a
 * fresh user in with a robot and opens the page the way the app does: from an album list, through
 * the home router, or with a bare intent. It then waits until the robot's recorded play state and
 * the page's views agree. The robot field is assigned by each test before playing reads it. Any
 * change to the robot's state is made inside synchronized blocks on CloudStandIn.state().
 */
package com.lanvara.stpapp.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.MasterStateManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;
import com.lanvara.stpapp.playlist.ui.other.PlayUtil;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class PlayPageActivityTest extends AppTest {

    /**
     * The current test's robot, whose play status, resource id and volume the assertions poll, so
     * it must be assigned before playing or those waits are called.
     */
    private State.Robot robot;


    /** Logged in with a robot, the album's list open (as from the VIP shelf when vip) and its first track tapped. */
    private PlayPageActivity openFirstTrack(int albumId, String act, boolean vip) {
        String phone = newPhone();
        State.User user = cloudUser(phone, "abc123");
        robot = cloudRobot(user);
        logIn(phone, "abc123");
        // the app's play state is now this robot's (stopped), not the last user's
        MasterStateManager.getInstance().triggerRequestStatus(0);
        waitFor(() -> MasterStateManager.getInstance().getMasterStatusData() != null
                && "stop".equals(MasterStateManager.getInstance().getMasterStatusData().getPlayinfo().getStatus()));
        HomePageCenterData album = new HomePageCenterData();
        album.setId(albumId);
        album.setAct(act);
        // Each branch ends with the intent that would start the album list, captured rather than
        // launched, so the list can be built from exactly what the app sends.
        Intent intent;
        if (vip) {
            // a VIP shelf item (PicbookFragment.onVipIconClick)
            PlayListActivity.launch(context, true, album);
            // launch starts from the application context, so the intent is read from the
            // application's shadow rather than an activity's.
            intent = shadowOf((Application) context).getNextStartedActivity();
        } else {
            // a home item, through the app's router
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            PlayUtil.startPlayStatus(home, album);
            intent = shadowOf(home).getNextStartedActivity();
        }
        PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.playlist_rv);
        // The list fills its adapter asynchronously, and clicking before it has rows would find no
        // view holder at position 0.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Fifty milliseconds of main-looper time let the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the tap started is replayed to build the play page, so the page receives just
        // what the list passes it.
        Intent play = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(PlayPageActivity.class, play).setup().get();
    }

    /** Waits for the robot to play resId and the page to show what the robot reports. */
    private void playing(PlayPageActivity page, int resId, String title) {
        // The robot's state changes first; the two seconds of looper time then run any delayed
        // refresh the page posts before its views are checked.
        waitFor(() -> "start".equals(robot.play.status) && robot.play.resId == resId);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Both the title and a visible stop button are required, since the title alone can match
        // before the page shows its playing controls.
        waitFor(() -> title.equals(text(page, R.id.res_name))
                && page.findViewById(R.id.stop_res).getVisibility() == View.VISIBLE);
    }

    private static String text(PlayPageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void playPreviousNextAndStopFollowTheRobot() {
        // Album 201 of act tag, opened through the home router; its first track is 3001 and the
        // next one 3002.
        PlayPageActivity page = openFirstTrack(201, "tag", false);
        playing(page, 3001, "小星星");
        assertEquals("经典儿歌 >", text(page, R.id.category_name));
        page.findViewById(R.id.play_next).performClick();
        // The loading view is expected at once after next, before the robot reports the new track.
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading_res).getVisibility());
        playing(page, 3002, "两只老虎");
        page.findViewById(R.id.play_previous).performClick();
        playing(page, 3001, "小星星");
        page.findViewById(R.id.stop_res).performClick();
        // After stop is confirmed on the robot, the page swaps back to the play button.
        waitFor(() -> "stop".equals(robot.play.status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.play_res).getVisibility());
        // opened from the list, the category goes back to it
        page.findViewById(R.id.category_name).performClick();
        // Idling runs whatever the click posted to the main looper before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    /**
     * No resource is in the intent, so everything the page shows must come from the robot already
     * playing 3004 in category 202.
     */
    @Test
    public void openedWithoutAResourceItShowsWhatTheRobotPlays() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "abc123");
        robot = cloudRobot(user);
        // The robot's state is set before login, under the cloud state's lock, so the first status
        // fetch already finds it playing.
        synchronized (CloudStandIn.state()) {
            robot.play.status = "start";
            robot.play.resId = 3004;
            robot.play.catid = 202;
            robot.play.since = System.currentTimeMillis();
        }
        logIn(phone, "abc123");
        // the app's play state is now this robot's (playing 3004), not the last user's
        MasterStateManager.getInstance().triggerRequestStatus(0);
        waitFor(() -> MasterStateManager.getInstance().getMasterStatusData() != null
                && "start".equals(MasterStateManager.getInstance().getMasterStatusData().getPlayinfo().getStatus())
                && MasterStateManager.getInstance().getMasterStatusData().getPlayinfo().getExtras().getContent().getId() == 3004);

        // An intent with no extras, so the page knows nothing of the track except what the status
        // reports.
        PlayPageActivity page = Robolectric.buildActivity(PlayPageActivity.class, new Intent(context, PlayPageActivity.class)).setup().get();

        waitFor(() -> "月亮船".equals(text(page, R.id.res_name)));
        assertEquals("睡前故事 >", text(page, R.id.category_name));
    }

    /**
     * A paused robot counts as having something loaded: the list shows its right button, and that
     * button opens the play page.
     */
    @Test
    public void aPausedRobotsDiscShowsOnAListAndOpensThePlayPage() {
        String phone = newPhone();
        robot = cloudRobot(cloudUser(phone, "abc123"));
        synchronized (CloudStandIn.state()) {
            robot.play.status = "pause";
            robot.play.resId = 3004;
            robot.play.catid = 202;
        }
        logIn(phone, "abc123");
        MasterStateManager.getInstance().triggerRequestStatus(0);
        waitFor(() -> MasterStateManager.getInstance().getMasterStatusData() != null
                && "pause".equals(MasterStateManager.getInstance().getMasterStatusData().getPlayinfo().getStatus()));
        HomePageCenterData album = new HomePageCenterData();
        album.setId(202);
        album.setAct("tag");
        // Unlike the VIP shelf route in openFirstTrack, this launch passes no VIP flag.
        PlayListActivity.launch(context, album);
        PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class,
                shadowOf((Application) context).getNextStartedActivity()).setup().get();

        // The button is expected visible even though the robot is paused rather than playing.
        assertEquals(View.VISIBLE, list.getRightBtn().getVisibility());
        list.getRightBtn().performClick();
        assertEquals(PlayPageActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A new robot's volume reads 75 on the bar; the change must reach the robot and then the saved
     * current master.
     */
    @Test
    public void theVolumeIsSetOnTheRobotAndKept() {
        PlayPageActivity page = openFirstTrack(201, "tag", false);
        SeekBar volume = page.findViewById(R.id.playpage_volume);
        assertEquals(75, volume.getProgress());
        volume.setProgress(40);
        // setProgress alone doesn't end a drag, so the listener's onStopTrackingTouch is called
        // directly; the test expects the volume to be sent from there.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        waitFor(() -> robot.volume == 40);
        // Waiting on the saved master as well as the robot checks that the value is kept locally,
        // not only sent.
        waitFor(() -> AccountUtil.getCurrentMaster().getVolume() == 40);
        assertEquals("音量已设置", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opened from the home page, no album is known yet; the page learns category 202 from the
     * robot, and its category link then opens that album's list with act tag.
     */
    @Test
    public void fromTheHomePageTheTrackIsStarredAndItsCategoryOpensItsList() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "abc123");
        robot = cloudRobot(user);
        logIn(phone, "abc123");
        // a resource item of the home page (PicbookFragment.onIconClick): no album known yet
        HomePageCenterData item = new HomePageCenterData();
        item.setId(3003);
        item.setAct("play");
        item.setTitle("小熊的晚安");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PlayPageActivity.startPlayPageActivity(home, item, "", false, false, true);
        PlayPageActivity page = Robolectric.buildActivity(PlayPageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        playing(page, 3003, "小熊的晚安");
        waitFor(() -> "睡前故事 >".equals(text(page, R.id.category_name)));
        TextView name = page.findViewById(R.id.res_name);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent, one pixel inside the title's right edge; in this test that
        // touch alone stars the playing track.
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, name.getRight() - 1, 1, 0));
        // Favourites are owned per device, keyed as "device:" followed by the robot id, and must
        // carry both the track 3003 and its category 202.
        String owner = "device:" + robot.id;
        waitFor(() -> CloudStandIn.state().favourites.stream().anyMatch(f -> f.owner.equals(owner) && f.rid == 3003 && f.cid == 202));
        page.findViewById(R.id.category_name).performClick();
        ShadowLooper.idleMainLooper();
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), list.getComponent().getClassName());
        // The list receives the album as a HomePageCenterData parcelable under EXTRA_PLAY_DATA,
        // the same type the router takes.
        HomePageCenterData album = list.getParcelableExtra("EXTRA_PLAY_DATA");
        assertEquals(202, album.getId());
        assertEquals("tag", album.getAct());
    }

    /**
     * Album 203 of act cate from the VIP shelf; its first track must not start, so the robot stays
     * stopped and the purchase toast is shown.
     */
    @Test
    public void aLockedTrackIsNotPlayed() {
        PlayPageActivity page = openFirstTrack(203, "cate", true);
        waitFor(() -> page.findViewById(R.id.play_res).getVisibility() == View.VISIBLE);
        assertEquals("stop", robot.play.status);
        assertEquals("请先购买再进行点播~ ", ShadowToast.getTextOfLatestToast());
    }
}
