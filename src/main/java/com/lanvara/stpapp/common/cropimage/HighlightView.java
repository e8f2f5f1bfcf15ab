package com.lanvara.stpapp.common.cropimage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop rectangle drawn over a CropImageView. It is kept in image (bitmap) coordinates
 * (mCropRect) and mapped to the screen with the view's image matrix (mDrawRect). The area outside
 * is dimmed; while focused, the frame shows a handle in the middle of each edge. Dragging inside
 * moves the rectangle, dragging near an edge resizes it; it always stays inside the image and is
 * never smaller than mSmallestSize image pixels on a side.
 */
public class HighlightView {

    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    /**
     * Touch slop around the edges, in dp.
     */
    private static final float HYSTERESIS_DP = 20f;
    private static final float HANDLE_RADIUS_DP = 6f;

    private final View mContext;
    Matrix mMatrix;
    Rect mDrawRect;
    private RectF mCropRect;
    private RectF mImageRect;
    private boolean mCircle;
    private boolean mMaintainAspectRatio;
    private float mInitialAspectRatio;
    private boolean mIsFocused;

    /**
     * The smallest side, in image pixels, the rectangle may be resized to.
     */
    public int mSmallestSize;

    private final float mDensity;
    private final Paint mOutsidePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighlightView(View context) {
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
        mOutsidePaint.setColor(0x99000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * mDensity);
        mFramePaint.setColor(Color.WHITE);
        mHandlePaint.setColor(Color.WHITE);
    }

    /**
     * @param m                   the view's current image matrix (copied)
     * @param imageRect           the bounds of the bitmap
     * @param cropRect            the first crop rectangle, in bitmap coordinates
     * @param circle              draw the frame as a circle
     * @param maintainAspectRatio keep cropRect's aspect ratio while resizing
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        mMatrix = new Matrix(m);
        mCropRect = cropRect;
        mImageRect = new RectF(imageRect);
        mCircle = circle;
        mMaintainAspectRatio = circle || maintainAspectRatio;
        mInitialAspectRatio = mCropRect.width() / mCropRect.height();
        mDrawRect = computeLayout();
    }

    public void setFocus(boolean focus) {
        mIsFocused = focus;
    }

    /**
     * Recomputes the screen rectangle after the image matrix changed.
     */
    public void invalidate() {
        mDrawRect = computeLayout();
    }

    /**
     * The crop rectangle in bitmap pixels.
     */
    public Rect getCropRect() {
        return new Rect((int) mCropRect.left, (int) mCropRect.top, (int) mCropRect.right, (int) mCropRect.bottom);
    }

    public void draw(Canvas canvas) {
        int width = mContext.getWidth();
        int height = mContext.getHeight();
        // Dim the four bands around the rectangle.
        canvas.drawRect(0, 0, width, mDrawRect.top, mOutsidePaint);
        canvas.drawRect(0, mDrawRect.bottom, width, height, mOutsidePaint);
        canvas.drawRect(0, mDrawRect.top, mDrawRect.left, mDrawRect.bottom, mOutsidePaint);
        canvas.drawRect(mDrawRect.right, mDrawRect.top, width, mDrawRect.bottom, mOutsidePaint);

        if (mCircle) {
            canvas.drawOval(new RectF(mDrawRect), mFramePaint);
        } else {
            canvas.drawRect(mDrawRect, mFramePaint);
        }
        if (mIsFocused) {
            float r = HANDLE_RADIUS_DP * mDensity;
            canvas.drawCircle(mDrawRect.left, mDrawRect.exactCenterY(), r, mHandlePaint);
            canvas.drawCircle(mDrawRect.right, mDrawRect.exactCenterY(), r, mHandlePaint);
            canvas.drawCircle(mDrawRect.exactCenterX(), mDrawRect.top, r, mHandlePaint);
            canvas.drawCircle(mDrawRect.exactCenterX(), mDrawRect.bottom, r, mHandlePaint);
        }
    }

