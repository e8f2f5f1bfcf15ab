package com.lanvara.stpapp.account;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.view.CustomEditText;
import com.lanvara.stpapp.view.ProgressView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** What the account tests do on the screens: open, type, click, and wait for the answer. */
abstract class AccountScreens extends AppTest {

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void type(Activity screen, int field, String text) {
        ((CustomEditText) screen.findViewById(field)).setText(text);
    }

    /** A tap: the click, then what it posts (ButterKnife lets the next click through that way). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The screen the activity starts next, waited for. */
    static Intent next(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The text of the next toast, waited for. */
    static String toastAfter(int shown) {
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static void noLoadingShows() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading view still shows", d instanceof ProgressView && d.isShowing());
        }
    }

    /** The password the app keeps with the login (LoginData has no getter for it). */
    static String savedPassword() throws Exception {
        Field passwd = com.lanvara.stpapp.model.data.LoginData.class.getDeclaredField("passwd");
        passwd.setAccessible(true);
        return (String) passwd.get(AccountUtil.getLoginData());
    }

    /** Requests to the cloud whose "path action" contains part, sent so far. */
    static long requests(String part) {
        return standin.cloud.CloudStandIn.requests().stream().filter(r -> r.contains(part)).count();
    }
}
