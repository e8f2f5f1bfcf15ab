/*
 * Fills a BarViewHolder's four view fields from the views under source, and clears them again in
 * unbind. ButterKnife.bind in the holder's constructor drives bind, which resolves each id with
 * findRequiredView and then castView. castView converts the found view to the field's declared
 * type.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

/**
 * Binds the four views of one bar; a missing id throws during binding.
 */
public class BarChartAdapter$BarViewHolder$$ViewBinder<T extends BarChartAdapter.BarViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.iv_bar_top, "field 'ivBarTop'");
        target.ivBarTop = finder.castView(view, R.id.iv_bar_top, "field 'ivBarTop'");
        view = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
        // vBar is declared as a plain View, so the found view is stored without a cast.
        target.vBar = view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    }

    /**
     * Nulls exactly the four fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.tvValue = null;
        target.ivBarTop = null;
        target.vBar = null;
        target.tvDate = null;
    }
}
