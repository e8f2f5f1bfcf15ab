/*
 * Robolectric tests of the message centre against CloudStandIn. Messages are written into the
 * cloud's state under its lock; the screen is opened either plain after login or from the content
 * intent of the low-battery notification. The list is read either from the ListView adapter's
 * items or from the laid-out rows. Holding the cloud lock while building a screen holds back its
 * fetch, so the cached list can be checked before the fresh one arrives.
 */
package com.lanvara.stpapp.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.model.data.MsgData;
import com.lanvara.stpapp.msgcenter.ui.activity.MsgCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * The message centre, opened from the robot's low-battery notice: the cached list, then the
 * cloud's, in pages of 20; edit mode and deleting.
 */
public class MsgCenterTest extends AppTest {
    /**
     * One password for every user these tests create.
     */
    private static final String PWD = "abc123";

    private State.User me;
    private State.Robot robot;

    /** The app keeps a login in memory from the test before: each test starts with nobody logged in. */
    @Before
    public void loggedInWithARobot() {
        me = cloudUser(newPhone(), PWD);
        robot = cloudRobot(me);
    }

    @Test
    public void theLowBatteryNoticeOpensTheCachedThenTheFreshMessages() {
        // This message exists before login, so the first screen fetches it and caches it.
        message(89, "电量低");
        assertEquals("home", logIn(me.phone, PWD));
        // Push mt 89 is the low-battery notice; it is shown as notification 100.
        push("{\"mt\":89,\"mcid\":\"" + robot.id + "\",\"content\":\"10\"}");
        Intent fromNotice = shadowOf(notifications().getNotification(100).contentIntent).getSavedIntent();
        ActivityController<MsgCenterActivity> first = Robolectric.buildActivity(MsgCenterActivity.class, fromNotice).setup();
        waitFor(() -> messages(first.get()).equals(Arrays.asList("电量低")));
        // The first screen is closed before more messages reach the cloud, so they exist only in
        // the cloud, not in the cache.
        first.pause().stop().destroy();
        message(1031, "宝宝视频");
        message(9, "宝宝在动");

        MsgCenterActivity screen;
        synchronized (CloudStandIn.state()) {
            screen = Robolectric.buildActivity(MsgCenterActivity.class, fromNotice).setup().get();
            // While the lock holds back the cloud's answer, the new screen can only be showing the
            // cached list.
            assertEquals(Arrays.asList("电量低"), messages(screen));
        }

        waitFor(() -> messages(screen).size() == 3);
        // Newest first: the last message added is at the top.
        assertEquals(Arrays.asList("宝宝在动", "宝宝视频", "电量低"), messages(screen));
        assertEquals(Arrays.asList("宝宝在动", "宝宝视频", "电量低"), rowTexts(screen));
    }

    @Test
    public void anOperateMessageWithoutLinksShowsItsOwnText() {
        // the cloud lists every message with an empty "urls" array
        message(1032, "活动通知");
        MsgCenterActivity screen = open();
        waitFor(() -> messages(screen).size() == 1);

        // The row shows the message's own content even though no link comes with it.
        assertEquals(Arrays.asList("活动通知"), rowTexts(screen));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        // 25 messages is one full page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++) {
            message(1, "消息" + i);
        }
        MsgCenterActivity screen = open();
        waitFor(() -> messages(screen).size() == 20);

        pullUp(screen);

