/*
 * Fills a ViewHolderMasterInfo with the child row's text, arrow icon and volume slider, looking
 * each up by id and casting it to the field's type. unbind nulls all three. Any of these ids
 * missing from the inflated layout makes bind fail.
 */
package com.lanvara.stpapp.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class HomePageLeftExpandableListAdapter$ViewHolderMasterInfo$$ViewBinder<T extends HomePageLeftExpandableListAdapter.ViewHolderMasterInfo> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.im_arrow, "field 'imArrow'");
    target.imArrow = finder.castView(view, R.id.im_arrow, "field 'imArrow'");
    // The id and the field name differ here; the string names the field so a missing-view error
    // points at seekBar.
    view = finder.findRequiredView(source, R.id.playpage_volume, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.playpage_volume, "field 'seekBar'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.imArrow = null;
    target.seekBar = null;
  }
}
