/*
 * A ViewPager whose swiping is gated by the enable flag. While it is false, both touch handling
 * and interception return false, so swipes do not change pages and touches go to the children or
 * the parent.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPage extends ViewPager {
    /**
     * Defaults to false, so touch paging starts off.
     */
    private boolean enable;

    public MyViewPage(@NonNull Context context) {
        super(context);
    }

    public MyViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
