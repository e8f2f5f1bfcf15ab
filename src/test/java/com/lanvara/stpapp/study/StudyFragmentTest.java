/*
 * Tests the study tab of HomePageActivity: today's counts, playing a follow-read word, the refresh
 * after a minute, the seven-day report and its charts, opening a book read today, and the empty
 * state. Readings are seeded in the CloudStandIn state before the tab opens. readsDaysAgo moves
 * the newest reading back in time, and row lays out a RecyclerView so a holder exists for a
 * position. FollowReadMoreActivityTest also uses readsDaysAgo and row.
 */
package com.lanvara.stpapp.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.home.HomeAppTest;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** The study tab of the home screen: today's report, the week's report and their charts. */
public class StudyFragmentTest extends HomeAppTest {

    @Test
    public void todaysReportShowsItsCountsPlaysAPointAndRefreshesEachMinuteWhileShown() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0));
        signedIn();
        CloudStandIn.robotReadsBook(robot.id, 5002, 300, 12, "apple", "banana");
        CloudStandIn.robotReadsBook(robot.id, 5001, 200, 5, "cat");
        HomePageActivity home = studyTab();
        // Worked totals: two books; clicks 12 + 5 = 17; time 300 + 200 = 500 seconds, shown as 8
        // minutes (500 / 60 is 8.33); follow-reads apple, banana and cat make 3.
        assertEquals("2本\n绘本阅读", text(home, R.id.tv_read_cnt));
        assertEquals("17次\n点击次数", text(home, R.id.tv_click_cnt));
        assertEquals("8分钟\n学习时长", text(home, R.id.tv_study_time));
        assertEquals("今日跟读3次", text(home, R.id.tv_follow_cnt));

        Button pronounce = row(home.findViewById(R.id.rv_follow_read), 0).findViewById(R.id.btn_pronounce);
        pronounce.performClick();
        waitFor(() -> pronounce.getCompoundDrawables()[0] instanceof AnimationDrawable);
        // The media lasts one second, so two seconds of looper time let playback end and the
        // button lose its animation.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(!(pronounce.getCompoundDrawables()[0] instanceof AnimationDrawable));

        // After the pause and resume, the refresh must still run, so the third book read now shows
        // up within the next minute.
        homeController.pause().resume(); // another screen was on top for a while
        CloudStandIn.robotReadsBook(robot.id, 5003, 40, 1);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        settle();
        assertEquals("3本\n绘本阅读", text(home, R.id.tv_read_cnt));
    }

    @Test
    public void theWeeksReportChartsEachDay() {
        signedIn();
        readsDaysAgo(robot, 2, 5001, 120, 4, "dog");
        CloudStandIn.robotReadsBook(robot.id, 5002, 300, 12);
        HomePageActivity home = studyTab();
        tap(() -> home.findViewById(R.id.iv_history));
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_history_tab).getVisibility());
        // Week totals: clicks 4 + 12 = 16; time 120 + 300 = 420 seconds, shown as 7 minutes; two
        // books; one follow-read (dog).
        assertEquals("七天累计16次", text(home, R.id.tvTotalCickCount));
        assertEquals("七天累计7分钟", text(home, R.id.tvTotalStudyTime));
        assertEquals("累计2本", text(home, R.id.tv_his_book_cnt));
        assertEquals("累计1次", text(home, R.id.tv_his_total_fol_cnt));

        RecyclerView bars = home.findViewById(R.id.barClickCount);
        assertEquals(7, bars.getAdapter().getItemCount());
        // Bar 6 is today with 12 clicks and bar 4 is two days ago with 4, so the bars run from
        // oldest to newest.
        assertEquals("12", ((TextView) row(bars, 6).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("4", ((TextView) row(bars, 4).findViewById(R.id.tv_value)).getText().toString());
        LineChart line = home.findViewById(R.id.line_chart);
        assertEquals(7, line.getData().getDataSetByIndex(0).getEntryCount());
        // Today's point is 300, the seconds read today, not minutes.
        assertEquals(300f, line.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0);
        String[] days = ((IndexAxisValueFormatter) line.getXAxis().getValueFormatter()).getValues();
        // The axis labels run from DateUtil's date one week back to today, shown as MM/dd.
        assertEquals(DateUtil.convertDatePatten(DateUtil.getLastweek(new Date()), "yyyy-MM-dd", "MM/dd"), days[0]);
        assertEquals(DateUtil.convertDatePatten(DateUtil.getDate(), "yyyy-MM-dd", "MM/dd"), days[6]);
    }

    @Test
    public void aBookReadTodayOpensItsDetail() {
        signedIn();
        CloudStandIn.robotReadsBook(robot.id, 5002, 300, 12);
        CloudStandIn.robotReadsBook(robot.id, 5001, 200, 5);
        HomePageActivity home = studyTab();
        RecyclerView books = home.findViewById(R.id.rv_today_booklist);
        assertEquals(2, books.getAdapter().getItemCount());
        // Books appear in the order they were read: 5002 first, then 5001.
        assertEquals("猜猜我有多爱你", ((TextView) row(books, 0).findViewById(R.id.tv_book_name)).getText().toString());
        View second = row(books, 1);
        assertEquals("好饿的毛毛虫", ((TextView) second.findViewById(R.id.tv_book_name)).getText().toString());
        second.findViewById(R.id.iv_book_figure).performClick();
        Intent detail = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(PicBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the book id as a string extra named resId.
        assertEquals("5001", detail.getStringExtra("resId"));
    }

    @Test
    public void aDayWithNoRecordsShowsTheNoReportPanelAndAnEmptyWeek() {
        signedIn();
        HomePageActivity home = studyTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_report).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_today_tab).getVisibility());
        tap(() -> home.findViewById(R.id.iv_history));
        settle();
        assertEquals("七天累计0次", text(home, R.id.tvTotalCickCount));
        // With no readings, the time total is shown as zero seconds rather than minutes.
        assertEquals("七天累计0秒", text(home, R.id.tvTotalStudyTime));
        assertEquals(7, ((RecyclerView) home.findViewById(R.id.barClickCount)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.ll_his_follow_read).getVisibility());
    }

    private HomePageActivity studyTab() {
        HomePageActivity home = openHome();
        ViewGroup tabs = home.findViewById(R.id.tabview_homepage);
        // The study tab is the third child of the tab view.
        tap(() -> tabs.getChildAt(2));
        settle();
        return home;
    }

    /** A reading the robot made the given number of days ago. */
    static void readsDaysAgo(State.Robot robot, int days, int bookId, int seconds, int pointReads, String... follows) {
        CloudStandIn.robotReadsBook(robot.id, bookId, seconds, pointReads, follows);
        State state = CloudStandIn.state();
        // Synchronizing on the state object keeps this edit from overlapping other code that locks
        // it. The newest reading is the one robotReadsBook just appended, and its time moves back
        // by days × 86,400,000 ms.
        synchronized (state) {
            state.readings.get(state.readings.size() - 1).time -= days * 24L * 3600 * 1000;
        }
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Measures the list at 1080 wide and at most 1920 tall, then lays it out so holders are
        // bound for the positions that fit. A position that does not fit has no holder, and the
        // next line would then fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
