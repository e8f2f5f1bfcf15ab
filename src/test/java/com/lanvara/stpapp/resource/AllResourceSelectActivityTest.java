/*
 * Robolectric tests for the resource list screens: a module's "all" list and a category list. open
 * logs a fresh user in and builds the screen from the intent the app itself starts, through the
 * router for CateResourceActivity or AllResourceSelectActivity.launch otherwise. rows waits for an
 * exact item count and row scrolls a position into view before its holder is read. longAlbum adds
 * a 25-track album to the shared catalog to exercise paging, and the last test cuts the network to
 * reach the offline message.
 */
package com.lanvara.stpapp.resource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.playlist.ui.other.PlayUtil;
import com.lanvara.bean.picbook.PicBookAlbumDetail;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.picbook.ui.activity.PicbookAlbumDetailActivity;
import com.lanvara.stpapp.resource.ui.activity.AllResourceSelectActivity;
import com.lanvara.stpapp.resource.ui.activity.CateResourceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class AllResourceSelectActivityTest extends AppTest {

    /** Logged in with a robot, the list of id opened as the home page opens it. */
    private AllResourceSelectActivity open(Class<? extends AllResourceSelectActivity> screen, int id) {
        String phone = newPhone();
        cloudRobot(cloudUser(phone, "abc123"));
        logIn(phone, "abc123");
        Intent intent;
        // The class decides the route: CateResourceActivity goes through the router with act cate,
        // any other class through launch with the module id.
        if (screen == CateResourceActivity.class) {
            // a "cate" item through the app's router
            HomePageCenterData item = new HomePageCenterData();
            item.setId(id);
            item.setAct("cate");
            item.setTitle("分类");
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            PlayUtil.startPlayStatus(home, item);
            intent = shadowOf(home).getNextStartedActivity();
        } else {
            // a module's "all" (PicbookFragment.onAllClick)
            AllResourceSelectActivity.launch(context, id);
            // launch starts from the application context, so its intent is read from the
            // application's shadow.
            intent = shadowOf((Application) context).getNextStartedActivity();
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView rows(AllResourceSelectActivity activity, int count) {
        // The recycle_view is null-checked first, since it may not exist until the content loads,
        // and the count must match exactly, not just reach it.
        waitFor(() -> activity.findViewById(R.id.recycle_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == count);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return activity.findViewById(R.id.recycle_view);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first brings the position into the laid-out window; rows outside it have no
        // view holder.
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /** An album of 25 tracks in the cloud's catalog (more than the 20 of a page). */
    private static void longAlbum() {
        // The null check keeps album 299 from being added twice to the shared catalog, which would
        // append 25 more resources each time.
        State state = CloudStandIn.state();
        synchronized (state) {
            if (state.album(299) == null) {
                JsonArray ids = new JsonArray();
                for (int i = 1; i <= 25; i++) {
                    // Track i gets id 3900 + i, so ids run from 3901 to 3925, with i in its title
                    // and a length of 60.
                    state.catalog.getAsJsonArray("resources").add(JsonParser.parseString("{id:" + (3900 + i) + ",name:'长专辑第" + i + "首',length:60}"));
                    ids.add(3900 + i);
                }
                JsonObject album = JsonParser.parseString("{id:299,title:'长专辑',img:'/files/img/album-299.png'}").getAsJsonObject();
                album.add("resources", ids);
                state.catalog.getAsJsonArray("albums").add(album);
            }
        }
    }

    @Test
    public void aModuleListsItsItemsAndTheyOpenBookOrAlbumDetail() {
        // Module 10's first item is album 601 and module 1's second is book 5002; each click opens
        // the matching detail screen.
        AllResourceSelectActivity activity = open(AllResourceSelectActivity.class, 10);
        RecyclerView rv = rows(activity, 3);
        row(rv, 0).performClick();
        // Detail screens are started from the application context, so their intents come from the
        // application's shadow.
        Intent album = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(PicbookAlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("601", ((PicBookAlbumDetail) album.getSerializableExtra("albumDetail")).getAlbumId());
        activity = open(AllResourceSelectActivity.class, 1);
        rv = rows(activity, 3);
        row(rv, 1).performClick();
        Intent book = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(PicBookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("5002", ((PicBookInfo) book.getSerializableExtra("picBookInfo")).getBookId());
    }

    @Test
    public void moreIsLoadedAtTheBottomUntilTheLastPage() {
        longAlbum();
        AllResourceSelectActivity activity = open(AllResourceSelectActivity.class, 299);
        // The first page holds 20 of the album's 25 tracks; scrolling far down loads the other
        // five.
        RecyclerView rv = rows(activity, 20);
        rv.scrollBy(0, 100_000);
        rv = rows(activity, 25);
        assertEquals("长专辑第25首", title(row(rv, 24)));
        // Category requests are counted once the last page is in, so a later bottom scroll must
        // not add any.
        long asked = CloudStandIn.requests().stream().filter(r -> r.endsWith("index/categorys")).count();
        // Scrolling up and down again reaches the bottom a second time, which should only bring
        // the all-loaded toast.
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 100_000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("已经全部加载完了", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, CloudStandIn.requests().stream().filter(r -> r.endsWith("index/categorys")).count());
    }

    @Test
    public void aCategoryListsItsAlbums() {
        // Category 12 through the router keeps the item's title as the screen title and lists one
        // album.
        AllResourceSelectActivity activity = open(CateResourceActivity.class, 12);
        assertEquals("分类", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("睡前故事", title(row(rows(activity, 1), 0)));
    }

    @Test
    public void anUnknownListShowsTheEmptyPanelAndNoNetworkItsOwn() {
        // Module 77 has no items, so the empty panel shows with its no-content message.
        AllResourceSelectActivity activity = open(AllResourceSelectActivity.class, 77);
        TextView message = activity.findViewById(R.id.error_msg);
        waitFor(() -> activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无课程", message.getText().toString());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; the second screen, built with
        // KEY_ALBUM_ID 2, shows the network message in the same panel.
        shadowOf(cm).setActiveNetworkInfo(null);
        AllResourceSelectActivity offline = Robolectric.buildActivity(AllResourceSelectActivity.class,
                new Intent(context, AllResourceSelectActivity.class).putExtra(AllResourceSelectActivity.KEY_ALBUM_ID, 2)).setup().get();
        waitFor(() -> offline.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("网络不给力，请稍后再试", ((TextView) offline.findViewById(R.id.error_msg)).getText().toString());
    }
}
