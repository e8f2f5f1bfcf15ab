/*
 * Drives the account settings screen as a logged-in user against the CloudStandIn cloud. Each test
 * builds a cloud user, logs in and opens the screen, then taps rows and dialogs and checks what
 * the screen shows and what the cloud record now holds. Picture flows hand intents back by hand:
 * the test answers the gallery or camera request with receiveResult, opens the cropping screen
 * from the intent the settings screen started, and returns the crop's result the same way. All but
 * the cache test set user and settings through openAsUser.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.lanvara.stpapp.AppLauncher;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.account.ui.activity.SettingUserActivity;
import com.lanvara.stpapp.bind.ui.activity.CropImageActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.update.ui.activity.AboutMeActivity;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.view.CustomEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** The account settings screen (nothing in the app opens it: it is launched here). */
public class AccountSettingsTest extends AccountScreens {

    /**
     * The cloud-side record of the logged-in user; tests assert on it to see what the app sent,
     * such as the new name or a cleared token.
     */
    private State.User user;
    private SettingUserActivity settings;

    /**
     * Must run before any test reads user or settings. The name and avatar are set on the cloud
     * record before logIn, so the screen has them when it opens.
     */
    private void openAsUser() {
        String phone = newPhone();
        user = cloudUser(phone, "secret1");
        user.name = "Grandma";
        // Points the avatar at the cloud's own site, so the screen's image load shows up in
        // requests() and can be waited for.
        user.avatar = CloudStandIn.site() + "/files/img/avatar-" + user.id + ".png";
        logIn(phone, "secret1");
        settings = open(SettingUserActivity.class);
    }

    private String shown(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** A photo as a gallery or camera app leaves it. */
    private static void photo(OutputStream out) throws Exception {
        // 800 by 600 with an oval drawn on it, so the JPEG has content; out is closed here, so
        // each caller passes a fresh stream.
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillOval(100, 100, 400, 300);
        ImageIO.write(image, "jpg", out);
        out.close();
    }

    @Test
    public void showsTheUserAndRenamesThem() {
        openAsUser();
        assertEquals("Grandma", shown(R.id.user_name));
        assertEquals(user.phone, shown(R.id.phone));
        // The avatar is fetched off the main thread, so the test waits until the cloud has seen a
        // request for it.
        waitFor(() -> requests("/files/img/avatar-" + user.id) > 0);

        click(settings, R.id.layout_user_name);
        // The rename row opens an input dialog, taken here as the latest dialog shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((CustomEditText) input.findViewById(R.id.input_name)).setText("Nana");
        click(input.findViewById(R.id.confirm));
        waitFor(() -> "Nana".equals(shown(R.id.user_name)));
        assertEquals("Nana", user.name);
        // The new name is in both the cloud record and the login data the app keeps.
        assertEquals("Nana", AccountUtil.getLoginData().getName());
        noLoadingShows();
    }

    @Test
    public void aGalleryPictureIsCroppedAndUploadedAsTheAvatar() throws Exception {
        openAsUser();
        File picked = new File(context.getCacheDir(), "picked.jpg");
        photo(new FileOutputStream(picked));

        click(settings, R.id.layout_avatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery));
        // Read without waiting, since the pick intent is started during the click itself.
        Intent gallery = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Answers the pick as a gallery would, with the file's URI as the data.
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent cropping = next(settings);
        CropImageActivity crop = open(cropping);
        click(crop, R.id.right_txt);
        assertTrue(crop.isFinishing());
        // The crop's result code and data are handed back to settings as if the crop screen had
        // returned them.
        shadowOf(settings).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        assertEquals(settings.getString(R.string.update_avatar_succeed), toastAfter(0));
        // The avatar now points at an upload address, not the img address set in openAsUser.
        assertTrue(user.avatar.contains("/files/upload/avatar-" + user.id));
        assertEquals(user.avatar, AccountUtil.getLoginData().getAvatar());
        noLoadingShows();
    }

    @Test
    public void aCameraPhotoGoesToCropping() throws Exception {
        openAsUser();
        click(settings, R.id.layout_avatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.from_camera));
        Intent camera = shadowOf(settings).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes where the app's FileProvider address points (its pictures folder).
        File shot = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        photo(new FileOutputStream(shot));
        // Null data, because the photo is already at the EXTRA_OUTPUT address.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);

        Intent cropping = next(settings);
        assertEquals(CropImageActivity.class.getName(), cropping.getComponent().getClassName());
        // The cropping intent carries a file path, and that file is not empty.
        assertTrue(new File(cropping.getStringExtra("EXTRA_IMAGE")).length() > 0);
    }

    @Test
    public void clearingTheCacheEmptiesItAndKeepsTheLogin() throws Exception {
        File cached = new File(context.getCacheDir(), "pictures.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 KiB; at 1024 KiB per MB this is shown as 1.50MB, as long as this file is all
            // the cache holds.
            out.write(new byte[1536 * 1024]);
        }
        String phone = newPhone();
        user = cloudUser(phone, "secret1");
        // With a robot, a later launch goes to the home screen rather than to adding a device.
        cloudRobot(user);
        logIn(phone, "secret1");
        settings = open(SettingUserActivity.class);
        assertEquals("1.50MB", shown(R.id.tv_cache));
        click(settings, R.id.ll_clear_cache);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals("0.00MB", shown(R.id.tv_cache));
        assertFalse(cached.exists());

        emptyFileCaches(); // the next start of the app
        // Landing on HomePageActivity shows the login survived clearing the cache.
        assertEquals(HomePageActivity.class.getName(), AppLauncher.launch().getComponent().getClassName());
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensLogin() {
        openAsUser();
        click(settings, R.id.ll_login_out);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent login = next(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(loggedOut());
        // The cloud dropped the session token too, not just the phone.
        assertNull(user.token);
    }

    @Test
    public void aboutShowsTheVersion() {
        openAsUser();
        click(settings, R.id.ll_about);
        AboutMeActivity about = open(next(settings));
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
