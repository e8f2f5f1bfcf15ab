/*
 * Sets a LineViewHolder's line field to the layout's R.id.line view when ButterKnife binds it, and
 * clears the field again on unbind.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class LineViewHolder$$ViewBinder<T extends LineViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The view is required, so a layout without R.id.line makes binding fail with a message
        // naming the field.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    }
    @Override
    public void unbind(T target) {
        target.line = null;
    }
}
