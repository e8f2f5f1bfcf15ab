/*
 * Walks the forgotten-password flow: from the login screen to the phone screen, a code request,
 * then the code screen, where the code is read from an SMS inbox provider and a new password set.
 * SmsInbox serves the last text the cloud sent to its owner, so a test sets owner and registers
 * the provider before the code screen reads it. One test holds the cloud state's lock so the cloud
 * can't answer while the phone field is changed, pinning down which number the app passes on.
 */
package com.lanvara.stpapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.ForgetPwdCodeActivity;
import com.lanvara.stpapp.account.ui.activity.ForgetPwdPhoneActivity;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.view.CustomEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudStandIn;

/** The forgotten password: the phone, then the texted code and a new password. */
public class ForgetPasswordTest extends AccountScreens {

    /** The phone's SMS inbox: the newest text the cloud sent to its owner, unread. */
    public static class SmsInbox extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; it must be the
         * phone the code went to.
         */
        static String owner;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns of an SMS inbox row.
            MatrixCursor inbox = new MatrixCursor(new String[]{"_id", "body", "read", "date", "address"});
            String text = CloudStandIn.lastSms(owner);
            // No text yet gives an empty cursor, not null.
            if (text != null) {
                // One unread row dated now, holding the cloud's last text.
                inbox.addRow(new Object[]{1, text, 0, System.currentTimeMillis(), "106900000000"});
            }
            return inbox;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Leaves the phone screen with the request in flight; callers wait for the code screen with
     * next.
     */
    private ForgetPwdPhoneActivity askForCode(String phone) {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdPhoneActivity step1 = open(next(login));
        type(step1, R.id.phone, phone);
        click(step1, R.id.btn_send_code);
        return step1;
    }

    @Test
    public void aTextedCodeResetsThePassword() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        SmsInbox.owner = phone;
        Robolectric.setupContentProvider(SmsInbox.class, "sms");

        ForgetPwdPhoneActivity step1 = askForCode(phone);
        ForgetPwdCodeActivity step2 = open(next(step1));
        assertEquals(phone, step2.getIntent().getStringExtra("EXTRA_PHONE"));

        TextView resend = step2.findViewById(R.id.btn_resend_vcode);
        // The resend button counts down after the send; the test waits for the 59 text, then
        // checks it is disabled.
        waitFor(() -> step2.getString(R.string.butn_resend_disable, 59).equals(resend.getText().toString()));
        assertFalse(resend.isEnabled());

        // The text arrives: the screen reads the code from it.
        context.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        // Runs what the change notice posted on the main looper.
        ShadowLooper.idleMainLooper();
        // The field now holds the code taken from the text.
        assertEquals(CloudStandIn.lastCode(phone), ((CustomEditText) step2.findViewById(R.id.input_vcode)).getText());

        type(step2, R.id.pwd, "secret2");
        click(step2, R.id.btn_reset_pwd);
        // Resetting the password returns to the login screen.
        assertEquals(LoginActivity.class.getName(), next(step2).getComponent().getClassName());
        assertEquals("add-device", logIn(phone, "secret2"));
        noLoadingShows();
    }

    @Test
    public void theCodeScreenGetsThePhoneTheCodeWentTo() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        ForgetPwdPhoneActivity step1;
        // The cloud answers only once the user has edited the field.
        synchronized (CloudStandIn.state()) {
            // While the lock is held the code request can't be answered, so the phone field
            // changes before the reply.
            step1 = askForCode(phone);
            type(step1, R.id.phone, newPhone());
        }
        // The code screen gets the number the request was made with, not what the field holds now.
        assertEquals(phone, next(step1).getStringExtra("EXTRA_PHONE"));
    }

    @Test
    public void askingAgainTooSoonIsRefused() {
        String phone = newPhone();
        cloudUser(phone, "secret1");
        ForgetPwdPhoneActivity step1 = askForCode(phone);
        // Consumes the code screen's start, so the later null check sees only new starts.
        next(step1);
        // Toasts so far, so toastAfter waits for a new one.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        click(step1, R.id.btn_send_code);
        assertEquals(step1.getString(R.string.get_vc_code_offen), toastAfter(toasts));
        // The refused request starts no code screen.
        assertNull(shadowOf(step1).getNextStartedActivity());
        noLoadingShows();
    }
}
