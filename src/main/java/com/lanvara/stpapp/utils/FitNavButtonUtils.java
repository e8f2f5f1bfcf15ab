package com.lanvara.stpapp.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's root view above the navigation bar (and the soft keyboard): on every layout
 * the view's height is cut to end where the visible window frame ends.
 */
public class FitNavButtonUtils {

    private View mContentView;
    private int mUsableHeightPrevious;

    public void fitNavButton(View contentView) {
        mContentView = contentView;
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContentView();
            }
        });
    }

    private void resizeContentView() {
        Rect frame = new Rect();
        mContentView.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        mContentView.getLocationOnScreen(location);
        int usableHeight = frame.bottom - location[1];
        if (usableHeight > 0 && usableHeight != mUsableHeightPrevious) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            params.height = usableHeight;
            mContentView.requestLayout();
            mUsableHeightPrevious = usableHeight;
        }
    }
}
