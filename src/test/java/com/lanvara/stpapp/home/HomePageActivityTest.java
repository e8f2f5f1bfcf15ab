package com.lanvara.stpapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity;
import com.lanvara.stpapp.baby.ui.activity.DeviceFragment;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.home.ui.fragment.PicbookFragment;
import com.lanvara.stpapp.playlist.ui.activity.SearchActivity;
import com.lanvara.stpapp.study.ui.fragment.StudyFragment;
import com.lanvara.stpapp.utils.reservoir.Reservoir;

import org.junit.Test;

public class HomePageActivityTest extends HomeAppTest {

    @Test
    public void showsTheBabyAndCachesTheRobotsContent() throws Exception {
        signedIn();
        cloudBaby(user, robot, "豆豆");
        HomePageActivity home = openHome();
        TextView nickname = home.findViewById(R.id.tv_nickname);
        waitFor(() -> "豆豆".contentEquals(nickname.getText()));
        waitFor(() -> rowTypes(home).contains(5));
        waitFor(() -> {
            try {
                return Reservoir.contains(HomePageActivity.CACHE_KEY + robot.id);
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theTabsSwitch() {
        signedIn();
        HomePageActivity home = openHome();
        ViewGroup tabs = home.findViewById(R.id.tabview_homepage);
        tap(tabs.getChildAt(1));
        waitFor(() -> visible(home, DeviceFragment.TAG));
        assertFalse(visible(home, PicbookFragment.TAG));
        tap(tabs.getChildAt(2));
        waitFor(() -> visible(home, StudyFragment.TAG));
        assertFalse(visible(home, DeviceFragment.TAG));
        tap(tabs.getChildAt(0));
        waitFor(() -> visible(home, PicbookFragment.TAG));
        assertFalse(visible(home, StudyFragment.TAG));
    }

    @Test
    public void searchAndAvatarOpenTheirScreens() {
        signedIn();
        HomePageActivity home = openHome();
        tap(home.findViewById(R.id.btn_search));
        assertEquals(SearchActivity.class.getName(), startedScreen());
        tap(home.findViewById(R.id.iv_figure));
        assertEquals(BabyInfoActivity.class.getName(), startedScreen());
    }

    private static boolean visible(HomePageActivity home, String tag) {
        androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible();
    }
}
