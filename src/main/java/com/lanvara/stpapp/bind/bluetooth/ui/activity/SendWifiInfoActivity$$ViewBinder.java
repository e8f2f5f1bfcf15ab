/*
 * Wires SendWifiInfoActivity's views to its fields and click handler: bind looks up each view in
 * the source by id, casts it into the matching target field, and routes clicks on the retry button
 * and back icon to onViewClick, while unbind clears the fields again.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class SendWifiInfoActivity$$ViewBinder<T extends com.lanvara.stpapp.bind.bluetooth.ui.activity.SendWifiInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.<TextView>castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.<ImageView>castView(view, R.id.iv_status, "field 'ivStatus'");
    // One lookup serves both the btnRetry field and its click listener, so the message names both
    // uses if the view is missing.
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClick'");
    target.btnRetry = finder.<Button>castView(view, R.id.btn_retry, "field 'btnRetry'");
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_step, "field 'ivStep'");
    target.ivStep = finder.<ImageView>castView(view, R.id.iv_step, "field 'ivStep'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.<TextView>castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The back icon is bound only for its click, so no field is set here and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvState = null;
    target.ivStatus = null;
    target.btnRetry = null;
    target.ivStep = null;
    target.tvDesc = null;
  }
}
