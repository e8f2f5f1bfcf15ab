/*
 * Changes the password on the update-password screen, reached from account settings, and checks
 * the toast, that the screen closes, and which password the cloud then accepts for a fresh login.
 * Checks made on the phone are tested by counting setpasswd requests, which must not grow.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.SettingUserActivity;
import com.lanvara.stpapp.account.ui.activity.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Changing the password from the account settings. */
public class ChangePasswordTest extends AccountScreens {

    /**
     * Kept so a test can log in again with the same phone after the change.
     */
    private String phone;

    private UpdatePasswordActivity openAsUser() {
        phone = newPhone();
        cloudUser(phone, "secret1");
        logIn(phone, "secret1");
        SettingUserActivity settings = open(SettingUserActivity.class);
        click(settings, R.id.layout_update_pwd);
        // The row starts the update-password screen; the test opens it from that intent.
        return open(next(settings));
    }

    private void change(UpdatePasswordActivity screen, String oldPwd, String newPwd) {
        type(screen, R.id.old_pwd, oldPwd);
        type(screen, R.id.new_password, newPwd);
        click(screen, R.id.btn_finish);
    }

    @Test
    public void theNewPasswordLogsIn() {
        UpdatePasswordActivity screen = openAsUser();
        change(screen, "secret1", "secret2");
        assertEquals(screen.getString(R.string.update_pwd_succeed), toastAfter(0));
        assertTrue(screen.isFinishing());
        noLoadingShows();
        // logIn returns where the app would go next; this user has no robot, so a good login
        // yields add-device.
        assertEquals("add-device", logIn(phone, "secret2"));
    }

    @Test
    public void aWrongOldPasswordIsSaid() {
        UpdatePasswordActivity screen = openAsUser();
        change(screen, "secret9", "secret2");
        assertEquals(screen.getString(R.string.old_pwd_error), toastAfter(0));
        noLoadingShows();
        // The old password still works, so nothing changed on the cloud.
        assertEquals("add-device", logIn(phone, "secret1"));
    }

    @Test
    public void shortOrUnchangedPasswordsAreRefusedOnThePhone() {
        UpdatePasswordActivity screen = openAsUser();
        // Password-change requests so far, compared at the end.
        long before = requests("setpasswd");
        change(screen, "12345", "secret2");
        // Latest toast read without waiting, as these checks answer during the click.
        assertEquals(screen.getString(R.string.empty_oldpassword), ShadowToast.getTextOfLatestToast());
        change(screen, "secret1", "12345");
        assertEquals(screen.getString(R.string.empty_newpassword), ShadowToast.getTextOfLatestToast());
        change(screen, "secret1", "secret1");
        assertEquals(screen.getString(R.string.empty_same_pwd), ShadowToast.getTextOfLatestToast());
        change(screen, "secret1", "new pwd");
        assertEquals(screen.getString(R.string.invalid_pwd_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests("setpasswd"));
    }
}