        waitFor(() -> messages(screen).size() == 25);
        // The last row is "消息1", the oldest message, since the list is newest first.
        assertEquals("消息1", messages(screen).get(24));
    }

    @Test
    public void theSelectedMessagesAreDeletedInEditMode() {
        message(1, "留下");
        message(1, "删掉");
        MsgCenterActivity screen = open();
        waitFor(() -> messages(screen).size() == 2);

        // btn_right switches the list into edit mode.
        click(screen.findViewById(R.id.btn_right));
        // In edit mode, tapping the row's layout_item selects it for deletion.
        click(row(screen, "删掉").findViewById(R.id.layout_item));
        click(screen.findViewById(R.id.layout_delete_msg));

        waitFor(() -> messages(screen).equals(Arrays.asList("留下")));
        assertEquals(context.getString(R.string.del_msg_succ), ShadowToast.getTextOfLatestToast());
        // The deletion is made in the cloud too.
        assertEquals(Arrays.asList("留下"), cloudMessages());
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndNoEditMode() {
        MsgCenterActivity screen = open();
        waitFor(() -> screen.findViewById(R.id.msg_empty).getVisibility() == View.VISIBLE);

        // With no messages, tapping edit must leave edit mode off.
        click(screen.findViewById(R.id.btn_right));

        assertEquals(context.getString(R.string.msg_edit), ((TextView) screen.findViewById(R.id.btn_right)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.editModeViewMas).getVisibility());
    }

    private MsgCenterActivity open() {
        // Every test starts logged out, so open() always logs in.
        assertEquals("home", logIn(me.phone, PWD));
        Intent intent = new Intent(context, MsgCenterActivity.class);
        return Robolectric.buildActivity(MsgCenterActivity.class, intent).setup().get();
    }

    private void message(int category, String content) {
        synchronized (CloudStandIn.state()) {
            // The message is added under the cloud's lock, with no extra data.
            CloudStandIn.state().notify(me, robot, category, content, null);
        }
    }

    private List<String> cloudMessages() {
        List<String> out = new ArrayList<>();
        synchronized (CloudStandIn.state()) {
            for (State.Message m : CloudStandIn.state().messages) {
                // The cloud holds messages for every user, so only me's messages are kept.
                if (m.userId.equals(me.id)) {
                    out.add(m.content);
                }
            }
        }
        return out;
    }

    /** The messages the list holds, top to bottom (date rows left out). */
    private static List<String> messages(MsgCenterActivity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        List<String> out = new ArrayList<>();
        // An adapter that is still null gives an empty list instead of throwing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items with category -1 are the date rows and are skipped.
            if (item instanceof MsgData && ((MsgData) item).getMsg().getCategory() != -1) {
                out.add(((MsgData) item).getMsg().getContent());
            }
        }
        return out;
    }

    /** The texts the list draws in its message rows, with every row laid out. */
    private static List<String> rowTexts(MsgCenterActivity screen) {
        ListView list = layOut(screen);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.msg_content);
            // Date rows have no msg_content view and are skipped.
            if (content != null) {
                out.add(content.getText().toString());
            }
        }
        return out;
    }

    private static View row(MsgCenterActivity screen, String content) {
        ListView list = layOut(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.msg_content);
            // Throws instead of returning null, so a missing row fails with its text in the
            // message.
            if (text != null && content.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + content);
    }

    private static ListView layOut(MsgCenterActivity screen) {
        ListView list = screen.findViewById(R.id.list);
        // 20000 px of height lets the ListView create child views for rows well past one screen,
        // not just the visible ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /** Scrolls to the last row and drags the list up by a third of the screen. */
    private static void pullUp(MsgCenterActivity screen) {
        ListView list = screen.findViewById(R.id.list);
        // Selecting the last row puts the list at its end, where a pull up asks for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        View swipe = screen.findViewById(R.id.swipe);
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        long t = SystemClock.uptimeMillis();
        // The drag starts at two thirds of the screen height and goes up to one third; on a 1920
        // px screen that is from 1280 to 640.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, height * 2 / 3f, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, height / 3f, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, height / 3f, 0));
        // Idling lets the swipe layout handle the gesture and start loading.
        ShadowLooper.idleMainLooper();
    }

    private static void click(View view) {
        view.performClick();
        // Runs the work the click posted before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    private void push(String json) {
        // The JSON goes to the push SDK as UTF-8 bytes, as if it came from the push service.
        PushManager.getInstance().deliverPayload(context, json.getBytes(StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper();
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        // The Robolectric shadow holds the posted notifications by id.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
