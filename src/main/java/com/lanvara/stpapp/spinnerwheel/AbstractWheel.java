package com.lanvara.stpapp.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.lanvara.stpapp.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A wheel of items the user drags or flings until one rests in the middle. This class holds the
 * items, the current item and the scrolling; the subclass lays the items out along its axis and
 * draws them. A wheel that is not cyclic stops at its first and last item; a cyclic one wraps.
 */
public abstract class AbstractWheel extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 200;

    protected int mCurrentItemIdx = 0;
    protected int mVisibleItems = DEF_VISIBLE_ITEMS;
    protected boolean mIsCyclic = false;
    protected WheelViewAdapter mViewAdapter;

    /**
     * How far, in pixels, the items have moved from rest along the axis. Positive means towards
     * the end of the axis, which brings the previous item nearer the middle. Kept within half an
     * item: past that the neighbour becomes current.
     */
    protected int mScrollingOffset;

    /**
     * The item views of the last draw, one after another from item mFirstItemIdx; never attached
     * to a window, only drawn.
     */
    protected LinearLayout mItemsLayout;
    protected int mFirstItemIdx;

    /**
     * Size of one item along the axis and across it; 0 until measured from a sample item.
     */
    protected int mItemDimension;
    protected int mItemCrossDimension;

    private boolean mIsScrollingPerformed;
    private int mLastScrollPosition;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final List<View> mRecycledItems = new ArrayList<>();
    private final List<View> mShownItems = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new LinkedList<>();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    private final Runnable mAnimation = new Runnable() {
        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            int position = getScrollerPosition(mScroller);
            int delta = position - mLastScrollPosition;
            mLastScrollPosition = position;
            if (delta != 0 && doScroll(delta)) {
                // A fling ran into the end of a wheel that does not wrap.
                mScroller.forceFinished(true);
                more = false;
            }
            if (more) {
                postOnAnimation(this);
            } else if (mScrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                removeCallbacks(mAnimation);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll(-getMotionDistance(distanceX, distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                mLastScrollPosition = 0;
                startFling(mScroller, getMotionDistance(velocityX, velocityY));
                postOnAnimation(mAnimation);
                return true;
            }
        });
        mGestureDetector.setIsLongpressEnabled(false);
    }

    // region subclass: the axis

    /**
     * The distance along the wheel's axis out of an x/y pair.
     */
    protected abstract int getMotionDistance(float x, float y);

    /**
     * The view's length along the axis.
     */
    protected abstract int getBaseDimension();

    protected abstract LinearLayout createItemsLayout();

    /**
     * Measures and lays out mItemsLayout to the view's size across the axis.
     */
    protected abstract void measureLayout();

    protected abstract void drawItems(Canvas canvas);

    protected abstract void startFling(Scroller scroller, int velocity);

    protected abstract void startScroll(Scroller scroller, int distance, int duration);

    protected abstract int getScrollerPosition(Scroller scroller);

    // endregion

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        mRecycledItems.clear();
        mShownItems.clear();
        if (mItemsLayout != null) {
            mItemsLayout.removeAllViews();
        }
        onDataChanged();
    }

    public int getCurrentItem() {
        return mCurrentItemIdx;
    }

    /**
     * Makes index the item in the middle. Out of range, a cyclic wheel wraps it and any other
     * wheel ignores it; with no adapter or no items nothing changes.
     */
    public void setCurrentItem(int index) {
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mViewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!mIsCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        mScrollingOffset = 0;
        mCurrentItemIdx = index;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        mIsCyclic = isCyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mViewAdapter == null) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mScroller.isFinished()) {
            if (mScrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
        return true;
    }

    /**
     * Moves the items by delta pixels, making the neighbour current each time the offset passes
     * half an item. Returns true when an end of a non-cyclic wheel stopped the move.
     */
    private boolean doScroll(int delta) {
        int count = mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
        int itemDimension = getItemDimension();
        if (count == 0 || itemDimension == 0) {
            return true;
        }
        int half = itemDimension / 2;
        boolean stopped = false;
        mScrollingOffset += delta;
        while (mScrollingOffset > half) {
            if (!mIsCyclic && mCurrentItemIdx <= 0) {
                mScrollingOffset = half;
                stopped = true;
                break;
            }
            mCurrentItemIdx = mCurrentItemIdx == 0 ? count - 1 : mCurrentItemIdx - 1;
            mScrollingOffset -= itemDimension;
        }
        while (mScrollingOffset < -half) {
            if (!mIsCyclic && mCurrentItemIdx >= count - 1) {
                mScrollingOffset = -half;
                stopped = true;
                break;
            }
            mCurrentItemIdx = (mCurrentItemIdx + 1) % count;
            mScrollingOffset += itemDimension;
        }
        invalidate();
        return stopped;
    }

    /**
     * Glides the items back so the current item rests exactly in the middle.
     */
    private void justify() {
        mLastScrollPosition = 0;
        startScroll(mScroller, -mScrollingOffset, JUSTIFY_DURATION);
        postOnAnimation(mAnimation);
    }

    private void startScrolling() {
        if (!mIsScrollingPerformed) {
            mIsScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (mIsScrollingPerformed) {
            mIsScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    private void onDataChanged() {
        int count = mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
        if (mCurrentItemIdx >= count) {
            mCurrentItemIdx = Math.max(0, count - 1);
            mScrollingOffset = 0;
        }
        mItemDimension = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The size of one item along the axis, measured once from item 0.
     */
    protected int getItemDimension() {
        if (mItemDimension > 0) {
            return mItemDimension;
        }
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            return 0;
        }
        View sample = mViewAdapter.getItem(0, null, getItemsLayout());
        measureItem(sample);
        mRecycledItems.add(sample);
        return mItemDimension;
    }

    /**
     * Measures a sample item into mItemDimension and mItemCrossDimension, honouring a fixed size
     * in its layout params.
     */
    protected abstract void measureItem(View item);

    protected LinearLayout getItemsLayout() {
        if (mItemsLayout == null) {
            mItemsLayout = createItemsLayout();
        }
        return mItemsLayout;
    }

    /**
     * Fills mItemsLayout with the items around the current one, enough to cover the view plus one
     * on each side, and lays them out. Positions outside a non-cyclic wheel get empty space.
     */
    protected void rebuildItems() {
        LinearLayout layout = getItemsLayout();
        mRecycledItems.addAll(mShownItems);
        mShownItems.clear();
        layout.removeAllViews();

        int itemDimension = getItemDimension();
        int count = mViewAdapter.getItemsCount();
        int around = getBaseDimension() / Math.max(itemDimension, 1) / 2 + 1;
        mFirstItemIdx = mCurrentItemIdx - around;
        for (int i = mFirstItemIdx; i <= mCurrentItemIdx + around; i++) {
            int index = i;
            if (mIsCyclic) {
                index = ((index % count) + count) % count;
            }
            View view = null;
            if (index >= 0 && index < count) {
                View cached = mRecycledItems.isEmpty() ? null : mRecycledItems.remove(mRecycledItems.size() - 1);
                view = mViewAdapter.getItem(index, cached, layout);
            }
            if (view != null) {
                mShownItems.add(view);
                layout.addView(view);
            } else {
                layout.addView(new View(getContext()), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemDimension));
            }
        }
        measureLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewAdapter != null && mViewAdapter.getItemsCount() > 0) {
            rebuildItems();
            drawItems(canvas);
        }
    }
}
