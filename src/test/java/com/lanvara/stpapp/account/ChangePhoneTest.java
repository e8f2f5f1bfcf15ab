/*
 * Moves a logged-in account to a new phone number on the update-phone screen: the password and new
 * number are typed, a code is requested, the code the cloud last sent to that number is typed in,
 * and the move is confirmed. Tests then check the toast, the stored login data and which number
 * the cloud accepts afterwards.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.SettingUserActivity;
import com.lanvara.stpapp.account.ui.activity.UpdatePhoneActivity;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;

import standin.cloud.CloudStandIn;

/** Moving the account to another phone from the account settings. */
public class ChangePhoneTest extends AccountScreens {

    private UpdatePhoneActivity openAsUser() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        logIn(phone, "secret1");
        SettingUserActivity settings = open(SettingUserActivity.class);
        click(settings, R.id.layout_update_phone);
        return open(next(settings));
    }

    /**
     * The code request uses the typed password and phone, so both are filled first. The code-sent
     * toast is the test's first, so result toasts are read with toastAfter(1).
     */
    private void moveTo(UpdatePhoneActivity screen, String newPhone, String pwd) {
        type(screen, R.id.pwd, pwd);
        type(screen, R.id.phone, newPhone);
        click(screen, R.id.btn_resend_vcode);
        assertEquals(screen.getString(R.string.send_verification_succeed), toastAfter(0));
        // CloudStandIn records each code it sends; the one for newPhone is typed as the user would
        // from the text.
        type(screen, R.id.input_vcode, CloudStandIn.lastCode(newPhone));
        click(screen, R.id.btn_login);
    }

    @Test
    public void theAccountMovesToTheNewPhone() {
        UpdatePhoneActivity screen = openAsUser();
        String newPhone = newPhone();
        moveTo(screen, newPhone, "secret1");
        assertEquals(screen.getString(R.string.update_phone_succeed, newPhone), toastAfter(1));
        assertTrue(screen.isFinishing());
        // The kept login data follows the new number.
        assertEquals(newPhone, AccountUtil.getLoginData().getPhone());
        noLoadingShows();
        assertEquals("add-device", logIn(newPhone, "secret1"));
    }

    @Test
    public void theAccountMovesWhenNoLoginDataIsStored() {
        UpdatePhoneActivity screen = openAsUser();
        // Drops the stored login data after the screen opened, so the move must succeed without
        // it.
        AccountUtil.clearCache();
        String newPhone = newPhone();
        moveTo(screen, newPhone, "secret1");
        assertEquals(screen.getString(R.string.update_phone_succeed, newPhone), toastAfter(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongPasswordIsSaid() {
        UpdatePhoneActivity screen = openAsUser();
        String newPhone = newPhone();
        moveTo(screen, newPhone, "secret9");
        // The cloud's error code -111 is turned into its message by ErrorCodeData, as the app
        // shows it.
        assertEquals(ErrorCodeData.getErrorMsg(-111), toastAfter(1));
        noLoadingShows();
        // -110 from logIn for the new number: no account moved there.
        assertEquals("-110", logIn(newPhone, "secret1"));
    }

    @Test
    public void aNumberWithAnAccountIsSaidOnceTyped() {
        UpdatePhoneActivity screen = openAsUser();
        String taken = newPhone();
        cloudUser(taken, "secret1");
        // No click: typing the number alone makes the screen ask the cloud and warn that the
        // number is taken.
        type(screen, R.id.phone, taken);
        assertEquals(screen.getString(R.string.register_phone_reged), toastAfter(0));
    }
}
