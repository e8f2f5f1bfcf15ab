package com.lanvara.stpapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.splash.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The app's start on the host, with the stand-ins: the launcher screen opens as the system opens
 * it, the user accepts the user guide and grants what is asked, and the next screen shows.
 * Run alone with: mvn -B test -Dtest=AppLauncher
 */
public class AppLauncher extends AppTest {

    @Test
    public void startsToTheLoginScreen() {
        Activity next = start();
        assertEquals(LoginActivity.class, next.getClass());
    }

    /** Opens the launcher screen and plays the user through it; returns the screen that follows. */
    static Activity start() {
        return open(launch());
    }

    /** Opens the launcher screen and plays the user through it; returns what it starts next. */
    public static Intent launch() {
        ActivityController<SplashActivity> launcher = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        SplashActivity splash = launcher.get();
        Dialog guide = ShadowDialog.getLatestDialog();
        if (guide != null && guide.isShowing()) {
            guide.findViewById(R.id.confirm).performClick();
        }
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            shadow.getNextStartedActivity(); // the system's permission screen
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        if (splash.isFinishing()) {
            launcher.pause().stop().destroy(); // it finished itself: the system takes it down
        }
        System.out.println("[AppLauncher] " + splash.getClass().getSimpleName() + " -> " + intent.getComponent().getShortClassName());
        return intent;
    }
}
