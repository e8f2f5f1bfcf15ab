/*
 * Lays out search-term labels in wrapping rows and reports which one was tapped. setRecommendData
 * replaces the children with one TextView per string. onMeasure sizes the view to the screen width
 * and to the height of the rows needed. onLayout then places the children left to right with
 * itemSpacing gaps, starting a new row when the next child would pass the right edge. Taps arrive
 * in onClick and reach the registered listener as the label's text.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.stpapp.R;

import java.util.List;

public class RecommendView extends ViewGroup implements View.OnClickListener{

    private int itemSpacing = 30;
    private int viewWidth = 0;
    private OnRecommendItemClickLis itemClickListener;

    public RecommendView(Context context) {
        this(context, null);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The screen width in pixels is read once here and used as the measured width, whatever
        // spec the parent passes.
        viewWidth =  BaseApplication.mApp.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 摆放子view
        int startX = itemSpacing;
        int startY = itemSpacing;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            // Example with spacing 30, width 1080 and four children of 300 by 100: the first three
            // land at x 30, 360 and 690. The fourth would end at 1320, so it starts a second row
            // at x 30, y 160.
            if (child.getMeasuredWidth() + startX > r - l) {
                startX = itemSpacing;
                startY +=  child.getMeasuredHeight() + itemSpacing;
                child.layout(startX, startY, startX + child.getMeasuredWidth(), startY + child.getMeasuredHeight());
                startX = startX + child.getMeasuredWidth() + itemSpacing;
            } else {
                child.layout(startX, startY, startX + child.getMeasuredWidth(), startY + child.getMeasuredHeight());
                startX = startX + child.getMeasuredWidth() + itemSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = viewWidth;
        int startX = 0;
        int startY = 0;
        int totalHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (index == 0) {
                startY += itemSpacing + child.getMeasuredHeight();
                startX += itemSpacing + child.getMeasuredWidth();
            } else {
                // startX tracks where the last child ends plus one spacing, so this test matches
                // onLayout's. With the same four children the fourth wraps, startY becomes 260,
                // and the height is 290 once the bottom spacing is added. Each new row's offset
                // uses the height of the child that starts it.
                if (startX + itemSpacing + child.getMeasuredWidth() > width) {
                    startX = itemSpacing + child.getMeasuredWidth();
                    startY += itemSpacing + child.getMeasuredHeight();
                } else {
                    startX += itemSpacing + child.getMeasuredWidth();
                }
            }
        }
        totalHeight = totalHeight + startY + itemSpacing;
        Log.d("RecommendView", "onMeasure width:" + width + " height:" + totalHeight);
        setMeasuredDimension(width, totalHeight);
    }

    public void setRecommendData (List<String> list) {
        // A null or empty list keeps the current labels; otherwise all children are replaced and
        // each new label reports its clicks to this view.
        if (list != null && list.size() > 0) {
            removeAllViews();
            for (String s : list) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_text_item, null);
                tv.setText(s);
                addView(tv);
                tv.setOnClickListener(this);
            }
        }
        postInvalidate();

    }

    public void setOnItemClickListener(OnRecommendItemClickLis itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void onClick(View v) {
        if(itemClickListener != null) {
            // The cast holds because setRecommendData only adds TextViews with this view as their
            // listener.
            itemClickListener.onClick(((TextView)v).getText().toString());
        }
    }

    public interface OnRecommendItemClickLis {
        void onClick(String name);
    }
}
