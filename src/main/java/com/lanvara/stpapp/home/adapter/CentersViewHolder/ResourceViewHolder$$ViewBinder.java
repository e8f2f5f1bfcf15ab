/*
 * ButterKnife view binder for ResourceViewHolder. It sets ivResource from iv_resource, fails if
 * that view is absent, and clears the field again on unbind.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class ResourceViewHolder$$ViewBinder<T extends ResourceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivResource = finder.castView((View)finder.findRequiredView(source, R.id.iv_resource, "field 'ivResource'"), R.id.iv_resource, "field 'ivResource'");
    }
    @Override
    public void unbind(T target) {
        target.ivResource = null;
    }
}
