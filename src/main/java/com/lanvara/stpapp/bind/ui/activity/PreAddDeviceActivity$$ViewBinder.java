/*
 * Wires btn_scan to target.onViewClick through a DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind has nothing to clear because no field is stored.
 */
package com.lanvara.stpapp.bind.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class PreAddDeviceActivity$$ViewBinder<T extends PreAddDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
