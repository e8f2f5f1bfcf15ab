/*
 * Drives PicBookDetailActivity under Robolectric against the cloud state held by CloudStandIn.
 * Each test creates a user and a robot, logs in, opens the detail screen for a book id through
 * open, and presses the add button. The outcomes checked are three: the pack is added; the
 * card-manager dialog appears when the pack does not fit; or the download is refused on low
 * battery. Every read or write of the shared cloud state happens inside a synchronized block on
 * CloudStandIn.state().
 */
package com.lanvara.stpapp.picbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.sdcard.ui.activity.SdcardManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** Picture-book detail (J6): the book, its pack on the robot's card, adding it, buying it. */
public class PicBookDetailActivityTest extends AppTest {

    /**
     * Drains the main looper after the click so that posted work has run before the next
     * assertion. That work includes toasts, dialogs and started activities.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as the robot's user and opens book's detail from its PicBookInfo; waits for the pack state. */
    private PicBookDetailActivity open(String phone, String bookId) {
        // Asserting the login result makes a failed login fail here, not later in a confusing view
        // lookup.
        assertEquals("home", logIn(phone, "123456"));
        PicBookInfo info = new PicBookInfo();
        info.setBookId(bookId);
        // Only the book id is put in the extra. The name, author and description asserted later
        // must therefore come from the screen's own loading.
        Intent intent = new Intent(context, PicBookDetailActivity.class).putExtra("picBookInfo", info);
        PicBookDetailActivity screen = Robolectric.buildActivity(PicBookDetailActivity.class, intent).setup().get();
        // The add-book bar becoming visible is the sign that the pack state has arrived. settle
        // then lets any remaining posted work finish before the test looks at the views.
        waitFor(() -> screen.findViewById(R.id.ll_add_book).getVisibility() == View.VISIBLE);
        settle();
        return screen;
    }

    /** A new robot of the model with a 16 MB card (its id starts with 3000240AC4FF), managed by the user. */
    private static State.Robot smallCardRobot(State.User user) {
        State state = CloudStandIn.state();
        synchronized (state) {
            int n = state.nextId();
            // The MAC's last two bytes are the high and low byte of nextId. For example, n =
            // 0x0102 gives 24:0A:C4:FF:01:02, so ids below 65536 give distinct robots of this
            // model.
            State.Robot robot = state.robotByMac(String.format("24:0A:C4:FF:%02X:%02X", n >> 8 & 0xff, n & 0xff));
            // The user becomes both a member and the manager, and the robot is marked online, all
            // before the lock is released.
            robot.users.add(user.id);
            robot.manager = user.id;
            robot.online = true;
            return robot;
        }
    }

    private static String text(PicBookDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBookAddsItsPackThenOpensTheCardAndTheShop() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        PicBookDetailActivity screen = open(phone, "5001");
        assertEquals("好饿的毛毛虫", text(screen, R.id.tv_book_name));
        assertEquals("艾瑞·卡尔", text(screen, R.id.tv_author));
        assertTrue(text(screen, R.id.tvBookDesc).contains("毛毛虫吃呀吃"));
        Button upload = screen.findViewById(R.id.btn_upload);
        assertEquals("添加点读包到设备", upload.getText().toString());

        // The first press adds the pack. Success shows in three places: the button's new label,
        // the toast, and key 5001 appearing in the robot's packs.
        click(upload);
        waitFor(() -> "已添加到设备".contentEquals(upload.getText()));
        assertEquals("添加点读包成功", ShadowToast.getTextOfLatestToast());
        synchronized (CloudStandIn.state()) {
            assertTrue(robot.packs.containsKey("5001"));
        }

        // Once the pack is on the robot, a second press opens the card manager instead of adding
        // it again.
        click(upload);
        assertEquals(SdcardManageActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        View buy = screen.findViewById(R.id.iv_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        click(buy);
        // The buy button opens a VIEW intent at the cloud site's shop path, which ends with the
        // book id.
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals(CloudStandIn.site() + "/files/shop/5001", shop.getDataString());
    }

    @Test
    public void aBookTooBigForTheCardOffersTheCardManager() {
        // A 16 MB card holding an 8 MB pack has no room for the 12 MB one.
        String phone = newPhone();
        // The robot comes from smallCardRobot, not cloudRobot, so its card is the 16 MB one.
        State.Robot robot = smallCardRobot(cloudUser(phone, "123456"));
        synchronized (CloudStandIn.state()) {
            State.Pack pack = new State.Pack();
            // The pack id is taken from nextId so that it differs from other ids in the state, and
            // it is keyed by its book id, 5002.
            pack.id = CloudStandIn.state().nextId();
            pack.mid = "5002";
            pack.addedAt = pack.updatedAt = System.currentTimeMillis();
            robot.packs.put(pack.mid, pack);
        }
        PicBookDetailActivity screen = open(phone, "5001");

        click(screen.findViewById(R.id.btn_upload));
        // The press shows a dialog instead of starting a download. Its message text, surrounding
        // newlines included, must match exactly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("\n设备空间不足\n\n", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        click(dialog.findViewById(R.id.confirm));
        // Confirming starts the card manager from the application context, so the application's
        // shadow records it, not the screen's.
        assertEquals(SdcardManageActivity.class.getName(),
                shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity().getComponent().getClassName());
        synchronized (CloudStandIn.state()) {
            // Declining for lack of space leaves no 5001 pack on the robot.
            assertFalse(robot.packs.containsKey("5001"));
        }
    }

    @Test
    public void aLowBatteryRefusesTheDownload() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        synchronized (CloudStandIn.state()) {
            // The battery is lowered before the screen opens, so the robot state the screen reads
            // already has it.
            robot.battery = 20;
        }
        PicBookDetailActivity screen = open(phone, "5002");

        click(screen.findViewById(R.id.btn_upload));
        assertEquals("点读笔电量太低，无法下载点读包，请先充电", ShadowToast.getTextOfLatestToast());
        // After the refusal, the button keeps its add label and no pack is recorded.
        assertEquals("添加点读包到设备", text(screen, R.id.btn_upload));
        synchronized (CloudStandIn.state()) {
            assertTrue(robot.packs.isEmpty());
        }
    }
}
