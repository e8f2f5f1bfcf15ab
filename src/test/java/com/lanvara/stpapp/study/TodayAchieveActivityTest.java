/*
 * Checks that the week-achievement screen, opened through its launch helper, sends exactly three
 * trend requests to CloudStandIn and shows the robot's totals and a seven-bar books chart built
 * from the replies. The test seeds readings for today and earlier days, logs in, and counts trend
 * requests before and after the screen is built. Bars are read through StudyFragmentTest's row
 * helper, so they are indexed from the oldest day, at index 0, to today, at index 6.
 */
package com.lanvara.stpapp.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.study.ui.activity.TodayAchieveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * The week's achievements: nothing in the app opens this screen, so the test launches it. It asks
 * the cloud for the three trends and charts the robot's week from the replies.
 */
public class TodayAchieveActivityTest extends AppTest {

    @Test
    public void chartsTheRobotsWeekFromTheThreeTrends() {
        // The seeded readings are two books today (300 s and 12 points, 100 s and 4 points), one
        // book two days ago and one five days ago, matching the sums in the comment below.
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        CloudStandIn.robotReadsBook(robot.id, 5002, 300, 12);
        CloudStandIn.robotReadsBook(robot.id, 5001, 100, 4);
        StudyFragmentTest.readsDaysAgo(robot, 2, 5001, 60, 3);
        StudyFragmentTest.readsDaysAgo(robot, 5, 5003, 45, 2);
        assertEquals("home", logIn(phone, "123456"));

        // The baseline excludes trend requests made earlier, such as during login, so the
        // assertion below sees only the three the screen sends.
        int asked = trends();
        TodayAchieveActivity.launch(context);
        // launch only records the started intent under Robolectric, so the screen is built from
        // that recorded intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TodayAchieveActivity screen = Robolectric.buildActivity(TodayAchieveActivity.class, intent).setup().get();
        settle();
        assertEquals(3, trends() - asked);
        // 2 books today and 1 on each of two other days; 12 + 4 + 3 + 2 points; 300 + 100 + 60 + 45 s
        assertEquals("累计4本", StudyFragmentTest.text(screen, R.id.tvTotalReadCount));
        // 12 + 4 + 3 + 2 points gives 21.
        assertEquals("累计21次", StudyFragmentTest.text(screen, R.id.tvTotalCickCount));
        // Integer division: 505 s / 60 gives 8, so the text is "累计8分".
        assertEquals("累计" + (300 + 100 + 60 + 45) / 60 + "分", StudyFragmentTest.text(screen, R.id.tvTotalStudyTime));
        RecyclerView books = screen.findViewById(R.id.barReadCount);
        assertEquals(7, books.getAdapter().getItemCount());
        assertEquals(DateUtil.convertDatePatten(DateUtil.getLastweek(new Date()), "yyyy-MM-dd", "MM/dd"), bar(books, 0, R.id.tv_date));
        assertEquals(DateUtil.convertDatePatten(DateUtil.getDate(), "yyyy-MM-dd", "MM/dd"), bar(books, 6, R.id.tv_date));
        // Today is bar 6 and holds 2 books; two days ago is bar 4, five days ago is bar 1, and
        // yesterday, bar 5, read nothing.
        assertEquals("2", bar(books, 6, R.id.tv_value));
        assertEquals("1", bar(books, 4, R.id.tv_value));
        assertEquals("1", bar(books, 1, R.id.tv_value));
        assertEquals("0", bar(books, 5, R.id.tv_value));
    }

    private static String bar(RecyclerView chart, int day, int id) {
        return ((TextView) StudyFragmentTest.row(chart, day).findViewById(id)).getText().toString();
    }

    private static int trends() {
        // Only requests equal to this whole string are counted, not ones that merely start with
        // it.
        return Collections.frequency(CloudStandIn.requests(), "/interact/report/trend null");
    }
}
