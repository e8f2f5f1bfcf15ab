/*
 * Binds AllResourceSelectActivity's annotated fields to views in its layout and routes the back
 * button's clicks to onViewClick. unbind clears the view fields again.
 */
package com.lanvara.stpapp.resource.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class AllResourceSelectActivity$$ViewBinder<T extends AllResourceSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so each of
    // these ids must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.fl_list, "field 'flList'");
    target.flList = finder.castView(view, R.id.fl_list, "field 'flList'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'errorMsg'");
    target.errorMsg = finder.castView(view, R.id.error_msg, "field 'errorMsg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // The debouncing listener filters out rapid repeat taps before onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here, and the click listener stays on the back view.
   */
  @Override
  public void unbind(T target) {
    target.flList = null;
    target.emptyLayout = null;
    target.errorMsg = null;
    target.tvTitle = null;
  }
}
