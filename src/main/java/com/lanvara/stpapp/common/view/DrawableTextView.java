/*
 * TextView that turns taps on its left or right compound drawable into calls to separate
 * listeners. onTouchEvent tests where the press lands against each drawable's width and consumes
 * the press when it hits one. Otherwise normal TextView touch handling runs.
 */
package com.lanvara.stpapp.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class DrawableTextView extends TextView {


    private DrawableLeftClickListener leftClickListener;
    private DrawableRightClickListener rightClickListener;


    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableRightClickListener(DrawableRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setDrawableLeftClickListener(DrawableLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public DrawableRightClickListener getDrawableRightClick() {
        return rightClickListener;
    }

    public DrawableLeftClickListener getDrawableLeftClick() {
        return leftClickListener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is tested, so the callback fires on finger down, not on release; later
        // move and up events fall through to TextView.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (rightClickListener != null) {//drawable在哪个方向就点击哪个方向
                // Index 2 is the right drawable. Example: a width of 300, a drawable of 40 and
                // padding of 10 give a hit zone of x ≥ 250. The right side is checked first, so
                // where both zones overlap the right listener wins.
                Drawable drawable = getCompoundDrawables()[2];
                if (drawable != null && event.getX() >= getWidth() - drawable.getBounds().width() - getCompoundDrawablePadding()) {
                    rightClickListener.onDrawableRightClickListener(this);
                    return true;
                }
            }
            if (leftClickListener != null) {
                Drawable drawableLeft = getCompoundDrawables()[0];
                // The left zone counts only the drawable width, not the padding: a 40 px icon is
                // hit for x ≤ 40.
                if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {
                    leftClickListener.onDrawableLeftClickListener(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }


    public interface DrawableRightClickListener {
        void onDrawableRightClickListener(View view);
    }

    public interface DrawableLeftClickListener {
        void onDrawableLeftClickListener(View view);
    }
}
