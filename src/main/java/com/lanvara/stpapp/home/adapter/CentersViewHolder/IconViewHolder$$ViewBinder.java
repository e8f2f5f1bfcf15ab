/*
 * ButterKnife view binder for IconViewHolder. It finds iv_icon and tv_content in the item view,
 * casts each one to the type of its holder field and assigns it; unbind clears both fields.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class IconViewHolder$$ViewBinder<T extends IconViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id throws, and the error message names the field.
        target.ivIcon = finder.castView((View)finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvContent = finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }
    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvContent = null;
    }
}
