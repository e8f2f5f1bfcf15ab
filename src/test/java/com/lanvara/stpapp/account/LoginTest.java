/*
 * Logs in through the login screen with phone and password and checks where the app goes next:
 * home with a robot, the robot connection screen without one, a toast for a wrong password, and a
 * registration offer for an unknown phone. The last test counts /users/login requests to show that
 * bad input is refused on the phone.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.account.ui.activity.RegisterInputVCodeActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.State;

/** Logging in on the login screen: the phone and password typed, then the login button. */
public class LoginTest extends AccountScreens {

    /**
     * Replaced by each logInAs call, so a test reads the latest login screen.
     */
    private LoginActivity login;

    private void logInAs(String phone, String pwd) {
        login = open(LoginActivity.class);
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, pwd);
        click(login, R.id.btn_login);
    }

    @Test
    public void aUserWithARobotLogsInToHome() throws Exception {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "secret1"));
        logInAs(phone, "secret1");
        Intent home = next(login);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The user's robot becomes the current one.
        assertEquals(robot.id, AccountUtil.getCurrentMasterId());
        // The password is kept with the login data, read here by reflection.
        assertEquals("secret1", savedPassword());
        noLoadingShows();
    }

    @Test
    public void aUserWithoutRobotsIsSentToAddOne() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        logInAs(phone, "secret1");
        // PreAddDeviceActivity.launch opens the robot connection screen.
        assertEquals(PreConnectActivity.class.getName(), next(login).getComponent().getClassName());
        noLoadingShows();
    }

    @Test
    public void aWrongPasswordSaysSo() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        logInAs(phone, "secret2");
        assertEquals(login.getString(R.string.register_pwd_error), toastAfter(0));
        noLoadingShows();
    }

    @Test
    public void anUnknownPhoneIsOfferedRegistration() {
        String phone = newPhone();
        // No cloud user exists for this phone.
        logInAs(phone, "secret1");
        assertEquals(login.getString(R.string.register_phone_not_regist), toastAfter(0));
        noLoadingShows();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Confirming the offer starts registration with the typed phone.
        click(offer.findViewById(R.id.confirm));
        Intent register = next(login);
        assertEquals(RegisterInputVCodeActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(phone, register.getStringExtra("EXTRA_PHONE"));
    }

    @Test
    public void anEmptyOrInvalidPhoneOrAShortPasswordSendsNothing() {
        long before = requests("/users/login");
        logInAs("", "secret1");
        assertEquals(login.getString(R.string.login_check_phone_empty), ShadowToast.getTextOfLatestToast());
        // A number the app's phone check refuses.
        logInAs("23800000000", "secret1");
        assertEquals(login.getString(R.string.invalid_phone_tips), ShadowToast.getTextOfLatestToast());
        // A five-character password, refused with the password toast.
        logInAs(newPhone(), "12345");
        assertEquals(login.getString(R.string.login_check_pwd_empty), ShadowToast.getTextOfLatestToast());
        // No login request went out for any of the three.
        assertEquals(before, requests("/users/login"));
    }
}
