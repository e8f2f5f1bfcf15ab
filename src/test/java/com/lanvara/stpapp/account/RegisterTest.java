/*
 * Signs up from the login screen's register link: phone, code request, the code the cloud last
 * sent, then a password. One test invites the new phone to another user's robot and checks the app
 * lands home on that robot; the other checks the cloud's refusal for a phone that already has an
 * account.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.account.ui.activity.RegisterInputVCodeActivity;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.utils.AccountUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** Signing up from the login screen's register link: code by SMS, then the password. */
public class RegisterTest extends AccountScreens {

    @Test
    public void anInvitedPhoneSignsUpAndLandsOnItsRobot() throws Exception {
        String phone = newPhone();
        // The robot belongs to a second user; the new phone gets it only through the invite.
        State.Robot robot = cloudRobot(cloudUser(newPhone(), "secret1"));
        // Invites are edited under the state's lock, as the cloud reads them too.
        synchronized (CloudStandIn.state()) {
            CloudStandIn.state().invites.computeIfAbsent(phone, k -> new ArrayList<>()).add(robot.id);
        }
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterInputVCodeActivity register = open(next(login));

        type(register, R.id.phone, phone);
        click(register, R.id.btn_resend_vcode);
        assertEquals(register.getString(R.string.send_verification_succeed), toastAfter(0));
        type(register, R.id.input_vcode, CloudStandIn.lastCode(phone));
        type(register, R.id.pwd, "secret1");
        click(register, R.id.btn_finish);

        Intent home = next(register);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // The invited robot is the current one after sign-up.
        assertEquals(robot.id, AccountUtil.getCurrentMasterId());
        assertEquals("secret1", savedPassword());
        noLoadingShows();
    }

    @Test
    public void resendWorksAgainAfterTheCloudRefusedTheCode() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterInputVCodeActivity register = open(next(login));

        type(register, R.id.phone, phone);
        click(register, R.id.btn_resend_vcode);
        // The cloud's own refusal text for a registered phone, shown as sent.
        assertEquals("该手机已经注册，请直接登陆", toastAfter(0));
        assertTrue("resend stays disabled", register.findViewById(R.id.btn_resend_vcode).isEnabled());
    }
}
