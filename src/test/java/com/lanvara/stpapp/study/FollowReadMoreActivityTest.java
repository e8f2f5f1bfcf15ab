/*
 * Seeds readings on four days, then goes from the home screen's study tab through the week report
 * to FollowReadMoreActivity. It checks the grouped list, newest day first: each day that has
 * follow-reads gets a count header followed by its words. It then plays one word and checks that
 * its button switches to an animated drawable and that its tag holds a .wav path.
 */
package com.lanvara.stpapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.home.HomeAppTest;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.study.ui.activity.FollowReadMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.cloud.CloudStandIn;

/** The week's follow-reading, from the study tab's week report: one header per day, then its points. */
public class FollowReadMoreActivityTest extends HomeAppTest {

    @Test
    public void eachDayOfTheWeekHasAHeaderAndItsPointsPlay() {
        // Every media source reports one second of length, so playback can start in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0));
        signedIn();
        // filed out of date order
        StudyFragmentTest.readsDaysAgo(robot, 1, 5003, 60, 2, "cat");
        CloudStandIn.robotReadsBook(robot.id, 5002, 300, 12, "apple", "banana");
        StudyFragmentTest.readsDaysAgo(robot, 2, 5001, 120, 4, "dog");
        // Three days ago has point reads but no follow-reads, so that day gets no header.
        StudyFragmentTest.readsDaysAgo(robot, 3, 5001, 120, 4);
        HomePageActivity home = openHome();
        ViewGroup tabs = home.findViewById(R.id.tabview_homepage);
        tap(() -> tabs.getChildAt(2));
        tap(() -> home.findViewById(R.id.iv_history));
        tap(() -> home.findViewById(R.id.iv_his_more_follow));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FollowReadMoreActivity.class.getName(), intent.getComponent().getClassName());
        FollowReadMoreActivity screen = Robolectric.buildActivity(FollowReadMoreActivity.class, intent).setup().get();
        settle();

        RecyclerView list = screen.findViewById(R.id.rv_follow_read);
        // Seven rows: 0 today's header (2), 1 apple, 2 banana, 3 yesterday's header, 4 cat, 5 the
        // header for two days ago, 6 dog. The readings were filed out of date order but still come
        // out newest day first.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("今日跟读2次", text(list, 0, R.id.tvFollowReadCount));
        assertEquals("apple", text(list, 1, R.id.tvWordName));
        // Days before today are labelled with their month and day, in the pattern used by daysAgo.
        assertEquals(daysAgo(1) + "跟读1次", text(list, 3, R.id.tvFollowReadCount));
        assertEquals("cat", text(list, 4, R.id.tvWordName));
        assertEquals(daysAgo(2) + "跟读1次", text(list, 5, R.id.tvFollowReadCount));
        assertEquals("dog", text(list, 6, R.id.tvWordName));

        Button pronounce = StudyFragmentTest.row(list, 6).findViewById(R.id.btn_pronounce);
        pronounce.performClick();
        waitFor(() -> pronounce.getCompoundDrawables()[0] instanceof AnimationDrawable);
        // The pronounce button's tag holds the audio path it plays.
        assertTrue(((String) pronounce.getTag()).endsWith(".wav"));
    }

    /**
     * days * 24L keeps the product in long arithmetic; for example, 2 days is 172,800,000 ms.
     */
    private static String daysAgo(int days) {
        return new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis() - days * 24L * 3600 * 1000));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) StudyFragmentTest.row(list, position).findViewById(id)).getText().toString();
    }
}
