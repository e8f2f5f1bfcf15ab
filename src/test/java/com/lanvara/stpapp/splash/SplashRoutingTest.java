/*
 * Checks where SplashActivity routes after its user-guide dialog and permission request. launch
 * builds the screen and taps a button on the latest dialog. grant finds the last permission
 * request, grants every requested permission and passes an all-granted result back to the
 * activity, as the system would. grantAndWait does the same, then polls until the splash starts
 * its next screen and returns that intent.
 */
package com.lanvara.stpapp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.splash.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Where the launcher screen goes. (With nobody logged in it opens the login screen: AppLauncher
 * shows that.)
 */
public class SplashRoutingTest extends AppTest {

    private SplashActivity splash;

    /** Opens the launcher screen and answers its user guide with the given button. */
    private void launch(int guideButton) {
        splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(guideButton).performClick();
    }

    private void grant() {
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The permission request is recorded as a started activity. Taking it off the queue here
        // stops it from being read as the splash's next screen.
        shadow.getNextStartedActivity(); // the system's permission screen
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED for each requested permission, in the same order as the request.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    private Intent grantAndWait() {
        grant();
        ShadowActivity shadow = shadowOf(splash);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void aSavedLoginWithACurrentRobotOpensHome() {
        String phone = newPhone();
        cloudRobot(cloudUser(phone, "secret1"));
        assertEquals("home", logIn(phone, "secret1"));
        launch(R.id.confirm);
        assertEquals(HomePageActivity.class.getName(), grantAndWait().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningTheUserGuideCloses() {
        launch(R.id.cancel);
        assertTrue(splash.isFinishing());
        // Permissions are still granted after the guide is declined, to show that finishing the
        // permission step starts nothing once the guide was refused.
        grant();
        // Five seconds of looper time let any delayed routing run before the test checks that no
        // screen was started.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
