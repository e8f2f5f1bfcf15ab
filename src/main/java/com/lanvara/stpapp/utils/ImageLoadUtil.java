package com.lanvara.stpapp.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvara.stpapp.MyApplication;

/**
 * Image loading through Glide, bound to the application so a load never holds an activity. A
 * url may also be a local file path.
 */
public class ImageLoadUtil {

    /**
     * Result of loadBitmapForUrlDiskSource, delivered on the main thread.
     */
    public interface ImageLoadCallback {
        void onResourceReady(Bitmap bitmap);

        void onException(Exception e);
    }

    public static void showImageForUrl(String url, ImageView imageView) {
        Glide.with(MyApplication.mApp).load(url).into(imageView);
    }

    /**
     * defaultResId shows while loading and stays when the load fails.
     */
    public static void showImageForUrl(String url, ImageView imageView, int defaultResId) {
        Glide.with(MyApplication.mApp).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
    }

    public static void showImage(String url, ImageView imageView, int defaultResId) {
        Glide.with(MyApplication.mApp).load(url).placeholder(defaultResId).error(defaultResId)
                .dontAnimate().into(imageView);
    }

    /**
     * Keeps the downloaded original and the sized result on disk, for covers shown again and
     * again.
     */
    public static void showCacheImageForUrl(String url, ImageView imageView) {
        Glide.with(MyApplication.mApp).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Loads as a plain bitmap, without the cross-fade.
     */
    public static void setImageBitmapForUrl(String url, ImageView imageView, int defaultResId) {
        Glide.with(MyApplication.mApp).load(url).asBitmap().placeholder(defaultResId).error(defaultResId)
                .into(imageView);
    }

    /**
     * Shows a freshly cropped image. It is read from the file every time, never from a cache, so a
     * new crop written under a known name still shows.
     */
    public static void setCropBitmap(String path, ImageView imageView, int defaultResId) {
        Glide.with(MyApplication.mApp).load(path).placeholder(defaultResId).error(defaultResId)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                .into(imageView);
    }

    /**
     * Loads the full-size bitmap, keeping the downloaded original on disk.
     */
    public static void loadBitmapForUrlDiskSource(String url, final ImageLoadCallback callback) {
        Glide.with(MyApplication.mApp).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        callback.onException(e);
                    }
                });
    }
}
