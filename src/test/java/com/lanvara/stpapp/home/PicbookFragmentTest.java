/*
 * Robolectric tests of the home screen's module list. Each test signs in, opens the home activity,
 * taps a row, icon, banner page or "all" link and checks which activity was started, or which
 * dialog or toast appeared. The helpers find views by scanning the HomePageCentersAdapter items by
 * type and payload, or by forcing a layout pass on a row's inner RecyclerView so that a view
 * holder exists for the wanted position. Refresh is triggered by calling the SwipeRefreshLayout's
 * listener directly, and it is checked by counting the requests CloudStandIn records.
 */
package com.lanvara.stpapp.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyListActivity;
import com.lanvara.stpapp.baby.ui.activity.EditBabyInfoActivity;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.bean.homepage.HomepageTitleItem;
import com.lanvara.stpapp.home.adapter.HomePageCentersAdapter;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.picbook.ui.activity.PicbookAlbumDetailActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;
import com.lanvara.stpapp.resource.ui.activity.AllResourceSelectActivity;
import com.lanvara.stpapp.web.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;

public class PicbookFragmentTest extends HomeAppTest {

    @Test
    public void everyModuleKindShows() {
        signedIn();
        // Row types are compared as sets, so their order and repeated kinds such as several icon
        // rows do not matter; the expected set has no 5 or 9.
        HomePageActivity home = openHome();
        // 5 (the baby) takes the place of 6 once the robot has a baby: see HomePageActivityTest
        assertEquals(new TreeSet<>(Arrays.asList(0, 1, 2, 3, 4, 6, 7, 8, 10, 11, 12, 13)), new TreeSet<>(rowTypes(home)));
    }

    @Test
    public void eachIconOpensItsScreen() {
        signedIn();
        HomePageActivity home = openHome();
        tap(() -> icon(home, "media"));
        assertEquals(PicBookDetailActivity.class.getName(), startedScreen());
        tap(() -> icon(home, "cate"));
        assertEquals(PicbookAlbumDetailActivity.class.getName(), startedScreen());
        tap(() -> icon(home, "play"));
        assertEquals(PlayPageActivity.class.getName(), startedScreen());
        tap(() -> icon(home, "tag"));
        assertEquals(PlayListActivity.class.getName(), startedScreen());
        // The first cell of the type-12 row opens a play list, like the "tag" icon.
        tap(() -> cell(rowOfType(home, 12), 0));
        assertEquals(PlayListActivity.class.getName(), startedScreen());
        // The "all" link on the title row of module 2 opens the resource picker.
        tap(() -> title(home, 2).findViewById(R.id.tv_all));
        assertEquals(AllResourceSelectActivity.class.getName(), startedScreen());
    }

    @Test
    public void eachBannerOpensItsTarget() {
        signedIn();
        HomePageActivity home = openHome();
        // Banner page i is expected to open targets[i], so the array order must match the banner
        // order the cloud serves.
        String[] targets = {PicbookAlbumDetailActivity.class.getName(), MyWebViewActivity.class.getName(),
                AllResourceSelectActivity.class.getName(), PicBookDetailActivity.class.getName()};
        for (int i = 0; i < targets.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            int page = i;
            tap(() -> cell(rowOfType(home, 10), page));
            assertEquals(targets[i], startedScreen());
        }
    }

    @Test
    public void withoutABabyTheGrowthRowsAskForOne() {
        signedIn();
        HomePageActivity home = openHome();
        // With no baby on the account, the type-6 row sends the user to the baby list.
        tap(() -> rowOfType(home, 6));
        assertEquals(BabyListActivity.class.getName(), startedScreen());
        // This is the row just above the first type-6 row; its "all" link asks for the baby's
        // details to be filled in.
        tap(() -> row(home, rowTypes(home).indexOf(6) - 1).findViewById(R.id.tv_all));
        assertEquals(EditBabyInfoActivity.class.getName(), startedScreen());
        // The type-3 row opens a dialog instead of a screen, and its confirm button leads to the
        // baby list.
        tap(() -> rowOfType(home, 3));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(() -> ask.findViewById(R.id.confirm));
        assertEquals(BabyListActivity.class.getName(), startedScreen());
        // The second cell of the type-4 row is locked, so tapping it only shows a toast.
        tap(() -> cell(rowOfType(home, 4), 1));
        assertEquals("课程未解锁！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullingDownReloadsTheContent() {
        signedIn();
        HomePageActivity home = openHome();
        // Requests made before the refresh are counted first, so the wait below asks for exactly
        // one more fetch of the home index.
        int fetches = Collections.frequency(CloudStandIn.requests(), "/robot/home/index index/app_pic_book");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_layout_home_centers);
        // the pull gesture ends in the spinner's animation, which nothing draws here: its listener is called
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> Collections.frequency(CloudStandIn.requests(), "/robot/home/index index/app_pic_book") == fetches + 1);
    }

    @Test
    public void leavingWhileTheSpinnerTurnsDoesNotCrash() {
        signedIn();
        HomePageActivity home = openHome();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_layout_home_centers);
        // The refresh starts a fetch and a 2 s spinner timer before the activity is torn down.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // the user leaves the home screen before the spinner's 2 s are up
        homeController.pause().stop().destroy();
        // Idling past the 2 s lets the delayed callbacks run against the destroyed activity; the
        // test passes as long as nothing throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The first icon row whose item opens with act. */
    static View icon(HomePageActivity home, String act) {
        // Package-visible because RobotStateTest also taps icons through it.
        HomePageCentersAdapter adapter = (HomePageCentersAdapter) rows(home).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast to HomePageCateItem is only reached for TYPE_ICON items, because && stops
            // at the type check.
            if (adapter.getItem(i).getType() == HomePageCentersAdapter.TYPE_ICON
                    && act.equals(((HomePageCateItem) adapter.getItem(i).getData()).getAct())) {
                return row(home, i);
            }
        }
        // A missing icon fails the test with the act in the message instead of returning null.
        throw new AssertionError("no icon " + act);
    }

    /** The title row of module id. */
    private static View title(HomePageActivity home, int id) {
        HomePageCentersAdapter adapter = (HomePageCentersAdapter) rows(home).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast to HomepageTitleItem is guarded by the TYPE_TITLE check in the same way.
            if (adapter.getItem(i).getType() == HomePageCentersAdapter.TYPE_TITLE
                    && ((HomepageTitleItem) adapter.getItem(i).getData()).getId() == id) {
                return row(home, i);
            }
        }
        throw new AssertionError("no module " + id);
    }

    /** Cell (or banner page) position of a row's inner list, scrolled into view. */
    private static View cell(View row, int position) {
        RecyclerView list = row.findViewById(R.id.icon_grid);
        // The scroll only takes effect on the next layout, so the list is measured and laid out
        // again at its current size.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Without the layout pass the holder would be null, and reading itemView would throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
