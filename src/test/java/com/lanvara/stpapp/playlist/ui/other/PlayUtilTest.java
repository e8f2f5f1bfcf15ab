/*
 * Checks how PlayUtil.startPlayStatus routes a home item by its act. Each act listed in routes
 * must start its named screen, bedtime starts nothing and game raises the update dialog. A second
 * test shows a repeat call within the double-tap timeout is refused with a toast and accepted once
 * the timeout has passed.
 */
package com.lanvara.stpapp.playlist.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.home.HomeAppTest;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;
import com.lanvara.stpapp.resource.ui.activity.AllResourceSelectActivity;
import com.lanvara.stpapp.resource.ui.activity.CateResourceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The home's router for items the picture-book tab does not open itself. */
public class PlayUtilTest extends HomeAppTest {

    /**
     * Every routed item shares id 3001 and one title, so only the act differs between routes.
     */
    private static HomePageCenterData item(String act) {
        HomePageCenterData data = new HomePageCenterData();
        data.setId(3001);
        data.setTitle("小星星");
        data.setAct(act);
        return data;
    }

    @Test
    public void eachActGoesToItsScreen() {
        signedIn();
        HomePageActivity home = openHome();
        String[][] routes = {{"tag", PlayListActivity.class.getName()}, {"leaf", PlayListActivity.class.getName()},
                {"cate", CateResourceActivity.class.getName()}, {"cls", AllResourceSelectActivity.class.getName()},
                {"play", PlayPageActivity.class.getName()}};
        for (String[] route : routes) {
            PlayUtil.startPlayStatus(home, item(route[0]));
            // The act is passed as the assertion message, so a failure names the route that went
            // wrong.
            assertEquals(route[0], route[1], startedScreen());
        }
        // An act the router doesn't handle opens nothing, and neither does the next one.
        PlayUtil.startPlayStatus(home, item("bedtime"));
        assertTrue(startedScreens().isEmpty());
        PlayUtil.startPlayStatus(home, item("game"));
        // game is expected to show the update dialog, identified by its title string rather than
        // by class.
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.update_app_title), ((TextView) update.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aSecondPlayWorksOnceTheFirstHasOpened() {
        signedIn();
        HomePageActivity home = openHome();
        // a double tap: the second click comes within the double-tap timeout
        PlayUtil.startPlayStatus(home, item("play"));
        PlayUtil.startPlayStatus(home, item("play"));
        // The second call inside the timeout gives the too-often toast and starts no screen.
        assertEquals(home.getString(R.string.operater_too_offen), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(PlayPageActivity.class.getName()), startedScreens());
        // Idling for exactly the double-tap timeout moves the clock past the window, so the third
        // call is accepted.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout(), TimeUnit.MILLISECONDS);
        PlayUtil.startPlayStatus(home, item("play"));
        assertEquals(PlayPageActivity.class.getName(), startedScreen());
    }
}