    /**
     * Which part of the rectangle a touch at (x, y) in view coordinates grabs: a combination of
     * GROW_*_EDGE flags near the frame, MOVE inside it, GROW_NONE outside.
     */
    public int getHit(float x, float y) {
        Rect r = computeLayout();
        final float hysteresis = HYSTERESIS_DP * mDensity;
        int retval = GROW_NONE;

        boolean verticalCheck = (y >= r.top - hysteresis) && (y < r.bottom + hysteresis);
        boolean horizCheck = (x >= r.left - hysteresis) && (x < r.right + hysteresis);

        if ((Math.abs(r.left - x) < hysteresis) && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if ((Math.abs(r.right - x) < hysteresis) && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if ((Math.abs(r.top - y) < hysteresis) && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if ((Math.abs(r.bottom - y) < hysteresis) && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /**
     * Applies a finger movement (dx, dy) in view pixels to the part grabbed by getHit.
     */
    public void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        if (edge == GROW_NONE) {
            return;
        }
        // Convert screen pixels into image pixels.
        float toImageX = mCropRect.width() / r.width();
        float toImageY = mCropRect.height() / r.height();
        if (edge == MOVE) {
            moveBy(dx * toImageX, dy * toImageY);
        } else {
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0;
            }
            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0;
            }
            // Dragging the left or top edge outwards means a negative movement.
            float xDelta = dx * toImageX * (((edge & GROW_LEFT_EDGE) != 0) ? -1 : 1);
            float yDelta = dy * toImageY * (((edge & GROW_TOP_EDGE) != 0) ? -1 : 1);
            growBy(xDelta, yDelta);
        }
    }

    /**
     * Moves the rectangle by (dx, dy) image pixels, stopping at the image bounds.
     */
    void moveBy(float dx, float dy) {
        mCropRect.offset(dx, dy);
        mCropRect.offset(
                Math.max(0, mImageRect.left - mCropRect.left),
                Math.max(0, mImageRect.top - mCropRect.top));
        mCropRect.offset(
                Math.min(0, mImageRect.right - mCropRect.right),
                Math.min(0, mImageRect.bottom - mCropRect.bottom));
        mDrawRect = computeLayout();
        mContext.invalidate();
    }

    /**
     * Grows (or with negative values shrinks) the rectangle symmetrically by dx on the left and
     * right and dy on the top and bottom, in image pixels.
     */
    void growBy(float dx, float dy) {
        if (mMaintainAspectRatio) {
            if (dx != 0) {
                dy = dx / mInitialAspectRatio;
            } else if (dy != 0) {
                dx = dy * mInitialAspectRatio;
            }
        }
        RectF r = new RectF(mCropRect);
        // No larger than the image.
        if (dx > 0F && r.width() + 2 * dx > mImageRect.width()) {
            dx = (mImageRect.width() - r.width()) / 2F;
            if (mMaintainAspectRatio) {
                dy = dx / mInitialAspectRatio;
            }
        }
        if (dy > 0F && r.height() + 2 * dy > mImageRect.height()) {
            dy = (mImageRect.height() - r.height()) / 2F;
            if (mMaintainAspectRatio) {
                dx = dy * mInitialAspectRatio;
            }
        }
        r.inset(-dx, -dy);

        // No smaller than the smallest size.
        float widthCap = Math.max(mSmallestSize, 1);
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2F, 0F);
        }
        float heightCap = mMaintainAspectRatio ? (widthCap / mInitialAspectRatio) : widthCap;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }

        // Slide back inside the image.
        if (r.left < mImageRect.left) {
            r.offset(mImageRect.left - r.left, 0F);
        } else if (r.right > mImageRect.right) {
            r.offset(-(r.right - mImageRect.right), 0F);
        }
        if (r.top < mImageRect.top) {
            r.offset(0F, mImageRect.top - r.top);
        } else if (r.bottom > mImageRect.bottom) {
            r.offset(0F, -(r.bottom - mImageRect.bottom));
        }

        mCropRect.set(r);
        mDrawRect = computeLayout();
        mContext.invalidate();
    }

    private Rect computeLayout() {
        RectF r = new RectF(mCropRect);
        mMatrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }
}
