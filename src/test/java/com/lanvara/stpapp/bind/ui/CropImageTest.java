/*
 * Tests the crop screen with a PNG written to the cache directory through javax ImageIO, with its
 * path passed in EXTRA_IMAGE. A picture of at least 100 px on both sides is cropped on confirm and
 * returned with RESULT_OK, and the output path comes back in the same extra. A smaller picture
 * makes the screen finish during setup with RESULT_CANCELED and a toast.
 */
package com.lanvara.stpapp.bind.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.lanvara.stpapp.AppTest;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bind.ui.activity.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The crop screen: the avatar flows of the baby screens and the account hand it a picture. */
public class CropImageTest extends AppTest {

    @Test
    public void aPictureOfAtLeast100PxIsCroppedAndReturned() throws Exception {
        // From a 240 by 160 picture, the result checked below is 160 by 160, the shorter side.
        CropImageActivity crop = open(picture(240, 160));
        crop.findViewById(R.id.right_txt).performClick();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String out = shadowOf(crop).getResultIntent().getStringExtra("EXTRA_IMAGE");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decodes only the bounds, so the size is read without loading the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out, size);
        assertEquals(160, size.outWidth);
        assertEquals(160, size.outHeight);
    }

    @Test
    public void aPictureUnder100PxIsRefused() throws Exception {
        // 300 px tall is not enough, since 80 px wide is already under the limit. The screen
        // refuses during setup, with no tap.
        CropImageActivity crop = open(picture(80, 300));

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertEquals(crop.getString(R.string.crop_image_toosmall, "100", "100"), ShadowToast.getTextOfLatestToast());
    }

    private CropImageActivity open(File picture) {
        Intent intent = new Intent(context, CropImageActivity.class).putExtra("EXTRA_IMAGE", picture.getPath());
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    /** A real PNG file of the given size, as a gallery or camera leaves it. */
    private File picture(int width, int height) throws Exception {
        // The name carries the size, so pictures of different sizes get their own files.
        File file = new File(context.getCacheDir(), "picked-" + width + "x" + height + ".png");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(width / 2, height / 2, 0xFF8800);
        ImageIO.write(image, "png", file);
        return file;
    }
}
