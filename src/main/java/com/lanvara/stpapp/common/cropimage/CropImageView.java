package com.lanvara.stpapp.common.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a bitmap fitted and centred in the view, with the crop rectangles (HighlightView) drawn on
 * top. A finger that lands on a rectangle moves or resizes it until it is lifted.
 */
public class CropImageView extends ImageView {

    public final ArrayList<HighlightView> mHighlightViews = new ArrayList<>();

    private CropImage mCropImage;
    private Bitmap mBitmap;
    /**
     * Set when the bitmap arrives before the view has a size; the fit is computed in onLayout.
     */
    private boolean mFitPending;

    private HighlightView mMotionHighlightView;
    private int mMotionEdge;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropImage(CropImage cropImage) {
        mCropImage = cropImage;
    }

    public void add(HighlightView hv) {
        mHighlightViews.add(hv);
        invalidate();
    }

    /**
     * Shows the bitmap scaled to fit the view and centred. reset is kept for callers; the fit is
     * always recomputed.
     */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean reset) {
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        if (getWidth() <= 0 || getHeight() <= 0) {
            mFitPending = true;
        } else {
            fitBitmap();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || mFitPending) {
            fitBitmap();
        }
    }

    /**
     * Sets the image matrix that fits the bitmap into the view and hands it to every rectangle,
     * which were set up with the matrix current at that time.
     */
    private void fitBitmap() {
        mFitPending = false;
        Matrix matrix = new Matrix();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2f,
                    (getHeight() - mBitmap.getHeight() * scale) / 2f);
        }
        setImageMatrix(matrix);
        for (HighlightView hv : mHighlightViews) {
            hv.mMatrix.set(matrix);
            hv.invalidate();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No more editing once the crop is being saved.
        if (mCropImage != null && mCropImage.mSaving) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView hv : mHighlightViews) {
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        mMotionEdge = edge;
                        mMotionHighlightView = hv;
                        mLastX = event.getX();
                        mLastY = event.getY();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMotionHighlightView != null) {
                    mMotionHighlightView.handleMotion(mMotionEdge, event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMotionHighlightView = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView hv : mHighlightViews) {
            hv.draw(canvas);
        }
    }
}
