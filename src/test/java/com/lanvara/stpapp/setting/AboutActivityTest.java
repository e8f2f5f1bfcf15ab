/*
 * Checks that each of the about screen's two rows opens MyWebViewActivity with the right title and
 * page. The helper open taps a row, drains the main looper so the click's work runs, then builds
 * the web screen from the recorded intent and returns the URL its WebView last loaded.
 */
package com.lanvara.stpapp.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.setting.ui.activity.AboutActivity;
import com.lanvara.stpapp.web.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** About: the user agreement and the privacy page, each in the app's web screen. */
public class AboutActivityTest extends AppTest {

    /** Taps the row and opens the web screen it starts; the page it loads. */
    private static String open(AboutActivity about, int row, String title) {
        about.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started intent also removes it from the queue, so the second call in
        // the test sees only the privacy row's intent.
        Intent next = shadowOf(about).getNextStartedActivity();
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, next).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.title)).getText().toString());
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void opensTheAgreementAndThePrivacyPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("https://files.vendor.example/app/disclaimer", open(about, R.id.ll_user_guide, "用户协议"));
        assertEquals("https://files.vendor.example/app/privacy", open(about, R.id.ll_privacy, "隐私协议"));
    }
}
