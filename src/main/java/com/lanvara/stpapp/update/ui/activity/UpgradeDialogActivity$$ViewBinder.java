/*
 * Finds the upgrade screen's root container layout by its resource ID, casts it and stores it in
 * the target activity's mRootContainer. Unbind sets that field back to null so the view is
 * released.
 */
package com.lanvara.stpapp.update.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class UpgradeDialogActivity$$ViewBinder<T extends com.lanvara.stpapp.update.ui.activity.UpgradeDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    target.mRootContainer = finder.castView(view, R.id.root_container, "field 'mRootContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mRootContainer = null;
  }
}
