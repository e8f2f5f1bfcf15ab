/*
 * Fills a MainViewHolder with the group row's avatar, name text and selection icon, looking each
 * up by id in the source and casting it to the field's type. unbind clears the same three fields.
 * Each view is required, so a layout without one of these ids fails inside bind.
 */
package com.lanvara.stpapp.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class HomePageLeftExpandableListAdapter$MainViewHolder$$ViewBinder<T extends HomePageLeftExpandableListAdapter.MainViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field and is only used in the error raised when the view
    // is absent.
    view = finder.findRequiredView(source, R.id.device_avatar, "field 'deviceAvatar'");
    target.deviceAvatar = finder.castView(view, R.id.device_avatar, "field 'deviceAvatar'");
    view = finder.findRequiredView(source, R.id.item_tv1, "field 'itemTv1'");
    target.itemTv1 = finder.castView(view, R.id.item_tv1, "field 'itemTv1'");
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = finder.castView(view, R.id.selected, "field 'selected'");
  }

  @Override public void unbind(T target) {
    target.deviceAvatar = null;
    target.itemTv1 = null;
    target.selected = null;
  }
}
