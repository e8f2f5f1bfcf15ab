/*
 * Drives the baby profile screen as a logged-in user with a robot: loading the user's baby,
 * picking an avatar through gallery and crop, setting name, sex and birthday on the wheel picker,
 * and saving, then checking the cloud's baby record. The openType extra picks the case:
 * OPEN_TYPE_BABYCENTER edits an existing baby, OPEN_TYPE_NETWORK adds one when there is none and
 * goes home. Its own click idles the main looper after each tap, and seconds turns a date into the
 * epoch seconds the cloud keeps birthdays in.
 */
package com.lanvara.stpapp.baby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity;
import com.lanvara.stpapp.bind.ui.activity.CropImageActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.spinnerwheel.AbstractWheel;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class BabyInfoTest extends AppTest {

    @Test
    public void theProfileLoadsTheFirstBabyAndSavesItWithANewAvatar() throws Exception {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        cloudRobot(user);
        State.Baby baby = cloudBaby(user, "豆豆", "boy", 2020, 5, 9);
        // home, not add-device, since the user has a robot.
        assertEquals("home", logIn(phone, "secret1"));

        BabyInfoActivity screen = Robolectric.buildActivity(BabyInfoActivity.class,
                new Intent(context, BabyInfoActivity.class).putExtra("openType", BabyInfoActivity.OPEN_TYPE_BABYCENTER)).setup().get();
        EditText nickname = screen.findViewById(R.id.et_nickname);
        TextView birthday = screen.findViewById(R.id.tv_birthday);
        // The baby comes from the cloud after the screen opens, so the test waits for the name.
        waitFor(() -> "豆豆".contentEquals(nickname.getText()));
        // The birthday kept in seconds is shown as year-month-day.
        assertEquals("2020-05-09", birthday.getText().toString());

        // avatar: gallery, crop, upload
        click(screen.findViewById(R.id.iv_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(300, 200))));
        // Read without waiting, as the crop is started while the pick result is handled.
        Intent cropIntent = shadowOf(screen).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        click(crop.findViewById(R.id.right_txt));
        // The crop's result goes back to the profile screen as if the crop screen had returned it.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // the app keeps the address the cloud gave the upload
        waitFor(() -> baby.img != null && AccountUtil.getCurrentBabyInfoData() != null
                && baby.img.equals(AccountUtil.getCurrentBabyInfoData().getImg()));

        nickname.setText("糖糖");
        click(screen.findViewById(R.id.iv_girl));
        click(birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((AbstractWheel) picker.findViewById(R.id.start_year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 2021);
        ((AbstractWheel) picker.findViewById(R.id.start_month)).setCurrentItem(2);
        ((AbstractWheel) picker.findViewById(R.id.start_day)).setCurrentItem(14);
        click(picker.findViewById(R.id.confirm_time));
        assertEquals("2021-03-15", birthday.getText().toString());
        // Kept to show that saving the form leaves the uploaded avatar as it was.
        String img = baby.img;
        click(screen.findViewById(R.id.btn_finish));

        waitFor(screen::isFinishing);
        assertEquals("糖糖", baby.nickname);
        assertEquals("girl", baby.sex);
        // Birthdays are stored as local-midnight epoch seconds in string form.
        assertEquals(String.valueOf(seconds(2021, 3, 15)), baby.birthday);
        assertEquals(img, baby.img);
    }

    @Test
    public void aNicknameSavedAsTheScreenClosesIsKeptAsTheCurrentBaby() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        cloudRobot(user);
        State.Baby baby = cloudBaby(user, "豆豆", "boy", 2020, 5, 9);
        assertEquals("home", logIn(phone, "secret1"));
        ActivityController<BabyInfoActivity> controller = Robolectric.buildActivity(BabyInfoActivity.class,
                new Intent(context, BabyInfoActivity.class).putExtra("openType", BabyInfoActivity.OPEN_TYPE_BABYCENTER)).setup();
        EditText nickname = controller.get().findViewById(R.id.et_nickname);
        waitFor(() -> "豆豆".contentEquals(nickname.getText()));

        // The cloud answers only once the screen is gone.
        synchronized (CloudStandIn.state()) {
            nickname.setText("糖糖");
            click(controller.get().findViewById(R.id.btn_finish));
            controller.pause().stop().destroy();
        }
        // The kept current baby has the new name once the answer has come back.
        waitFor(() -> "糖糖".equals(AccountUtil.getCurrentBabyInfoData().getNickname()));
        // The cloud got the new name too.
        assertEquals("糖糖", baby.nickname);
    }

    @Test
    public void afterBindingARobotWithNoBabyTheProfileAddsOneAndGoesHome() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        cloudRobot(user);
        assertEquals("home", logIn(phone, "secret1"));
        // OPEN_TYPE_NETWORK with no baby makes the screen add one.
        BabyInfoActivity screen = Robolectric.buildActivity(BabyInfoActivity.class,
                new Intent(context, BabyInfoActivity.class).putExtra("openType", BabyInfoActivity.OPEN_TYPE_NETWORK)).setup().get();

        ((EditText) screen.findViewById(R.id.et_nickname)).setText("果果");
        click(screen.findViewById(R.id.tv_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((AbstractWheel) picker.findViewById(R.id.start_year)).setCurrentItem(3);
        click(picker.findViewById(R.id.confirm_time));
        click(screen.findViewById(R.id.btn_finish));

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomePageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The one baby the cloud now holds for this user.
        State.Baby baby = CloudStandIn.state().babies.values().stream().filter(b -> b.userId.equals(user.id)).findFirst().get();
        assertEquals("果果", baby.nickname);
        // No sex was tapped, so the default boy was sent.
        assertEquals("boy", baby.sex);
        assertEquals(String.valueOf(seconds(Calendar.getInstance().get(Calendar.YEAR) - 3, 1, 1)), baby.birthday);
    }

    /** A tap, then the frame ends (the screens' click listeners take one tap per frame). */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static State.Baby cloudBaby(State.User user, String nickname, String sex, int year, int month, int day) {
        // Delegates to the cloudBaby overload that takes epoch seconds.
        return cloudBaby(user, nickname, sex, seconds(year, month, day));
    }

    static long seconds(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Clears every field, so hours, minutes, seconds and milliseconds are zero and the result
        // is local midnight.
        c.clear();
        // Calendar months start at zero: month 3 is set as 2.
        c.set(year, month - 1, day);
        // Milliseconds to seconds; seconds(2021, 3, 15) is midnight of 15 March 2021 in the
        // default time zone.
        return c.getTimeInMillis() / 1000;
    }

    /** A real PNG file of the given size, as a gallery leaves it. */
    static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("picked", ".png");
        // An all-black image of the given size, written as PNG.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
