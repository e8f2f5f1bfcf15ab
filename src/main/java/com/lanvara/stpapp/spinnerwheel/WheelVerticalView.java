/*
 * Gives AbstractWheel its vertical axis. Motions and scrolling use y, and items stack in a
 * vertical LinearLayout. Drawing translates that layout so the current item, shifted by
 * mScrollingOffset, sits between the two dividers at the centre. The height of one item is
 * measured once from a sample, and it also sets the wheel's size under wrap_content.
 */
package com.lanvara.stpapp.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A wheel whose items run from top to bottom, with two thin lines around the middle item. With
 * wrap_content its height shows five items.
 */
public class WheelVerticalView extends AbstractWheel {

    private final Paint mDividerPaint = new Paint();

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDividerPaint.setColor(0xFFDDDDDD);
        // Dividers are 1 dp thick.
        mDividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected int getMotionDistance(float x, float y) {
        // The fraction of a pixel is truncated toward zero.
        return (int) y;
    }

    @Override
    protected int getBaseDimension() {
        return getHeight();
    }

    @Override
    protected LinearLayout createItemsLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    protected void measureItem(View item) {
        ViewGroup.LayoutParams params = item.getLayoutParams();
        // A fixed height in the layout params is honoured; otherwise the item takes its natural
        // height. Width is always unspecified, so mItemCrossDimension is the item's natural width.
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        mItemDimension = item.getMeasuredHeight();
        mItemCrossDimension = item.getMeasuredWidth();
    }

    @Override
    protected void measureLayout() {
        // The width is exactly the view's width and the height is unconstrained, so all rebuilt
        // items stack at full height, including those outside the view.
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mItemsLayout.layout(0, 0, getWidth(), mItemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run before the next line: the first measurement also fills mItemCrossDimension.
        // With no items both stay 0, and the wheel wraps to its padding alone.
        int itemHeight = getItemDimension();
        int width = resolveSize(mItemCrossDimension + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // For example, 40 px items, 5 visible and no padding give a height of 200.
        int height = resolveSize(itemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void drawItems(Canvas canvas) {
        int itemHeight = getItemDimension();
        // A 200 px view with 40 px items gives currentTop 80.
        int currentTop = (getHeight() - itemHeight) / 2;
        // The layout begins at mFirstItemIdx, so it is shifted up by the items before the current
        // one. With current 10, first 7 and offset 0: 80 - 3*40 = -40. An offset of +15 gives -25,
        // moving the previous item nearer the middle.
        int layoutTop = currentTop + mScrollingOffset - (mCurrentItemIdx - mFirstItemIdx) * itemHeight;
        // Saving and restoring keeps the translation off the dividers drawn after it.
        int save = canvas.save();
        canvas.translate(0, layoutTop);
        mItemsLayout.draw(canvas);
        canvas.restoreToCount(save);

        canvas.drawLine(0, currentTop, getWidth(), currentTop, mDividerPaint);
        canvas.drawLine(0, currentTop + itemHeight, getWidth(), currentTop + itemHeight, mDividerPaint);
    }

    @Override
    protected void startFling(Scroller scroller, int velocity) {
        // The y bounds are so wide the fling is in effect unlimited. doScroll stops it at the ends
        // of a wheel that does not wrap.
        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
    }

    @Override
    protected void startScroll(Scroller scroller, int distance, int duration) {
        // Starts from 0, matching the reset mLastScrollPosition, so AbstractWheel applies the
        // change between successive y positions.
        scroller.startScroll(0, 0, 0, distance, duration);
    }

    @Override
    protected int getScrollerPosition(Scroller scroller) {
        return scroller.getCurrY();
    }
}
