/*
 * Tests the reading-cloud screens: PictureBookActivity, the reading detail, and the ISBN scanner
 * CaptureActivity. The tests seed reading records in the cloud and then check the record and
 * library fragments, whose rows each hold two books. One test checks a cloud reply that arrives
 * while the centre is stopped. The scan test opens a camera through Robolectric's shadows and
 * feeds one preview frame drawn by frameShowing. It then checks that the decoded ISBN returns to
 * the centre and shows the can-read state.
 */
package com.lanvara.stpapp.picturebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lanvara.stpapp.picturebook.ui.CaptureActivity;
import com.lanvara.stpapp.picturebook.ui.PictureBookActivity;
import com.lanvara.stpapp.picturebook.ui.PictureBookDetailActivity;
import com.lanvara.stpapp.picturebook.utils.zxing.camera.CameraManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** The reading-cloud module: its centre, today's reading record, the library by label, a book, the ISBN scan. */
public class PictureBookActivityTest extends AppTest {

    /**
     * Idles the main looper after the click so that intents, fragment changes and loads it posted
     * have run.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's own rows (the load-more footer aside). */
    private static ListAdapter rows(ListView list) {
        // ListView wraps its adapter in a HeaderViewListAdapter once a footer is added. Unwrapping
        // it means counts and positions cover only data rows, so a count of 2 is two sections, not
        // two plus a footer.
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Logs in (the phone's user has a robot) and opens the reading centre, as nothing in the app does. */
    private PictureBookActivity openCentre(String phone) {
        assertEquals("home", logIn(phone, "123456"));
        return Robolectric.buildActivity(PictureBookActivity.class).setup().get();
    }

    @Test
    public void showsTodaysReadingAndOpensABook() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        // Three readings are seeded. After the last one is moved back three days, today holds one
        // reading of each book and the older record holds only 5001.
        CloudStandIn.robotReadsBook(robot.id, 5001, 130, 4);
        CloudStandIn.robotReadsBook(robot.id, 5002, 50, 2);
        CloudStandIn.robotReadsBook(robot.id, 5001, 60, 1);
        synchronized (CloudStandIn.state()) {
            // read three days ago
            CloudStandIn.state().readings.get(CloudStandIn.state().readings.size() - 1).time -= 3 * 24 * 3600 * 1000L;
        }
        PictureBookActivity centre = openCentre(phone);
        View root = centre.getWindow().getDecorView();
        // count_tv is looked up through the decor view and may not exist yet, so the wait checks
        // it is non-null before reading duration_tv.
        waitFor(() -> root.findViewById(R.id.count_tv) != null && text(root, R.id.duration_tv).equals("3"));
        assertEquals("2", text(root, R.id.count_tv));
        assertEquals("2", text(root, R.id.time_tv));

        ListView list = root.findViewById(R.id.list);
        waitFor(() -> rows(list).getCount() == 2);
        // getView with a null convertView inflates a fresh row, so its texts can be read without
        // laying out the list.
        View today = rows(list).getView(0, null, list);
        assertEquals("今日阅读", text(today, R.id.title_tv));
        assertEquals("猜猜我有多爱你", text(today, R.id.name_1_tv));
        assertEquals("好饿的毛毛虫", text(today, R.id.name_2_tv));
        View recent = rows(list).getView(1, null, list);
        assertEquals("近期阅读", text(recent, R.id.title_tv));
        assertEquals("好饿的毛毛虫", text(recent, R.id.name_1_tv));

        // The first slot of today's row is book 5002, so its detail must show that book's fields.
        today.findViewById(R.id.item_1_layout).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(PictureBookDetailActivity.class.getName(), intent.getComponent().getClassName());
        PictureBookDetailActivity detail = Robolectric.buildActivity(PictureBookDetailActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.title_tv).length() > 0);
        assertEquals("猜猜我有多爱你", text(page, R.id.title_tv));
        assertEquals("9787533256807", text(page, R.id.isbn_tv));
        assertEquals("山姆·麦克布雷尼", text(page, R.id.author_tv));
        assertEquals("明天出版社", text(page, R.id.publisher_tv));
        assertEquals("小兔子和大兔子比谁的爱更多。", text(page, R.id.des_tv).trim());
        // The cover request for 5002 confirms that the detail screen loaded the id it was given.
        waitFor(() -> CloudStandIn.requests().contains("/brs/content/picturebook/5002/cover.png null"));
    }

    @Test
    public void listsTheLibraryByLabel() {
        String phone = newPhone();
        cloudRobot(cloudUser(phone, "123456"));
        PictureBookActivity centre = openCentre(phone);
        // The centre adds two fragments, and the second is the library that book_list_tv switches
        // to.
        waitFor(() -> centre.getSupportFragmentManager().getFragments().size() == 2);
        click(centre.findViewById(R.id.book_list_tv));
        View library = centre.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.VISIBLE, library.getVisibility());

