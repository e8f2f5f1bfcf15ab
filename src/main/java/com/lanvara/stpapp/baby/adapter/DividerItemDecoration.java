/*
 * Draws a divider after each visible RecyclerView child and reserves matching space with item
 * offsets. In vertical mode the divider sits below each child and spans the width inside the
 * padding. In horizontal mode it sits to the right of each child and spans the height inside the
 * padding. The divider drawable comes from the theme or from the caller. Its thickness is the
 * explicit width or height when positive, otherwise the drawable's intrinsic size.
 */
package com.lanvara.stpapp.baby.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider decoration for {@link RecyclerView}. Supports both, vertical and horizontal orientations.
 * <p>
 * use it as so
 * <pre>
 *     DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST);
 *     recyclerView.addItemDecoration(decoration);
 * </pre>
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single theme attribute, read at index 0 by the default constructor.
     */
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    /**
     * Supported orientations.
     */
    public static final int HORIZONTAL_LIST = 0;
    /**
     * setOrientation accepts only 0 and 1 and throws for any other value.
     */
    public static final int VERTICAL_LIST = 1;

    private Drawable divider;
    private int orientation;

    /**
     * 0 by default, which means the drawable's intrinsic size is used. Only a positive value
     * overrides it.
     */
    private int width;
    private int height;


    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, int orientation) {

        // Reads the divider from the context's theme. The TypedArray must be recycled after the
        // drawable is taken, to return it to the pool.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();

        setOrientation(orientation);
    }

    /**
     * Custom divider will be used
     */
    public DividerItemDecoration(Context context, int orientation, Drawable divider) {

        this.divider = divider;
        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this divider. should be either {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}
     *
     * @param orientation divider orientation. Should be either {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * set the divider width
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * set the divider height
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {

        // setOrientation allows only two values, so every non-vertical case here is
        // HORIZONTAL_LIST.
        if (orientation == VERTICAL_LIST) {

            drawVertical(c, parent);

        } else {

            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent){
        // The divider spans the content area between the left and right padding, not the full view
        // width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's margin and follows its translation, so it moves
            // with animated rows. For example, bottom 200, bottomMargin 8 and translationY 4.6
            // (rounded to 5) give top 213, and a height of 2 gives bottom 215.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + getDividerHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent){
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // This mirrors drawVertical on the x axis. The right edge, right margin and rounded
            // translationX place the divider's left edge.
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + getDividerWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == VERTICAL_LIST) {
            // Space is reserved after every item, including the last, and is equal to the same
            // thickness that onDraw uses.
            outRect.set(0, 0, 0, getDividerHeight());
        } else {
            outRect.set(0, 0, getDividerWidth(), 0);
        }
    }

    private int getDividerWidth() {
        // For example, a width of 0 returns the drawable's intrinsic width, while a width of 3
        // returns 3.
        return width > 0 ? width : divider.getIntrinsicWidth();
    }

    private int getDividerHeight() {
        return height > 0 ? height : divider.getIntrinsicHeight();
    }
}
