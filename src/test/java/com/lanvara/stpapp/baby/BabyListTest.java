/*
 * Builds a cloud user with one robot and two babies, logs in, and drives the baby list screen
 * through showing, binding, unbinding and deleting. The test waits on the list's row count, then
 * checks the first row's name and age label and that its avatar is fetched from the cloud and
 * drawn. Each tap on the bind icon changes the robot's babyId and sends one home refresh
 * broadcast, which refreshes() counts. The helper methods read Robolectric shadows to tell a drawn
 * bitmap from a resource image and to identify icons.
 */
package com.lanvara.stpapp.baby;

import static com.lanvara.stpapp.baby.BabyInfoTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import standin.cloud.CloudStandIn;
import standin.cloud.State;

public class BabyListTest extends AppTest {

    @Test
    public void theListShowsTheBabiesBindsUnbindsAndDeletes() {
        String phone = newPhone();
        State.User user = cloudUser(phone, "secret1");
        State.Robot robot = cloudRobot(user);
        // Moving the birthday back 2 years and 3 months makes the expected age label read 2岁3个月.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -2);
        born.add(Calendar.MONTH, -3);
        // Calendar months are zero-based, so one is added to give the month number cloudBaby
        // takes.
        State.Baby dodo = BabyInfoTest.cloudBaby(user, "豆豆", "boy", born.get(Calendar.YEAR), born.get(Calendar.MONTH) + 1, born.get(Calendar.DAY_OF_MONTH));
        dodo.nameEn = "Dodo";
        dodo.img = CloudStandIn.site() + "/files/img/dodo.png";
        State.Baby tang = BabyInfoTest.cloudBaby(user, "糖糖", "girl", 2019, 1, 1);
        assertEquals("home", logIn(phone, "secret1"));
        Application app = (Application) context;

        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.babyRv);
        // Three rows are the two babies plus the list's add row, which comes last.
        waitFor(() -> rows.getChildCount() == 3);
        View first = rows.getChildAt(0);
        assertEquals("豆豆 / Dodo / 2岁3个月", ((TextView) first.findViewById(R.id.nameAgeTv)).getText().toString());
        // the avatar comes from the cloud in place of the layout's default head
        waitFor(() -> CloudStandIn.requests().contains("/files/img/dodo.png null") && drawn(first.findViewById(R.id.civ)) > 0);

        // The first tap binds the baby. The wait on the broadcast count comes before the babyId
        // check so that the cloud call has finished.
        click(first.findViewById(R.id.bindIv));
        waitFor(() -> refreshes(app) == 1);
        assertEquals(dodo.id, robot.babyId);
        // The row is looked up again, not taken from first, because the list may have rebound its
        // views after the refresh.
        waitFor(() -> bindIcon(rows.getChildAt(0)) == R.drawable.icon_bind_baby);
        // A second tap on the now-bound baby unbinds it, which sends a second refresh broadcast
        // and clears babyId.
        click(rows.getChildAt(0).findViewById(R.id.bindIv));
        waitFor(() -> refreshes(app) == 2);
        assertNull(robot.babyId);

        // The title bar's right button switches the list into edit mode, where each baby row shows
        // its delete icon.
        click(list.findViewById(R.id.butn_right));
        View second = rows.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.delIv).getVisibility());
        click(second.findViewById(R.id.delIv));
        waitFor(() -> rows.getChildCount() == 2);
        // The deletion is checked in the cloud's own state, not just in the list.
        assertNull(CloudStandIn.state().babies.get(tang.id));
    }

    /** The picture an image view shows, other than a resource: its width; 0 when it shows none. */
    private static int drawn(ImageView view) {
        Drawable shown = view.getDrawable();
        // Shadows report -1 as the resource id for a drawable not made from a resource. A resource
        // image such as the default head gives 0, and a downloaded bitmap gives its width, for
        // example 120 for a 120-pixel picture.
        return shown == null || shadowOf(shown).getCreatedFromResId() != -1 ? 0 : shown.getIntrinsicWidth();
    }

    private static int bindIcon(View row) {
        // Returns the resource id that the row's bind icon was created from, so it can be compared
        // with R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(R.id.bindIv)).getDrawable()).getCreatedFromResId();
    }

    /** The home page's refresh broadcasts sent so far. */
    static long refreshes(Application app) {
        // Counts only the intents with the homepage refresh action among all broadcasts the
        // application sent.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.lanvara.stp.action.receiver.homepage.refresh.data".equals(i.getAction())).count();
    }
}
