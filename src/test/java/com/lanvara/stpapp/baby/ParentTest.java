/*
 * Logs in a user with a robot, opens the baby profile and follows its parent button to the parent
 * screen. That screen shows the account phone and opens the password and phone change screens.
 * Logging out through the confirm dialog must return to login and clear the token in the cloud.
 */
package com.lanvara.stpapp.baby;

import static com.lanvara.stpapp.baby.BabyInfoTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.account.ui.activity.UpdatePasswordActivity;
import com.lanvara.stpapp.account.ui.activity.UpdatePhoneActivity;
import com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity;
import com.lanvara.stpapp.baby.ui.activity.ParentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.State;

public class ParentTest extends AppTest {

    @Test
    public void theParentScreenShowsThePhoneOpensItsScreensAndLogsOut() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        cloudRobot(user);
        assertEquals("home", logIn(phone, "secret1"));
        Application app = (Application) context;

        BabyInfoActivity profile = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
        click(profile.findViewById(R.id.btn_parent));
        // The parent screen is started through the application context, so the intent is read from
        // the application's shadow instead of the profile activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), next.getComponent().getClassName());
        // The parent screen is built from that intent so it gets whatever extras the profile
        // passed.
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, next).setup().get();
        assertEquals(phone, ((TextView) parent.findViewById(R.id.tv_phone)).getText().toString());

        click(parent.findViewById(R.id.tv_modify_passwd));
        assertEquals(UpdatePasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(parent.findViewById(R.id.tv_modify_phone));
        assertEquals(UpdatePhoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(parent.findViewById(R.id.tv_logout));
        // Logging out goes through a confirm dialog. Only its confirm button starts the logout.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // Login starts only after logout finishes in the background, so the test waits for a
        // started activity before reading it.
        waitFor(() -> shadowOf(parent).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(parent).getNextStartedActivity().getComponent().getClassName());
        // A null token on the cloud user shows the logout reached the server, and loggedOut()
        // checks the app's local session.
        assertNull(user.token);
        assertTrue(loggedOut());
    }
}
