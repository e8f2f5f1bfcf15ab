/*
 * Checks that the manifest's application sets up the SDK's singletons and stored settings, and
 * that starting the SDK through InitService keeps the app version.
 */
package com.lanvara.stpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lanvara.sdk.InitService;
import com.lanvara.sdk.SharedPreferencesUtil;
import com.lanvara.sdk.StpBaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyApplicationTest extends AppTest {

    @Test
    public void theManifestsApplicationStartsTheSdk() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getApp());
        assertSame(app, StpBaseApplication.getInstance());
        assertEquals("com.lanvara.stpapp", SharedPreferencesUtil.getPackageName());
        assertEquals("1.0.0", SharedPreferencesUtil.getAppVersion());
    }

    @Test
    public void aHostThatStartsTheSdkThroughInitServiceKeepsItsSettings() {
        StpBaseApplication app = StpBaseApplication.getInstance();
        // Clearing instance makes InitService run as it would for a host without the SDK's
        // application; the finally block puts it back for later tests.
        StpBaseApplication.instance = null;
        try {
            new InitService(app);
            assertEquals("1.0.0", SharedPreferencesUtil.getAppVersion());
        } finally {
            StpBaseApplication.instance = app;
        }
    }
}
