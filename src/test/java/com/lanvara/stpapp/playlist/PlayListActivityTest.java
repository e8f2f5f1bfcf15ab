/*
 * Tests PlayListActivity, the track list of an album. open creates a user and a robot, logs in,
 * and starts the list through one of two routes: the VIP launch or the home router. It records the
 * robot in a field that later checks of favourites and custom albums read. The tests cover
 * page-by-page loading, a VIP category album, starring, adding a track to a custom album, and tag
 * rows that open nested lists. They also cover playing on the phone, where the started
 * MediaService intents are delivered by hand to a service built with Robolectric.
 */
package com.lanvara.stpapp.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.home.MediaService;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;
import com.lanvara.stpapp.playlist.ui.other.PlayUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class PlayListActivityTest extends AppTest {

    /**
     * Set by each open call. Tests build the owner key "device:" plus its id from it and read its
     * custom albums.
     */
    private State.Robot robot;


    /**
     * act and vip pick the album type and the entry route. The intent the app itself builds is
     * then used to start the real screen.
     */
    private PlayListActivity open(int id, String act, boolean vip) {
        String phone = newPhone();
        State.User user = cloudUser(phone, "abc123");
        robot = cloudRobot(user);
        logIn(phone, "abc123");
        HomePageCenterData album = new HomePageCenterData();
        album.setId(id);
        album.setAct(act);
        album.setTitle("专辑");
        Intent intent;
        if (vip) {
            // a VIP shelf item (PicbookFragment.onVipIconClick)
            PlayListActivity.launch(context, true, album);
            // launch starts the list from the context passed in, so the intent is taken from the
            // application's shadow.
            intent = shadowOf((Application) context).getNextStartedActivity();
        } else {
            // a home item, through the app's router
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            PlayUtil.startPlayStatus(home, album);
            // The router starts the list from the given activity, so the intent is read from that
            // activity's shadow.
            intent = shadowOf(home).getNextStartedActivity();
        }
        return Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(PlayListActivity activity, int count) {
        RecyclerView rv = activity.findViewById(R.id.playlist_rv);
        // The wait needs an exact count. With paging, 20 rows would keep a wait for 25 going until
        // the second page arrives.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The idle lets the scroll lay out the target row. Without it,
        // findViewHolderForAdapterPosition returns null and the itemView access throws.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** An album of 25 tracks in the cloud's catalog (more than the 20 of a page). */
    private static void longAlbum() {
        State state = CloudStandIn.state();
        synchronized (state) {
            // The check makes a second call leave the catalog as it is, so tracks 3901 to 3925 and
            // album 299 are added only once.
            if (state.album(299) != null) {
                return;
            }
            JsonArray ids = new JsonArray();
            for (int i = 1; i <= 25; i++) {
                JsonObject res = new JsonObject();
                res.addProperty("id", 3900 + i);
                res.addProperty("name", "长专辑第" + i + "首");
                res.addProperty("length", 60);
                // Each track is added to the catalog's resource list, and the album refers to it
                // only by id.
                state.catalog.getAsJsonArray("resources").add(res);
                ids.add(3900 + i);
            }
            JsonObject album = new JsonObject();
            album.addProperty("id", 299);
            album.addProperty("title", "长专辑");
            album.addProperty("img", "/files/img/album-299.png");
            album.add("resources", ids);
            state.catalog.getAsJsonArray("albums").add(album);
        }
    }

    private static int listRequests() {
        // Only requests ending in resource/list are counted, so image and other requests do not
        // disturb the paging check.
        return (int) CloudStandIn.requests().stream().filter(r -> r.endsWith("resource/list")).count();
    }

    @Test
    public void aTagAlbumLoadsPageByPageUntilTheLast() {
        longAlbum();
        PlayListActivity activity = open(299, "tag", false);
        // The first page holds 20 of the 25 tracks, while the header's count already shows the
        // total of 25.
        RecyclerView rv = rows(activity, 20);
        assertEquals("长专辑第1首", text(row(rv, 0), R.id.item_tv2));
        assertEquals("共25首", text(activity.findViewById(R.id.lv_head_layout), R.id.count));
        // Scrolling to the last loaded row asks for the next page, which brings the remaining 5.
        rv.smoothScrollToPosition(19);
        rows(activity, 25);
        assertEquals("长专辑第25首", text(row(rv, 24), R.id.item_tv2));
        // With all 25 loaded, scrolling to the top and back down must send no further list
        // request, since the last page was shorter than 20.
        int asked = listRequests();
        rv.smoothScrollToPosition(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rv.smoothScrollToPosition(24);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(asked, listRequests());
    }

    @Test
    public void aVipAlbumLoadsThroughItsCategories() {
        PlayListActivity activity = open(203, "cate", true);
        // The VIP category album 203 lists one track, and clicking it opens PlayPageActivity.
        RecyclerView rv = rows(activity, 1);
        assertEquals("会员儿歌一", text(row(rv, 0), R.id.item_tv2));
        row(rv, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayPageActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void theAlbumAndATrackAreStarred() {
        PlayListActivity activity = open(201, "tag", false);
        RecyclerView rv = rows(activity, 2);
        View header = activity.findViewById(R.id.lv_head_layout);
        // Starring the album and a track records favourites under the robot's device owner: rid 0
        // for the album itself and rid 3002 for the second track, both with cid 201.
        header.findViewById(R.id.star_button).performClick();
        waitFor(() -> "已收藏".equals(text(header, R.id.star_button)));
        row(rv, 1).findViewById(R.id.item_iv1).performClick();
        String owner = "device:" + robot.id;
        waitFor(() -> CloudStandIn.state().favourites.stream().anyMatch(f -> f.owner.equals(owner) && f.rid == 3002 && f.cid == 201));
        assertTrue(CloudStandIn.state().favourites.stream().anyMatch(f -> f.owner.equals(owner) && f.rid == 0 && f.cid == 201));
        // Pressing the star again restores the unstarred label, which has a space between its two
        // characters.
        header.findViewById(R.id.star_button).performClick();
        waitFor(() -> "收 藏".equals(text(header, R.id.star_button)));
    }

    @Test
    public void aCateAlbumsStarStaysOffAndAddsNoFavourite() {
        PlayListActivity activity = open(203, "cate", true);
        rows(activity, 1);
        View header = activity.findViewById(R.id.lv_head_layout);
        header.findViewById(R.id.star_button).performClick();
        // Nothing is awaited after a click that should change nothing, so settle lets any pending
        // work finish before the checks.
        settle();
        assertEquals("收 藏", text(header, R.id.star_button));
        String owner = "device:" + robot.id;
        assertTrue(CloudStandIn.state().favourites.stream().noneMatch(f -> f.owner.equals(owner)));
    }

    @Test
    public void aTrackIsAddedToACustomAlbum() {
        PlayListActivity activity = open(201, "tag", false);
        RecyclerView rv = rows(activity, 2);
        // item_iv2 opens a dialog listing the robot's custom albums. Picking position 1 must add
        // track 3002 to the second album and close the dialog.
        row(rv, 1).findViewById(R.id.item_iv2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView albums = ShadowDialog.getLatestDialog().findViewById(R.id.album_list);
        waitFor(() -> albums.getAdapter().getCount() == 2);
        shadowOf(albums).performItemClick(1);
        State.CustomAlbum album = robot.customAlbums.get(1);
        waitFor(() -> album.resources.contains(3002));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTrackIsHeardOnThePhoneAndTheQueueGoesOn() {
        // Every source reports a 60-second duration, so ShadowMediaPlayer can prepare any track
        // URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        PlayListActivity activity = open(201, "tag", false);
        RecyclerView rv = rows(activity, 2);
        row(rv, 0).findViewById(R.id.listen_iv).performClick();
        ServiceController<MediaService> service = Robolectric.buildService(MediaService.class).create();
        Intent queue = null;
        Intent started;
        // Robolectric only records startService calls. Each one is delivered to the built service
        // in order, and the one with mediaAction 5 carries the queue.
        while ((started = shadowOf((Application) context).getNextStartedService()) != null) {
            service.withIntent(started).startCommand(0, 1);
            if (started.getIntExtra("mediaAction", -1) == 5) {
                queue = started;
            }
        }
        // The queue holds both tracks of album 201, and playback starts at the first, whose URL
        // ends in 3001.wav.
        assertEquals(2, queue.getParcelableArrayListExtra("data").size());
        String first = MediaService.mCurrentUrl;
        assertTrue(first.endsWith("/files/audio/3001.wav"));
        // ACTION_NEXT moves to the second track, whose title is then asserted.
        service.withIntent(new Intent().putExtra("mediaAction", MediaService.ACTION_NEXT)).startCommand(0, 2);
        assertEquals("两只老虎", MediaService.mCurrentTitle);
        row(rv, 0).findViewById(R.id.listen_iv).performClick();
        // Pressing listen again on the same row leaves an empty current URL.
        service.withIntent(shadowOf((Application) context).getNextStartedService()).startCommand(0, 3);
        assertEquals("", MediaService.mCurrentUrl);
    }

    @Test
    public void nextAndPreviousBeforeAnyTrackWasHeardOnlySayThereIsNone() {
        PlayListActivity activity = open(201, "tag", false);
        rows(activity, 2);
        // a fresh process: nothing was heard on the phone yet
        MediaService.mCurrentUrl = null;
        ServiceController<MediaService> service = Robolectric.buildService(MediaService.class).create();
        Intent queue;
        // The loop delivers the service starts left from opening the list, so their effects come
        // before the next and previous checks.
        while ((queue = shadowOf((Application) context).getNextStartedService()) != null) {
            service.withIntent(queue).startCommand(0, 1);
        }
        // With no current track, next and previous each only show a toast, and the current URL
        // stays null.
        service.withIntent(new Intent().putExtra("mediaAction", MediaService.ACTION_NEXT)).startCommand(0, 2);
        assertEquals("无下一首", ShadowToast.getTextOfLatestToast());
        service.withIntent(new Intent().putExtra("mediaAction", MediaService.ACTION_PREVIOUS)).startCommand(0, 3);
        assertEquals("无上一首", ShadowToast.getTextOfLatestToast());
        assertNull(MediaService.mCurrentUrl);
    }

    @Test
    public void aTagRowOpensItsOwnList() {
        // Album 11 opens as a category list whose two rows are tags. Clicking the first opens
        // another PlayListActivity, whose first track is checked.
        PlayListActivity activity = open(11, "cate", true);
        RecyclerView rv = rows(activity, 2);
        row(rv, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        PlayListActivity inner = Robolectric.buildActivity(PlayListActivity.class, next).setup().get();
        assertEquals("小星星", text(row(rows(inner, 2), 0), R.id.item_tv2));
    }
}
