/*
 * Follows the path from StudyFragment's more-books arrow to PicBookListActivity, and on to one
 * book's detail. Reading records are put into the cloud first: book 5002 twice and book 5001 once.
 * The list must show one row per book, 5002 before 5001. Clicking the second row must start
 * PicBookDetailActivity with that book's PicBookInfo.
 */
package com.lanvara.stpapp.picbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.picbook.ui.activity.PicBookListActivity;
import com.lanvara.stpapp.study.ui.fragment.StudyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

/** Books read today (J8), from the study tab's "more" arrow to a book's detail. */
public class PicBookListActivityTest extends AppTest {

    @Test
    public void listsTheBooksReadTodayFromTheStudyTab() {
        String phone = newPhone();
        State.Robot robot = cloudRobot(cloudUser(phone, "123456"));
        // There are three records but only two books. The two reads of 5002 are expected to
        // collapse into a single row.
        CloudStandIn.robotReadsBook(robot.id, 5002, 300, 12);
        CloudStandIn.robotReadsBook(robot.id, 5001, 200, 5);
        CloudStandIn.robotReadsBook(robot.id, 5002, 100, 3);
        assertEquals("home", logIn(phone, "123456"));

        // A bare FragmentActivity hosts StudyFragment. commitNow adds it at once, so iv_more_book
        // exists before the click.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StudyFragment.newInstance()).commitNow();
        home.findViewById(R.id.iv_more_book).performClick();
        // Idling lets the click's work run, so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PicBookListActivity.class.getName(), intent.getComponent().getClassName());
        PicBookListActivity screen = Robolectric.buildActivity(PicBookListActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.rvPicBookList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates its child views only during layout. Measuring it and laying it
        // out at 1080x1920 makes both rows exist as children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("猜猜我有多爱你", ((TextView) list.getChildAt(0).findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("好饿的毛毛虫", ((TextView) list.getChildAt(1).findViewById(R.id.tv_book_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.ll_container).performClick();
        // The row starts the detail screen through the application context, so the intent is read
        // from the application's shadow.
        Intent detail = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity();
        assertEquals(PicBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The book id travels in a PicBookInfo under "picBookInfo", the key the detail screen's
        // test also uses.
        assertEquals("5001", ((PicBookInfo) detail.getSerializableExtra("picBookInfo")).getBookId());
    }
}
