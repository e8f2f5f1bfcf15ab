/*
 * Binds BookFragment's views and click handlers from an inflated layout and undoes that binding.
 * The constructor looks up each required view, throwing if one is missing or of the wrong type. It
 * routes iv_figure and btn_search clicks through debouncing listeners to onViewClick. unbind may
 * run only once; it nulls the fragment's view fields and detaches both listeners.
 */
package com.lanvara.stpapp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class BookFragment_ViewBinding implements Unbinder {
    private BookFragment target;

    /**
     * Holds the iv_figure view so unbind can remove its listener.
     */
    private View view7f08011f;

    /**
     * Holds the btn_search view so unbind can remove its listener. This view has no field in the
     * fragment.
     */
    private View view7f08006a;

    public BookFragment_ViewBinding(final BookFragment target, View source) {
        this.target = target;

        View view;
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_figure, "field 'ivFigure' and method 'onViewClick'");
        target.ivFigure = Utils.castView(view, R.id.iv_figure, "field 'ivFigure'", ImageView.class);
        view7f08011f = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a burst of
        // rapid taps does not call onViewClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_home_centers, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClick'");
        view7f08006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        BookFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTop = null;
        target.tvNickname = null;
        target.ivFigure = null;
        target.recycleView = null;
        target.mSwipeRefreshLayout = null;

        view7f08011f.setOnClickListener(null);
        view7f08011f = null;
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
    }
}
