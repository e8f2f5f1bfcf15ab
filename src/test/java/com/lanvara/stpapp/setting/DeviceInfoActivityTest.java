/*
 * Drives DeviceInfoActivity for a logged-in account whose robot was created in the CloudStandIn
 * state, and checks the six rows it fills in. It then follows the last row into UploadLogActivity
 * and runs one upload that succeeds and one that fails. The helper row renders adapter rows
 * directly. inFront makes the ActivityManager report UploadLogActivity as the top task before the
 * upload is tapped. After each upload, the main looper's clock is moved sixty seconds to check
 * that the button is enabled again.
 */
package com.lanvara.stpapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.setting.ui.activity.DeviceInfoActivity;
import com.lanvara.stpapp.setting.ui.activity.UploadLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.cloud.State;

/** The robot's info list and, from its last row, the log upload. */
public class DeviceInfoActivityTest extends AppTest {

    private static String row(ListView list, int position, int id) {
        // Asks the adapter for a new view of the row, not a child of the ListView, so the text can
        // be read without the list being laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The system's view of the task in front: this screen on top. */
    private void inFront(Class<?> screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, screen);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's ActivityManager shadow then reports this single task, with the given
        // screen as its top activity, to any code that asks for running tasks.
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    @Test
    public void listsTheRobotAndUploadsItsLog() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "abc12345"));
        robot.wifissid = "home";
        logIn(phone, "abc12345");
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        ListView list = info.findViewById(R.id.lv_info);
        // The rows load asynchronously, so the test polls until all six are present instead of
        // reading the adapter at once.
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("型号", row(list, 0, R.id.title));
        assertEquals("STP-R1", row(list, 0, R.id.value));
        assertEquals("home", row(list, 1, R.id.value));
        assertEquals(robot.id, row(list, 2, R.id.value));
        // Only the address prefix is checked; its last part is left open.
        assertTrue(row(list, 3, R.id.value).startsWith("192.168.1."));
        assertEquals(robot.mac, row(list, 4, R.id.value));
        assertEquals("上传日志", row(list, 5, R.id.title));

        list.performItemClick(null, 5, 0);
        // The intent is read from the application's shadow, not from the activity's.
        Intent next = shadowOf(info.getApplication()).getNextStartedActivity();
        UploadLogActivity upload = Robolectric.buildActivity(UploadLogActivity.class, next).setup().get();
        // Set after the upload screen is built and before the tap, so the upload runs while
        // UploadLogActivity is reported as the foreground task.
        inFront(UploadLogActivity.class);
        TextView status = upload.findViewById(R.id.tv_status);
        View button = upload.findViewById(R.id.btn_upload);

        button.performClick();
        assertEquals("开始上传...", status.getText().toString());
        // The button stays disabled right after the tap, so a second tap cannot start another
        // upload.
        assertFalse(button.isEnabled());
        waitFor(() -> status.getText().toString().equals("恭喜，上传日志成功！"));
        assertEquals(1, robot.logUploads);
        // The enabled check below depends on this sixty seconds of looper time having passed.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());

        // off line the robot cannot upload
        robot.online = false;
        button.performClick();
        waitFor(() -> status.getText().toString().startsWith("抱歉，上传日志失败！"));
        assertFalse(button.isEnabled());
        // Still one: the failed attempt with the robot offline adds no upload.
        assertEquals(1, robot.logUploads);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
    }
}
