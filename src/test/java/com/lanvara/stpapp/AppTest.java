package com.lanvara.stpapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.lanvara.sdk.base.utils.PasswordUtil;
import com.lanvara.stpapp.account.presenter.LoginActivityPresenterImpl;
import com.lanvara.stpapp.account.ui.view.LoginActivityView;
import com.lanvara.stpapp.playlist.ui.other.PlayUtil;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.FileUtil;
import com.lanvara.stpapp.utils.SerialUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * Base of the app's tests: the app runs under Robolectric from its manifest, with every host
 * pointed at the stand-in cloud on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final AtomicInteger phones = new AtomicInteger();

    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pointAtStandIn() throws Exception {
        CloudStandIn.start();
    }

    /**
     * The next test is a fresh install, but the app's file caches are static fields, which outlive
     * the host's per-test application: empty them once a test is over, before the next test's
     * application starts, so no test starts as the last one's user. The FileProvider keeps the
     * folders of the first install it saw; ButterKnife shuts its one click gate until the main
     * looper turns, and PlayUtil its play lock for a double-tap timeout: a test that ended first
     * left them shut.
     */
    @After
    public void forgetThisInstall() throws Exception {
        settle();
        closeScreensLeftOpen();
        emptyFileCaches();
        Field providerRoots = FileProvider.class.getDeclaredField("sCache");
        providerRoots.setAccessible(true);
        ((Map<?, ?>) providerRoots.get(null)).clear();
        Field clickGate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickGate.setAccessible(true);
        clickGate.set(null, true);
        Field playLock = PlayUtil.class.getDeclaredField("playClickLocked");
        playLock.setAccessible(true);
        playLock.set(null, false);
    }

    /** Empties the in-memory copies of the app's stores, as a new process starts with them. */
    protected static void emptyFileCaches() throws IllegalAccessException {
        for (Field field : SerialUtil.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /**
     * Runs the main looper, 10 ms of the host's clock at a time, until done holds: replies come
     * back on worker threads and are handed to the main thread. What is already due runs first, as
     * it would before the next tap (ButterKnife's click gate reopens that way).
     */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the cloud answers nothing and the answers it gave have reached the screens: the
     * main looper ran dry three times in a row, 20 ms apart.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = CloudStandIn.busy() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /**
     * Whether the saved login is gone. The app deletes its file on a thread of its own; reading
     * before that thread ran would load the old login back.
     */
    protected static boolean loggedOut() {
        File saved = new File(FileUtil.getNewSerialPath() + "login_data.ser");
        waitFor(() -> !saved.exists());
        return !AccountUtil.isLogin();
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no other test uses (the cloud keeps its users for the whole run). */
    protected static String newPhone() {
        return String.format("138%08d", phones.incrementAndGet());
    }

    /** A user the cloud knows, as if signed up with this password. */
    protected static State.User cloudUser(String phone, String password) {
        State state = CloudStandIn.state();
        synchronized (state) {
            State.User user = new State.User();
            user.id = String.valueOf(state.nextId());
            user.phone = phone;
            user.name = phone;
            user.passwd = PasswordUtil.getJuanPassword(password);
            state.users.put(user.id, user);
            return user;
        }
    }

    /** A new robot, on line on a Wi-Fi, managed by the user. */
    protected static State.Robot cloudRobot(State.User manager) {
        State state = CloudStandIn.state();
        synchronized (state) {
            int n = state.nextId();
            State.Robot robot = state.robotByMac(String.format("24:0A:C4:%02X:%02X:%02X", n >> 16 & 0xff, n >> 8 & 0xff, n & 0xff));
            robot.users.add(manager.id);
            robot.manager = manager.id;
            robot.online = true;
            robot.wifissid = "home-wifi";
            return robot;
        }
    }

    /** A baby the user added on the cloud, born at that time (seconds since the epoch). */
    protected static State.Baby cloudBaby(State.User owner, String nickname, String sex, long birthday) {
        State state = CloudStandIn.state();
        synchronized (state) {
            State.Baby baby = new State.Baby();
            baby.id = String.valueOf(state.nextId());
            baby.userId = owner.id;
            baby.nickname = nickname;
            baby.sex = sex;
            baby.birthday = String.valueOf(birthday);
            state.babies.put(baby.id, baby);
            return baby;
        }
    }

    /**
     * Logs the app in through its own login presenter, as the login screen does; returns what it
     * routed to: "home", "add-device" or the error code.
     */
    protected String logIn(String phone, String password) {
        AtomicReference<String> route = new AtomicReference<>();
        LoginActivityPresenterImpl presenter = new LoginActivityPresenterImpl(context);
        presenter.attachView(new LoginActivityView() {
            public void showLoginError(int code, String msg) { route.set(String.valueOf(code)); }
            public void showHomePageActivity() { route.set("home"); }
            public void showPreAddDeviceActivity() { route.set("add-device"); }
            public void showLoading(String message) { }
            public void hideLoading() { }
            public void showError(String message) { }
            public void showError(int resId) { }
            public void showEmpty(String message) { }
        });
        presenter.login(phone, password, "");
        waitFor(() -> route.get() != null);
        return route.get();
    }

    /**
     * Takes down the screens a test left open, so none of them keeps drawing or listening into the
     * next test.
     */
    private static void closeScreensLeftOpen() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : monitor.getActivitiesInStage(stage)) {
                View window = screen.getWindow().peekDecorView();
                if (window != null && window.isAttachedToWindow()) {
                    screen.getWindowManager().removeViewImmediate(window);
                }
                if (stage == Stage.RESUMED) {
                    instrumentation.callActivityOnPause(screen);
                }
                if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                    instrumentation.callActivityOnStop(screen);
                }
                instrumentation.callActivityOnDestroy(screen);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
