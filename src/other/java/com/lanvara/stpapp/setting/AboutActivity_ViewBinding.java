/*
 * Connects AboutActivity's three clickable views to its onViewClick method and disconnects them
 * again. The constructor looks up each id in the view tree, keeps the view in a field and installs
 * a debouncing click listener that forwards the clicked view. unbind later clears those listeners
 * and fields, and may run only once per binding.
 */
package com.lanvara.stpapp.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llUserGuideView;

  private View llPrivacyView;

  private View ivBackView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, instead of leaving a
    // missing view to surface later.
    view = Utils.findRequiredView(source, R.id.ll_user_guide, "method 'onViewClick'");
    llUserGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onViewClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llUserGuideView.setOnClickListener(null);
    llUserGuideView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
