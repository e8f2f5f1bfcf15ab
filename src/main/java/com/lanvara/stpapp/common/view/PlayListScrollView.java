/*
 * ScrollView that forwards each change of scroll position to one optional listener; setting a new
 * listener replaces the old one, and null stops forwarding.
 */
package com.lanvara.stpapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PlayListScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public PlayListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first, so the listener sees the view already at its new offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
