/*
 * Feeds a RecyclerView with one bar per TrendDataItem, sizing each bar against the largest value
 * in the current list. setItems replaces the list and recomputes that maximum. The image and
 * colour setters each store one setting shared by all bars. All three setters redraw every row
 * through notifyDataSetChanged. onBindViewHolder then reads the shared maximum, image id and
 * colour when it fills a row.
 */
package com.lanvara.stpapp.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar per day for BarChartView: the value on top, the top image, the bar and the MM/dd date
 * below. Bars are scaled so the largest value fills BAR_MAX_HEIGHT_DP.
 */
public class BarChartAdapter extends RecyclerView.Adapter<BarChartAdapter.BarViewHolder> {

    /**
     * Height in dp of the bar for the largest value; it is turned into pixels with the screen
     * density at bind time.
     */
    private static final int BAR_MAX_HEIGHT_DP = 120;

    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setItems; setItems keeps the caller's list object
     * itself.
     */
    private List<TrendDataItem> items = new ArrayList<>();
    private int barTopImageResId;
    private int barColor;
    /**
     * Largest value in the current list; 0 when the list is empty or no value is above 0.
     */
    private int maxValue;

    public BarChartAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current bars.
     */
    public void setItems(List<TrendDataItem> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        maxValue = 0;
        for (TrendDataItem item : items) {
            maxValue = Math.max(maxValue, item.getValue());
        }
        notifyDataSetChanged();
    }

    public void setBarTopImageResId(int resId) {
        barTopImageResId = resId;
        notifyDataSetChanged();
    }

    public void setBarColor(int color) {
        barColor = color;
        notifyDataSetChanged();
    }

    @Override
    public BarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bar_chart, parent, false);
        return new BarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BarViewHolder holder, int position) {
        TrendDataItem item = items.get(position);
        holder.tvValue.setText(String.valueOf(item.getValue()));
        holder.tvDate.setText(item.getSimpleDate());
        // An id of 0 means no image was set, and the view then keeps whatever image it already
        // shows.
        if (barTopImageResId != 0) {
            holder.ivBarTop.setImageResource(barTopImageResId);
        }
        holder.vBar.setBackgroundColor(barColor);
        // With every value 0 all bars are flat.
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 2, value 30, max 60 gives 120 * 2 * 30 / 60 = 120 px; the float result
        // is truncated, not rounded.
        int height = maxValue > 0 ? (int) (BAR_MAX_HEIGHT_DP * density * item.getValue() / maxValue) : 0;
        // The params object is changed in place and set back, so the view is laid out again with
        // the new height.
        ViewGroup.LayoutParams params = holder.vBar.getLayoutParams();
        params.height = height;
        holder.vBar.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BarViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.iv_bar_top)
        ImageView ivBarTop;
        @Bind(R.id.v_bar)
        View vBar;
        @Bind(R.id.tv_date)
        TextView tvDate;

        BarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