        ViewGroup labels = library.findViewById(R.id.label_layout);
        ListView list = library.findViewById(R.id.list);
        // Each list row holds two books, so one row here means the first label's library has two
        // books.
        waitFor(() -> labels.getChildCount() == 2 && rows(list).getCount() == 1);
        assertEquals("认知", text(labels.getChildAt(0), R.id.name_tv));
        View row = rows(list).getView(0, null, list);
        assertEquals("好饿的毛毛虫", text(row, R.id.name_1_tv));
        assertEquals("猜猜我有多爱你", text(row, R.id.name_2_tv));

        // Picking the second label reloads the list. The wait ends when the row's second slot
        // shows that label's member book.
        labels.getChildAt(1).findViewById(R.id.name_tv).performClick();
        waitFor(() -> "会员绘本：大卫不可以".equals(text(rows(list).getView(0, null, list), R.id.name_2_tv)));
        row = rows(list).getView(0, null, list);
        assertEquals("猜猜我有多爱你", text(row, R.id.name_1_tv));
        row.findViewById(R.id.item_2_layout).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(PictureBookDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The second slot opens detail with its book id as an int extra, 5003 here.
        assertEquals(5003, intent.getIntExtra("bookId", 0));
    }

    @Test
    public void leftBeforeTheCloudAnsweredItShowsItsTabsOnReturn() {
        String phone = newPhone();
        cloudRobot(cloudUser(phone, "123456"));
        assertEquals("home", logIn(phone, "123456"));
        // The bind count before opening lets the wait below see the screen's own bind request
        // arrive.
        long asked = binds();
        ActivityController<PictureBookActivity> screen;
        synchronized (CloudStandIn.state()) {
            // setup, the wait for the bind request and the stop all happen while this test holds
            // the cloud state's lock.
            screen = Robolectric.buildActivity(PictureBookActivity.class).setup();
            // the openId request has reached the cloud, which answers once the screen is stopped
            waitFor(() -> binds() > asked);
            screen.pause().stop();
        }
        // After the lock is released, the fragments are added while the screen is stopped. The
        // test then restarts it and checks that the first tab is visible.
        waitFor(() -> screen.get().getSupportFragmentManager().getFragments().size() == 2);
        screen.restart().resume();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    private static long binds() {
        // Counting entries that start with the bind path followed by a space ignores any longer
        // path that shares the prefix.
        return CloudStandIn.requests().stream().filter(r -> r.startsWith("/api-cloud/user/bind ")).count();
    }

    /**
     * A preview frame (NV21, landscape as the camera gives it) showing the code as an EAN-13
     * barcode inside the scanner's frame once the scanner turns it upright.
     */
    private static byte[] frameShowing(String code, int width, int height) throws Exception {
        // The bars are drawn at the size of the scanner's framing rect in preview coordinates, so
        // the decoder finds them where it looks.
        Rect rect = CameraManager.get().getFramingRectInPreview();
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, rect.width(), rect.height());
        // An NV21 frame is a full Y plane followed by interleaved chroma at a quarter of the size.
        // For example, 640x480 needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // A white Y plane with neutral 0x80 chroma gives a plain grey-scale image on which only
        // the bars are dark.
        Arrays.fill(frame, (byte) 0xff);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // upright (portrait) pixel: row x, column height - 1 - y
                int row = x - rect.top;
                // Portrait columns run against landscape rows. With height 480, landscape row y =
                // 0 becomes portrait column 479 before the rect's left edge is subtracted.
                int col = height - 1 - y - rect.left;
                // A pixel is darkened only if its upright position falls inside the bit matrix and
                // that module is set.
                if (row >= 0 && col >= 0 && col < bars.getWidth() && row < bars.getHeight() && bars.get(col, row)) {
                    frame[x + y * width] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void scansABooksIsbnAndShowsItCanBeRead() throws Exception {
        String phone = newPhone();
        cloudRobot(cloudUser(phone, "123456"));
        PictureBookActivity centre = openCentre(phone);
        click(centre.findViewById(R.id.scan_tv));
        ShadowActivity.IntentForResult scan = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // A back-facing camera is registered at index 0 so that the scanner has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // the scanner gives up for the whole process once a camera failed to open (in another test)
        CaptureActivity.mIsInitCamera = true;
        // The phone is on vibrate: the scanner only vibrates, with no beep.
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // The callbacks are called by hand so that the scanner reacts to surface creation and
        // opens the camera. The loop runs over a copy in case a callback changes the holder's
        // list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The camera CameraManager opened is read through reflection, so the frame can be built at
        // its actual preview size.
        Field opened = CameraManager.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A single frame is enough: decoding it makes the scanner vibrate, set RESULT_OK with the
        // ISBN, and finish.
        shadowOf(camera).invokePreviewCallback(frameShowing("9787533255121", size.width, size.height));
        waitFor(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals("9787533255121", result.getStringExtra("isbn"));
        assertEquals(200, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // The scan result is handed back to the centre as if the scanner had returned it.
        shadowOf(centre).receiveResult(scan.intent, Activity.RESULT_OK, result);
        View overlay = centre.findViewById(R.id.book_state_layout);
        waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        ImageView state = centre.findViewById(R.id.state_iv);
        // The overlay's image is checked by its source resource, the can-read drawable for this
        // book.
        assertEquals(R.drawable.img_picture_book_can_read, shadowOf(state.getDrawable()).getCreatedFromResId());
    }
}
