/*
 * Robolectric tests for the SD-card manager screen. Packs are added to the robot in the cloud
 * state with an addedAt time, so download progress follows the clock. The tests check usage text,
 * the listed packs and their status, the periodic refresh, deleting all, a zero-size card and
 * paging. Tests that edit the shared model or catalog restore it in finally, so later tests see
 * the original data.
 */
package com.lanvara.stpapp.sdcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.sdcard.adapter.LocalPicbookListAdapter;
import com.lanvara.stpapp.sdcard.ui.activity.SdcardManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.Json;
import standin.cloud.State;

/** The SD-card manager: usage, the packs on the robot with their download progress, batch delete. */
public class SdcardManageActivityTest extends AppTest {

    /**
     * Idling the main looper after the click runs what the click posted, so following assertions
     * see its result.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pack the robot started downloading secondsAgo (1 MB a second). */
    private static State.Pack addPack(State.Robot robot, String mid, int secondsAgo) {
        // Progress is timed from addedAt at 1 MB a second: a pack added 12 seconds ago reads 12
        // MB. updatedAt starts equal to addedAt, and a pack with the same mid replaces the earlier
        // one in the robot's map.
        synchronized (CloudStandIn.state()) {
            State.Pack pack = new State.Pack();
            pack.id = CloudStandIn.state().nextId();
            pack.mid = mid;
            pack.addedAt = pack.updatedAt = System.currentTimeMillis() - secondsAgo * 1000L;
            robot.packs.put(mid, pack);
            return pack;
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePacksRefreshesTheirProgressAndDeletesThemAll() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        // Pack 5002, added 60 seconds before, is present when the user logs in.
        addPack(robot, "5002", 60);
        assertEquals("home", logIn(phone, "123456"));
        // 12 MB: downloading for 12 s
        State.Pack downloading = addPack(robot, "5001", 0);

        SdcardManageActivity screen = Robolectric.buildActivity(SdcardManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rv_picbook_list);
        LocalPicbookListAdapter adapter = (LocalPicbookListAdapter) list.getAdapter();
        // Both the two packs and the usage text must arrive, since they load separately.
        waitFor(() -> adapter.getItemCount() == 2 && text(root, R.id.tv_sdcard_info).length() > 0);
        assertEquals("SD卡已使用20 M(总共7 G)", text(root, R.id.tv_sdcard_info));
        assertEquals("7 G", text(root, R.id.tv_remain_size));
        // The list has no size on its own in the test; measuring and laying it out at 1080 by 1920
        // creates the child rows getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("猜猜我有多爱你", text(list.getChildAt(0), R.id.tv_book_name));
        // The finished first pack hides its status, while the downloading second has status 1 and
        // shows a one- or two-digit percentage.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_status).getVisibility());
        assertEquals("好饿的毛毛虫", text(list.getChildAt(1), R.id.tv_book_name));
        assertEquals(1, adapter.getItem(1).getStatus());
        assertTrue(text(list.getChildAt(1), R.id.tv_status).matches("[0-9]{1,2}%"));

        // The robot finishes the download; the screen looks again every 10 s.
        synchronized (CloudStandIn.state()) {
            // Moving addedAt 20 seconds earlier counts 20 more MB as downloaded, enough for the
            // pack to finish.
            downloading.addedAt -= 20_000;
        }
        // Ten seconds of looper time let the screen's periodic refresh fire once.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor(() -> adapter.getItem(1).getStatus() == 2);
        // The list is laid out again so the second row shows its new status.
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_status).getVisibility());

        // The first tap enters edit mode and relabels the button to select all; the second tap
        // selects every pack.
        click(screen.findViewById(R.id.tv_edit));
        assertEquals("全选", text(root, R.id.tv_edit));
        click(screen.findViewById(R.id.tv_edit));
        click(screen.findViewById(R.id.btn_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否把点读包从点读笔删除？", text(dialog.getWindow().getDecorView(), R.id.message));
        // Confirming empties the list and removes the packs on the robot, which is checked under
        // the state lock.
        click(dialog.findViewById(R.id.confirm));
        waitFor(() -> adapter.getItemCount() == 0);
        synchronized (CloudStandIn.state()) {
            assertTrue(robot.packs.isEmpty());
        }
    }

    @Test
    public void aCardThatReportsNoSizeShowsNothingLeft() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        assertEquals("home", logIn(phone, "123456"));
        // The robot's model in the cloud state; sdTotalMb is saved and put back in finally so
        // other tests keep the card size.
        JsonObject model = CloudStandIn.state().model(robot);
        int total = Json.num(model, "sdTotalMb", 0);
        try {
            synchronized (CloudStandIn.state()) {
                model.addProperty("sdTotalMb", 0);
            }
            SdcardManageActivity screen = Robolectric.buildActivity(SdcardManageActivity.class).setup().get();
            View root = screen.getWindow().getDecorView();
            waitFor(() -> text(root, R.id.tv_sdcard_info).length() > 0);
            // With a zero total, the used, total and remaining sizes all read 0 M.
            assertEquals("SD卡已使用0 M(总共0 M)", text(root, R.id.tv_sdcard_info));
            assertEquals("0 M", text(root, R.id.tv_remain_size));
        } finally {
            synchronized (CloudStandIn.state()) {
                model.addProperty("sdTotalMb", total);
            }
        }
    }

    @Test
    public void scrollingToTheEndShowsEveryPackOnce() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        assertEquals("home", logIn(phone, "123456"));
        // One load holds 20; the card has 21 packs, 18 of them books only this test knows.
        JsonArray books = CloudStandIn.state().catalog.getAsJsonArray("picbooks");
        // known is the catalog's book count; copies of the first book with ids 7000 + i bring it
        // to 21, and finally removes them again.
        int known = books.size();
        try {
            synchronized (CloudStandIn.state()) {
                for (int i = known; i < 21; i++) {
                    JsonObject book = books.get(0).getAsJsonObject().deepCopy();
                    book.addProperty("id", 7000 + i);
                    books.add(book);
                }
            }
            for (int i = 0; i < 21; i++) {
                // One pack per book, each added 60 seconds ago, keyed by the book's id as its mid.
                addPack(robot, String.valueOf(Json.num(books.get(i).getAsJsonObject(), "id", 0)), 60);
            }
            SdcardManageActivity screen = Robolectric.buildActivity(SdcardManageActivity.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.rv_picbook_list);
            LocalPicbookListAdapter adapter = (LocalPicbookListAdapter) list.getAdapter();
            // Only the first load of 20 arrives until the list is scrolled.
            waitFor(() -> adapter.getItemCount() == 20);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // A far scroll down asks for the next load, which brings the 21st pack.
            list.scrollBy(0, 100_000);
            waitFor(() -> adapter.getItemCount() >= 21);
            // settle lets any further loads finish, so a repeated load would show up as
            // duplicates.
            settle();
            Set<String> shown = new HashSet<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Set.add returns false on a mid already seen, failing the test on any duplicate
                // row.
                assertTrue(shown.add(adapter.getItem(i).getMid()));
            }
            // The rows' mids must equal the robot's pack keys: every pack on the card is shown
            // exactly once.
            assertEquals(robot.packs.keySet(), shown);
        } finally {
            synchronized (CloudStandIn.state()) {
                while (books.size() > known) {
                    books.remove(known);
                }
            }
        }
    }
}
