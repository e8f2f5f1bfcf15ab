/*
 * Holds the looping pager layout of a banner row; the constructor has ButterKnife fill the field
 * from the row view, so it is set once construction returns.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.pageview.LoopViewPagerLayout;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.loop_view_pager)
    public LoopViewPagerLayout loopViewPagerLayout;
    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
