/*
 * Opens the my-account screen as a logged-in user, checks the cache size it shows, clears the
 * cache through the confirm dialog and logs out, ending on the login screen with the session gone
 * on the phone and on the cloud.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.account.ui.activity.MyAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.cloud.State;

/** The "my account" screen (nothing in the app opens it: it is launched here). */
public class MyAccountTest extends AccountScreens {

    @Test
    public void showsAndClearsTheCacheThenLogsOut() throws Exception {
        File cached = new File(context.getCacheDir(), "pictures.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 512 KiB, shown as 0.50MB at 1024 KiB per MB.
            out.write(new byte[512 * 1024]);
        }
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        logIn(phone, "secret1");
        MyAccountActivity account = open(MyAccountActivity.class);
        TextView cache = account.findViewById(R.id.tv_cache);
        assertEquals("0.50MB", cache.getText().toString());

        click(account, R.id.ll_clear_cache);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // The same TextView read again: the screen updates it in place.
        assertEquals("0.00MB", cache.getText().toString());

        click(account, R.id.ll_login_out);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent login = next(account);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(loggedOut());
        // The cloud cleared the session token as well.
        assertNull(user.token);
    }
}
