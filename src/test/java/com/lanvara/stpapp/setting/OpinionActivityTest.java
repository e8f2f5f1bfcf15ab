/*
 * Opens the feedback screen from SettingUserActivity. It checks that blank content and blank
 * contact are each refused with a toast, and that a complete submission is stored on the user's
 * feedback list and closes the screen. The submit helper fills both fields, taps submit and drains
 * the main looper; the screen field must be set before it is called.
 */
package com.lanvara.stpapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.SettingUserActivity;
import com.lanvara.stpapp.setting.ui.activity.OpinionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.State;

/** Feedback, from the account settings. */
public class OpinionActivityTest extends AppTest {

    private OpinionActivity screen;

    private void submit(String content, String contact) {
        ((EditText) screen.findViewById(R.id.suggest)).setText(content);
        ((EditText) screen.findViewById(R.id.contact).findViewById(R.id.custom_input)).setText(contact);
        screen.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsContentAndContact() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "abc12345");
        cloudRobot(user);
        logIn(phone, "abc12345");
        SettingUserActivity account = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        account.findViewById(R.id.ll_advice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen = Robolectric.buildActivity(OpinionActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();

        // The content is only spaces, and it is refused like empty content, so blank text is
        // judged after trimming.
        submit("  ", "13800000000");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        submit("音量键不灵", " ");
        assertEquals("请留下您的联系方式", ShadowToast.getTextOfLatestToast());
        // Neither refused submission reached the cloud, and the screen stays open.
        assertTrue(user.feedback.isEmpty());
        assertFalse(screen.isFinishing());

        submit("音量键不灵", "13800000000");
        waitFor(screen::isFinishing);
        assertEquals("反馈已提交，谢谢！", ShadowToast.getTextOfLatestToast());
        // The cloud stores the content and the contact together in one entry, separated by " / ".
        assertEquals("音量键不灵 / 13800000000", user.feedback.get(0));
    }
}
