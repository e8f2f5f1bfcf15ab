/*
 * Opens PicbookAlbumDetailActivity for album 601 after logging in a user who has a robot. It
 * checks the header texts, that the album cover was requested from the cloud, and that the album's
 * two books appear in order.
 */
package com.lanvara.stpapp.picbook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.bean.picbook.PicBookAlbumDetail;
import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picbook.ui.activity.PicbookAlbumDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.cloud.CloudStandIn;

/** Picture-book album (J7): cover, name, description and its books. */
public class PicbookAlbumDetailActivityTest extends AppTest {

    @Test
    public void showsTheAlbumAndItsBooks() {
        String phone = newPhone();
        cloudRobot(cloudUser(phone, "123456"));
        assertEquals("home", logIn(phone, "123456"));
        PicBookAlbumDetail album = new PicBookAlbumDetail();
        album.setAlbumId("601");
        // Only the album id is set, so the name and description asserted below must come from the
        // screen's own loading.
        Intent intent = new Intent(context, PicbookAlbumDetailActivity.class).putExtra("albumDetail", album);
        PicbookAlbumDetailActivity screen = Robolectric.buildActivity(PicbookAlbumDetailActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.rv_picbook_list);
        // An item count above zero shows the album data has arrived, so the header texts can be
        // checked.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("经典绘本", ((TextView) screen.findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("启蒙必读", ((TextView) screen.findViewById(R.id.tv_album_desc)).getText().toString());
        // The cover's path for album 601 appearing in the cloud's request log shows that the image
        // was actually fetched.
        waitFor(() -> CloudStandIn.requests().contains("/files/img/picbook-album-601.png null"));
        // Layout is needed before getChildCount can see the two book rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("好饿的毛毛虫", ((TextView) list.getChildAt(0).findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("猜猜我有多爱你", ((TextView) list.getChildAt(1).findViewById(R.id.tv_book_name)).getText().toString());
    }
}
