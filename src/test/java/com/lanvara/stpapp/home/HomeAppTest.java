package com.lanvara.stpapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.sdk.push.PushMessageManager;
import com.lanvara.stpapp.AppLauncher;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * Base of the home tests: a user with a robot, logged in through the app, who starts the app from
 * its launcher screen and lands on the home screen.
 */
public abstract class HomeAppTest extends AppTest {

    protected static final String PASSWORD = "secret1";

    protected String phone;
    protected State.User user;
    protected State.Robot robot;
    protected ActivityController<HomePageActivity> homeController;

    /** A new user with an on-line robot, logged in through the app's login presenter. */
    protected void signedIn() {
        phone = newPhone();
        user = cloudUser(phone, PASSWORD);
        robot = cloudRobot(user);
        assertEquals("home", logIn(phone, PASSWORD));
    }

    /** A new robot of the panda model (the cloud tells its model by the id's first digits), on line and on Wi-Fi. */
    protected static State.Robot pandaRobot(State.User manager) {
        State state = CloudStandIn.state();
        synchronized (state) {
            int n = state.nextId();
            State.Robot robot = ReflectionHelpers.callInstanceMethod(state, "newRobot",
                    ReflectionHelpers.ClassParameter.from(String.class, String.format("4000119E%04X", n)),
                    ReflectionHelpers.ClassParameter.from(String.class, String.format("24:0A:C5:%02X:%02X:%02X", n >> 16 & 0xff, n >> 8 & 0xff, n & 0xff)));
            robot.users.add(manager.id);
            robot.manager = manager.id;
            robot.online = true;
            robot.wifissid = "home-wifi";
            return robot;
        }
    }

    /** The app starts again (a new process) with the login it saved. */
    protected void coldStart() {
        PushMessageManager.getInstance().clearPushMessageListener();
        ((MyApplication) context).onCreate();
    }

    /** How many times the app asked the cloud for path and action so far. */
    protected static int calls(String pathAndAction) {
        return Collections.frequency(CloudStandIn.requests(), pathAndAction);
    }

    /** A baby the user added on the cloud, used by the robot. */
    protected static State.Baby cloudBaby(State.User owner, State.Robot robot, String nickname) {
        State.Baby baby = cloudBaby(owner, nickname, "girl", System.currentTimeMillis() / 1000 - 4L * 365 * 24 * 3600);
        synchronized (CloudStandIn.state()) {
            baby.img = "/files/img/baby-" + baby.id + ".png";
            robot.babyId = baby.id;
        }
        return baby;
    }

    /** Starts the app at its launcher screen and opens the home screen it goes to; waits for the content. */
    protected HomePageActivity openHome() {
        Intent next = AppLauncher.launch();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        homeController = Robolectric.buildActivity(HomePageActivity.class, next).setup();
        HomePageActivity home = homeController.get();
        waitFor(() -> rows(home) != null && rows(home).getAdapter().getItemCount() > 1);
        startedScreens();
        return home;
    }

    /**
     * A tap on the view found once the screen has done what it had to (ButterKnife lets one click
     * through per turn of the main loop, and lists lay out their rows again).
     */
    protected static void tap(Supplier<View> view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.get().performClick());
    }

    /** The picture-book tab's rows. */
    protected static RecyclerView rows(Activity home) {
        return home.findViewById(R.id.recycle_view);
    }

    /** The view types of the rows now shown. */
    protected static List<Integer> rowTypes(Activity home) {
        RecyclerView.Adapter<?> adapter = rows(home).getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    /** The row at position, scrolled into view as the user would. */
    protected static View row(Activity home, int position) {
        RecyclerView list = rows(home);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of the given view type. */
    protected static View rowOfType(Activity home, int type) {
        return row(home, rowTypes(home).indexOf(type));
    }

    /** Class names of the screens started since the last call, in order. */
    protected static List<String> startedScreens() {
        ShadowLooper.idleMainLooper();
        List<String> screens = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            screens.add(intent.getComponent().getClassName());
        }
        return screens;
    }

    /** Class name of the one screen started since the last call. */
    protected static String startedScreen() {
        List<String> screens = startedScreens();
        assertEquals(screens.toString(), 1, screens.size());
        return screens.get(0);
    }
}
