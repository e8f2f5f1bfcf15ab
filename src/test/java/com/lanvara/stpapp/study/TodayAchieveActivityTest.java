package com.lanvara.stpapp.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.study.ui.activity.TodayAchieveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/**
 * The week's achievements: nothing in the app opens this screen, so the test launches it. It asks
 * the cloud for the three trends and charts the example week its presenter parses.
 */
public class TodayAchieveActivityTest extends AppTest {

    @Test
    public void showsTheThreeChartsItsPresenterComputes() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        CloudStandIn.robotReadsBook(robot.id, 5002, 300, 12);
        assertEquals("home", logIn(phone, "123456"));

        int asked = trends();
        TodayAchieveActivity.launch(context);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TodayAchieveActivity screen = Robolectric.buildActivity(TodayAchieveActivity.class, intent).setup().get();
        settle();
        assertEquals(3, trends() - asked);
        assertEquals("累计35本", StudyFragmentTest.text(screen, R.id.tvTotalReadCount));
        assertEquals("累计35次", StudyFragmentTest.text(screen, R.id.tvTotalCickCount));
        assertEquals("累计35分", StudyFragmentTest.text(screen, R.id.tvTotalStudyTime));
        assertEquals(7, ((RecyclerView) screen.findViewById(R.id.barStudyTime)).getAdapter().getItemCount());
    }

    private static int trends() {
        return Collections.frequency(CloudStandIn.requests(), "/interact/report/trend null");
    }
}
