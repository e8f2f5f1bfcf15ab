/*
 * Tests the baby editor reached from the baby list against the cloud's state. Each test opens the
 * editor from a list row through openRow() or a tapped row, using the intent the list started for
 * a result. The first test fills every field, takes an avatar through the camera and crop screens,
 * saves, and hands the result back to the list so it reloads. The others update and delete an
 * existing baby, check that save validation sends no request, and check that emoji are rejected in
 * the name.
 */
package com.lanvara.stpapp.baby;

import static com.lanvara.stpapp.baby.BabyInfoTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyListActivity;
import com.lanvara.stpapp.baby.ui.activity.EditBabyInfoActivity;
import com.lanvara.stpapp.bind.ui.activity.CropImageActivity;
import com.lanvara.stpapp.spinnerwheel.AbstractWheel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class EditBabyInfoTest extends AppTest {

    @Test
    public void aBabyAddedFromTheListWithEveryFieldIsListed() throws Exception {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        assertEquals("add-device", logIn(phone, "secret1"));
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.babyRv);
        // With no babies the list shows only its add row, and tapping it starts the editor for a
        // new baby.
        waitFor(() -> rows.getChildCount() == 1);

        click(rows.getChildAt(0).findViewById(R.id.itemLayout));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        // The editor is built from the started intent so it receives whatever extras the list
        // passed.
        EditBabyInfoActivity edit = Robolectric.buildActivity(EditBabyInfoActivity.class, add.intent).setup().get();
        ((EditText) edit.findViewById(R.id.baby_name)).setText("果果");
        ((EditText) edit.findViewById(R.id.baby_en_name_tv)).setText("Guoguo");
        click(edit.findViewById(R.id.rad_girl));
        click(edit.findViewById(R.id.learn_english_rb));
        // Year wheel index 4 gives a year four years back, as the saved birthday assertion
        // confirms. The month index is the zero-based Calendar month, so that wheel keeps this
        // month.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 4;
        int month = Calendar.getInstance().get(Calendar.MONTH);
        click(edit.findViewById(R.id.baby_birthday));
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((AbstractWheel) birthday.findViewById(R.id.start_year)).setCurrentItem(4);
        ((AbstractWheel) birthday.findViewById(R.id.start_month)).setCurrentItem(month);
        click(birthday.findViewById(R.id.confirm_time));
        // A birthday four years back falls in the 3-to-6 advice text.
        assertEquals(edit.getString(R.string.baby_advice_3_6), ((TextView) edit.findViewById(R.id.tv_advice)).getText().toString());
        click(edit.findViewById(R.id.baby_region_tv));
        Dialog region = ShadowDialog.getLatestDialog();
        ((AbstractWheel) region.findViewById(R.id.start_day)).setCurrentItem(2);
        click(region.findViewById(R.id.confirm_time));
        assertEquals("北京市-北京市-朝阳区", ((TextView) edit.findViewById(R.id.baby_region_tv)).getText().toString());

        // avatar: camera, crop, upload
        click(edit.findViewById(R.id.iv_baby_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.from_camera));
        // The camera is not run. The test reads the output Uri the editor put in the intent and
        // writes the picture there itself.
        Intent camera = shadowOf(edit).getNextStartedActivity();
        // the camera writes the shot where the app's file provider points it
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(BabyInfoTest.picture(400, 300).toPath(),
                new File(context.getExternalFilesDir(null), shot.getPath().replaceFirst("^/external_files/", "")).toPath());
        // Returning RESULT_OK from the camera makes the editor start the crop screen with the
        // shot.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropIntent = shadowOf(edit).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        click(crop.findViewById(R.id.right_txt));
        // The crop's own result code and intent are passed back so the editor uploads the cropped
        // image.
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Dialog uploading = ShadowDialog.getLatestDialog();
        // Saving before the upload dialog closes could send the baby without its avatar URL.
        waitFor(() -> !uploading.isShowing());

        click(edit.findViewById(R.id.btn_finish));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The user had no babies, so the one belonging to this user is the one just added.
        State.Baby baby = CloudStandIn.state().babies.values().stream().filter(b -> b.userId.equals(user.id)).findFirst().get();
        assertEquals("果果", baby.nickname);
        assertEquals("Guoguo", baby.nameEn);
        assertEquals("girl", baby.sex);
        assertEquals(1, baby.learnedEn);
        // The cloud stores the birthday as a seconds string. Day 1 is the day wheel's default
        // here.
        assertEquals(String.valueOf(BabyInfoTest.seconds(year, month + 1, 1)), baby.birthday);
        assertEquals("北京市-北京市-朝阳区", baby.city);
        // The avatar URL is checked for the upload path with the user id. The baby's img is the
        // assertion message.
        assertTrue(baby.img, baby.img.contains("/files/upload/avatar-" + user.id));

        // The list reloads only when it receives the editor's result.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitFor(() -> rows.getChildCount() == 2);
        // The new baby takes row 0, ahead of the add row.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.nameAgeTv)).getText().toString().startsWith("果果 / Guoguo / 4岁"));
    }

    @Test
    public void aRowOpensTheEditorWhichUpdatesAndDeletes() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        cloudRobot(user);
        State.Baby baby = BabyInfoTest.cloudBaby(user, "豆豆", "boy", 2020, 5, 9);
        baby.city = "上海市-上海市-黄浦区";
        assertEquals("home", logIn(phone, "secret1"));
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.babyRv);
        // Two rows: the baby and the add row.
        waitFor(() -> rows.getChildCount() == 2);

        EditBabyInfoActivity edit = openRow(list, rows);
        assertEquals("豆豆", ((EditText) edit.findViewById(R.id.baby_name)).getText().toString());
        // The editor shows the stored birthday as year-month-day, with zero-padded month and day.
        assertEquals("2020-05-09", ((TextView) edit.findViewById(R.id.baby_birthday)).getText().toString());
        ((EditText) edit.findViewById(R.id.baby_en_name_tv)).setText("Dodo");
        click(edit.findViewById(R.id.btn_finish));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Dodo", baby.nameEn);
        // The city was not edited, so saving keeps the value it loaded.
        assertEquals("上海市-上海市-黄浦区", baby.city);
        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.nameAgeTv)).getText().toString().startsWith("豆豆 / Dodo / "));

        EditBabyInfoActivity again = openRow(list, rows);
        // Deleting also finishes the editor with RESULT_OK. The list then drops to its add row
        // alone once it gets that result.
        click(again.findViewById(R.id.btn_delete));
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertNull(CloudStandIn.state().babies.get(baby.id));
        shadowOf(list).receiveResult(again.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> rows.getChildCount() == 1);
    }

    @Test
    public void saveRefusesAMissingEnglishNameAndABirthdayInTheFuture() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        cloudRobot(user);
        Calendar later = Calendar.getInstance();
        // A birthday 40 days ahead lies in the future for any current date.
        later.add(Calendar.DAY_OF_MONTH, 40);
        State.Baby baby = BabyInfoTest.cloudBaby(user, "豆豆", "boy", later.get(Calendar.YEAR), later.get(Calendar.MONTH) + 1, later.get(Calendar.DAY_OF_MONTH));
        baby.city = "上海市-上海市-黄浦区";
        assertEquals("home", logIn(phone, "secret1"));
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.babyRv);
        waitFor(() -> rows.getChildCount() == 2);
        EditBabyInfoActivity edit = openRow(list, rows);
        // The request count is taken after opening so that only requests caused by save attempts
        // show up.
        int sent = CloudStandIn.requests().size();

        ((EditText) edit.findViewById(R.id.baby_en_name_tv)).setText("");
        // The empty English name is reported first. The future birthday surfaces only once the
        // name is filled, so validation runs in that order.
        click(edit.findViewById(R.id.btn_finish));
        assertEquals("宝宝英文不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.baby_en_name_tv)).setText("Dodo");
        click(edit.findViewById(R.id.btn_finish));
        assertEquals(edit.getString(R.string.baby_birthday_can_not_larger_totay), ShadowToast.getTextOfLatestToast());

        assertFalse(edit.isFinishing());
        // Neither refused save reached the cloud.
        assertEquals(sent, CloudStandIn.requests().size());
    }

    @Test
    public void anEmojiTypedWithABracketIsRefused() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        assertEquals("add-device", logIn(phone, "secret1"));
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.babyRv);
        waitFor(() -> rows.getChildCount() == 1);
        EditBabyInfoActivity edit = openRow(list, rows);

        EditText name = edit.findViewById(R.id.baby_name);
        // The name holds a bracket followed by an emoji written as a surrogate pair. The field
        // clears all of its text, not just the emoji, and shows a toast.
        name.setText("果(\uD83D\uDE00");
        assertEquals("", name.getText().toString());
        assertEquals(edit.getString(R.string.not_support_emoji), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the first baby of the list and opens the editor it starts. */
    private static EditBabyInfoActivity openRow(BabyListActivity list, RecyclerView rows) {
        click(rows.getChildAt(0).findViewById(R.id.itemLayout));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The row must start the editor with the list's add-or-update request code, or the list
        // would not handle the editor's result.
        assertEquals(BabyListActivity.CODE_ADD_UPDATE_BABY_INFO, started.requestCode);
        return Robolectric.buildActivity(EditBabyInfoActivity.class, started.intent).setup().get();
    }
}
