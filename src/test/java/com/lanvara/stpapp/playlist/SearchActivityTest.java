/*
 * Robolectric tests for the search screen. Each logs in a fresh user with a robot, opens search
 * from a plain activity and types a keyword. It then fires the keyboard's search action and checks
 * either the result list or the empty panel. Results come back asynchronously, so checks poll with
 * waitFor.
 */
package com.lanvara.stpapp.playlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.playlist.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class SearchActivityTest extends AppTest {

    /** Logged in, the search screen opened from the home page, the keyword typed and searched. */
    private SearchActivity search(String keyword) {
        String phone = newPhone();
        cloudRobot(cloudUser(phone, "abc123"));
        logIn(phone, "abc123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // SearchActivity.launch starts from the given activity, so its shadow holds the intent
        // used to build the screen.
        SearchActivity.launch(home);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        EditText box = activity.findViewById(R.id.search_edittext);
        // Focus is given to the box and recorded on the activity's shadow, so code asking the
        // activity for its focused view gets the box.
        box.requestFocus();
        shadowOf(activity).setCurrentFocus(box);
        box.setText(keyword);
        // IME_ACTION_SEARCH plays the keyboard's search key, which is what runs the query here;
        // setText alone searches nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void aKeywordFindsPictureBooksAndAlbumsAndABookOpensItsDetail() {
        SearchActivity activity = search("绘本");
        RecyclerView rv = activity.findViewById(R.id.rv_search_result);
        // Three results are expected for this keyword, books and albums in one list, with a book
        // first and an album second.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        View book = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("会员绘本：大卫不可以", ((TextView) book.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("经典绘本", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        // The click goes to ll_item inside the row, not the row view itself; the detail intent
        // carries the book as a Serializable PicBookInfo.
        book.findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        PicBookInfo info = (PicBookInfo) detail.getSerializableExtra("picBookInfo");
        assertEquals("5003", info.getBookId());
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyPanel() {
        SearchActivity activity = search("恐龙");
        // A keyword with no match shows the no-result panel and leaves the adapter empty rather
        // than keeping older rows.
        waitFor(() -> activity.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_search_result)).getAdapter().getItemCount());
    }
}
