/*
 * Connects the about screen's layout to its activity. bind finds the user-guide row, the privacy
 * row and the back icon in the inflated layout. A click on any of them goes through a debouncing
 * listener to the activity's onViewClick, which picks the action by view id.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class AboutActivity$$ViewBinder<T extends com.lanvara.stpapp.setting.ui.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id fails the bind; the quoted text only names
    // the target in that failure message.
    view = finder.findRequiredView(source, R.id.ll_user_guide, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_privacy, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Nothing to release, because bind stores no view fields on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
