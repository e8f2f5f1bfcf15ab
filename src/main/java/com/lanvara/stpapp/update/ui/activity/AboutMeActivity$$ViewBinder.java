/*
 * Looks up the about screen's version text view and version row by their resource IDs in the given
 * source, casts them and stores them in the target activity's fields. Unbind sets the same two
 * fields back to null so the activity no longer holds the views.
 */
package com.lanvara.stpapp.update.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class AboutMeActivity$$ViewBinder<T extends com.lanvara.stpapp.update.ui.activity.AboutMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion'");
    target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
  }

  @Override
  public void unbind(T target) {
    target.mTvVersion = null;
    target.llVersion = null;
  }
}
