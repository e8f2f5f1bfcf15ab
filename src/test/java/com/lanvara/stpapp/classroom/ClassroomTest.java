package com.lanvara.stpapp.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.classroom.ui.ClassroomFragment;
import com.lanvara.stpapp.classroom.ui.CoursePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.nio.charset.StandardCharsets;

import standin.cloud.CloudStandIn;

/**
 * The classroom: its lesson list, and the player showing the video it is handed. The lesson's
 * own video sits at a fixed address, so its player is never opened here: under the host a tap
 * only records the start, and the player is run with a course push carrying a stand-in video.
 */
public class ClassroomTest extends AppTest {

    /** The app keeps a login in memory from the test before: each test starts with nobody logged in. */
    @Test
    public void theLessonsAreListedAndTheFirstOpensThePlayer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ClassroomFragment.newInstance()).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = host.findViewById(R.id.rvLessonList);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        assertEquals(2, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tvLessonName);
        assertEquals("互动课程", first.getText().toString());
        assertEquals("小金鱼找妈妈", ((TextView) list.getChildAt(1).findViewById(R.id.tvLessonName)).getText().toString());
        first.performClick();

        Intent player = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(CoursePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("同步课堂", player.getStringExtra("title"));
    }

    @Test
    public void aCoursePushPlaysItsVideo() {
        String phone = newPhone();
        cloudUser(phone, "abc123");
        logIn(phone, "abc123");
        String video = CloudStandIn.site() + "/files/video/lesson-1.mp4";
        String push = "{\"version\":1,\"aps\":{},\"message\":{\"mtype\":1,\"title\":\"课堂\",\"body\":\"上课啦\","
                + "\"extra\":{\"title\":\"小金鱼找妈妈\",\"video\":\"" + video + "\"}}}";
        PushManager.getInstance().deliverPayload(context, push.getBytes(StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf((Application) context).getNextStartedActivity();
        CoursePlayerActivity player = Robolectric.buildActivity(CoursePlayerActivity.class, started).setup().get();

        ShadowVideoView videoView = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(video, videoView.getVideoURIString());
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
        assertEquals("小金鱼找妈妈", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
    }
}
