/*
 * Attaches click handling to the back icon and the next button of PreConnectActivity; both
 * handlers pass the clicked view to onViewClick.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * Routes the back and next clicks to onViewClick, which switches on the view id.
 */
public class PreConnectActivity$$ViewBinder<T extends com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, so a renamed view fails when binding
    // runs instead of leaving a button that does nothing.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * No fields are bound, so there is nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
