package com.lanvara.stpapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lanvara.stpapp.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, rotating, compressing and tinting of images.
 */
public class BitmapUtil {

    private static final int COMPRESS_QUALITY = 80;

    /**
     * Reads only the image size into outWidth/outHeight; no pixels are decoded.
     */
    public static BitmapFactory.Options decodeFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options;
    }

    /**
     * Decodes with a power-of-two sample size that keeps the width at least targetWidth, e.g. a
     * 4000 px wide photo with target 600 is read at 1/4 (1000 px). Null when decoding fails.
     */
    public static Bitmap decodeFile(File file, int targetWidth) {
        BitmapFactory.Options bounds = decodeFile(file);
        int sample = 1;
        if (targetWidth > 0) {
            while (bounds.outWidth / (sample * 2) >= targetWidth) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try {
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap decodeResource(int resId) {
        return BitmapFactory.decodeResource(MyApplication.mApp.getResources(), resId);
    }

    /**
     * The clockwise rotation in degrees (0, 90, 180 or 270) that the file's Exif orientation asks
     * for; 0 when there is none or it cannot be read.
     */
    public static int getBitmapRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Rotates and recycles the source.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        return rotate(bitmap, degrees, true);
    }

    /**
     * Returns the bitmap itself when there is nothing to turn, and null when it is null or memory
     * runs out. recycleSource recycles the source once a new bitmap was made.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees, boolean recycleSource) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (recycleSource && rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG into the file. A null bitmap writes nothing.
     */
    public static boolean compressQuanlity(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Tints the drawable in place. It is not mutated, so the tint also reaches later drawables
     * loaded from the same resource (callers tint, then call setImageResource).
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * Scales the source to cover newWidth x newHeight and crops the overflow evenly on both
     * sides. Null when the source is null or a size is not positive.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        if (source == null || newHeight <= 0 || newWidth <= 0) {
            return null;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float scale = Math.max((float) newWidth / sourceWidth, (float) newHeight / sourceHeight);
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight,
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);
        return dest;
    }
}
