/*
 * Home screen tests built on HomeAppTest. Each test signs in a new user with a robot and opens
 * home through the launcher. It then edits the cloud state held by CloudStandIn, or the app's own
 * robot list, and checks what home shows, starts, caches or fetches. Cloud records are changed
 * under the state's lock. The cache is read through Reservoir under HomePageActivity.CACHE_KEY
 * followed by the robot id, and fetches are counted in the cloud's request log.
 */
package com.lanvara.stpapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity;
import com.lanvara.stpapp.baby.ui.activity.DeviceFragment;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.home.ui.fragment.PicbookFragment;
import com.lanvara.stpapp.playlist.ui.activity.SearchActivity;
import com.lanvara.stpapp.study.ui.fragment.StudyFragment;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.utils.reservoir.Reservoir;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class HomePageActivityTest extends HomeAppTest {

    @Test
    public void showsTheBabyAndCachesTheRobotsContent() {
        signedIn();
        cloudBaby(user, robot, "豆豆");
        HomePageActivity home = openHome();
        TextView nickname = home.findViewById(R.id.tv_nickname);
        waitFor(() -> "豆豆".contentEquals(nickname.getText()));
        // Waits for the baby row to appear before counting it.
        waitFor(() -> rowTypes(home).contains(5));
        assertEquals(1, Collections.frequency(rowTypes(home), 5)); // the growth plan's baby row, once
        // The content is cached per robot id once it has been fetched.
        waitFor(() -> cached(robot.id));
    }

    @Test
    public void theTabsSwitch() {
        signedIn();
        HomePageActivity home = openHome();
        ViewGroup tabs = home.findViewById(R.id.tabview_homepage);
        // The tab order is 0 for the picture books, 1 for the device and 2 for study. Each switch
        // shows its fragment and hides the one before.
        tap(() -> tabs.getChildAt(1));
        waitFor(() -> visible(home, DeviceFragment.TAG));
        assertFalse(visible(home, PicbookFragment.TAG));
        tap(() -> tabs.getChildAt(2));
        waitFor(() -> visible(home, StudyFragment.TAG));
        assertFalse(visible(home, DeviceFragment.TAG));
        tap(() -> tabs.getChildAt(0));
        waitFor(() -> visible(home, PicbookFragment.TAG));
        assertFalse(visible(home, StudyFragment.TAG));
        // back once tells how to leave, back again leaves
        home.onBackPressed();
        // The first back only shows the exit toast and leaves the screen open.
        assertEquals(home.getString(R.string.msg_exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void searchAndAvatarOpenTheirScreens() {
        signedIn();
        HomePageActivity home = openHome();
        tap(() -> home.findViewById(R.id.btn_search));
        // openHome has already taken every screen started earlier, so exactly one screen must be
        // started by this tap.
        assertEquals(SearchActivity.class.getName(), startedScreen());
        tap(() -> home.findViewById(R.id.iv_figure));
        assertEquals(BabyInfoActivity.class.getName(), startedScreen());
    }

    @Test
    public void theRobotListIsRefreshedOnResume() {
        signedIn();
        openHome();
        synchronized (CloudStandIn.state()) {
            robot.name = "客厅的熊";
        }
        // Pause then resume fetches the robot list again, and the new name then reaches the app's
        // current robot.
        homeController.pause().resume();
        waitFor(() -> "客厅的熊".equals(AccountUtil.getCurrentMaster().getName()));
    }

    @Test
    public void withNoRobotLeftTheUserIsSentToAddOne() {
        signedIn();
        HomePageActivity home = openHome();
        synchronized (CloudStandIn.state()) {
            // Taking the user off the robot leaves them with no robot, so on the next resume home
            // finishes and starts PreConnectActivity.
            robot.users.remove(user.id);
        }
        homeController.pause().resume();
        waitFor(home::isFinishing);
        assertTrue(startedScreens().contains(PreConnectActivity.class.getName()));
    }

    @Test
    public void theContentComesFromTheCacheWhenTheServerCannotBeReached() {
        signedIn();
        HomePageActivity first = openHome();
        List<Integer> shown = rowTypes(first);
        waitFor(() -> cached(robot.id));
        // The first home is destroyed before the second opens. With no active network, the second
        // home must show the same row types from the cache.
        homeController.pause().stop().destroy();
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        HomePageActivity home = openHome();
        assertEquals(shown, rowTypes(home));
    }

    @Test
    public void theHomeBroadcastsDoWhatTheReceiverSays() {
        signedIn();
        State.Robot second = cloudRobot(user);
        HomePageActivity home = openHome();
        // refresh: the content is fetched again on the next resume
        int fetches = homeFetches();
        // The refresh broadcast only marks the content; it is fetched once, on the next resume.
        IntentUtil.sendReceiverUpdateHomeData();
        ShadowLooper.idleMainLooper();
        homeController.pause().resume();
        waitFor(() -> homeFetches() == fetches + 1);
        // robot changed: the one left becomes current, and the content fetched next is cached for it
        String gone = AccountUtil.getCurrentMasterId();
        // The current robot is removed locally before the change broadcast. The robot still cached
        // afterwards is whichever of the two was not current.
        AccountUtil.deleteMaster(AccountUtil.getCurrentMaster());
        IntentUtil.sendReceiverChangeCurrentMaster();
        // The refresh action is sent as a normal broadcast, while the finish action below goes
        // through LocalBroadcastManager.
        home.sendBroadcast(new Intent("com.lanvara.stp.action.receiver.homepage.refresh.data"));
        String left = gone.equals(robot.id) ? second.id : robot.id;
        waitFor(() -> cached(left));
        // finish
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.lanvara.stp.action.receiver.finishActivity"));
        waitFor(home::isFinishing);
    }

    private static int homeFetches() {
        // The cloud logs each request as its path and action joined by a space; this counts the
        // home content fetches.
        return Collections.frequency(CloudStandIn.requests(), "/robot/home/index index/app_pic_book");
    }

    private static boolean cached(String robotId) {
        // Reservoir.contains can throw; that counts as not cached, so a waitFor keeps polling.
        try {
            return Reservoir.contains(HomePageActivity.CACHE_KEY + robotId);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean visible(HomePageActivity home, String tag) {
        androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        // A missing fragment counts as not visible.
        return f != null && f.isVisible();
    }
}
