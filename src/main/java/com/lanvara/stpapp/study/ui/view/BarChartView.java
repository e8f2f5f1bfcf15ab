/*
 * A RecyclerView that shows TrendDataItem entries in a seven-column grid through a BarChartAdapter
 * it creates itself. Every constructor stores the context and then calls initViews, so the adapter
 * exists before any setter is called. The setters pass items, a bar-top image resource and a
 * parsed bar colour on to that adapter, and scrollToEnd moves to the adapter's last position.
 */
package com.lanvara.stpapp.study.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.study.adapter.BarChartAdapter;

import java.util.List;

public class BarChartView extends RecyclerView {

    private Context context;
    private BarChartAdapter adapter;
    private static final String TAG = "BarChartView";

    public BarChartView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        adapter = new BarChartAdapter(context);
        setAdapter(adapter);
    }

    public void setItems(List<TrendDataItem> items) {
        adapter.setItems(items);
    }

    public void setBarTopImage(int resId) {
        if (adapter != null) {
            adapter.setBarTopImageResId(resId);
        }
    }

    public void setBarColor(String hexColor) {
        if (adapter != null) {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            adapter.setBarColor(Color.parseColor(hexColor));
        }
    }

    public void scrollToEnd() {
        if (adapter != null) {
            // With seven items this scrolls to position 6, the last column of the first row.
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

}
