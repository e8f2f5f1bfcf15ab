/*
 * Rounds the corners of a single child ImageView. dispatchDraw clips all child drawing to a
 * rounded rectangle the size of the whole view. Callers load images through getImageView rather
 * than into this frame.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A frame holding one ImageView (getImageView) whose corners are rounded, for book covers.
 */
public class RoundImageView extends FrameLayout {

    /**
     * Radius in dp, converted to pixels once in the constructor.
     */
    private static final float DEFAULT_RADIUS_DP = 6;

    private final ImageView mImageView;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 3.0 this gives an 18 px radius; the one-argument constructor passes null
        // attrs.
        mRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // By default FrameLayout may skip its own drawing; this turns that off.
        setWillNotDraw(false);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip spans the full view size, ignoring padding, and is rebuilt on each draw so a
        // resize takes effect.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        // dispatchDraw draws the children, so the clip applies to the ImageView and not to the
        // frame's background.
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
