/*
 * Makes the cloud turn down the app's session, then checks the notice dialog the top screen shows
 * and that confirming it logs out to the login screen. notices finds showing dialogs by message
 * text, so a test can wait for one and count them.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.account.ui.activity.SettingUserActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.view.CustomEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** A request turned down for the session: the notice on the top screen, then the login screen. */
public class TokenExpiredTest extends AccountScreens {

    /**
     * Dialogs without a message view are passed over, as are closed ones.
     */
    private static List<Dialog> notices(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(R.id.message) != null
                && text.equals(((TextView) d.findViewById(R.id.message)).getText().toString()))
                .collect(Collectors.toList());
    }

    @Test
    public void loggedInElsewhereOnTheSettingsScreen() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        logIn(phone, "secret1");
        SettingUserActivity settings = open(SettingUserActivity.class);
        synchronized (CloudStandIn.state()) {
            // A new token for the user makes the one the app holds stale.
            CloudStandIn.state().newToken(user); // the same account logs in on another phone
        }
        click(settings, R.id.layout_user_name);
        Dialog input = ShadowDialog.getLatestDialog();
        ((CustomEditText) input.findViewById(R.id.input_name)).setText("Nana");
        // Saving the name is the request the cloud turns down.
        click(input.findViewById(R.id.confirm));

        String text = settings.getString(R.string.token_has_other_login);
        waitFor(() -> !notices(text).isEmpty());
        click(notices(text).get(0).findViewById(R.id.confirm));
        Intent login = next(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(loggedOut());
    }

    @Test
    public void anExpiredSessionAtHomeShowsOneNotice() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        cloudRobot(user);
        logIn(phone, "secret1");
        synchronized (CloudStandIn.state()) {
            user.token = null; // the session ran out
        }
        HomePageActivity home = open(HomePageActivity.class);
        String text = home.getString(R.string.token_timeout);
        waitFor(() -> !notices(text).isEmpty());
        long later = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > later); // any other turned-down request arrives
        // Several requests may be turned down, but only one notice shows.
        assertEquals(1, notices(text).size());
        click(notices(text).get(0).findViewById(R.id.confirm));
        // Confirming closes the notice.
        assertTrue(notices(text).isEmpty());
        Intent login = next(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(loggedOut());
    }
}
