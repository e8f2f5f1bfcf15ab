/*
 * Binds the device info screen. bind stores the lv_info list in mListView and routes back-icon
 * clicks to onViewClick. unbind clears mListView so the activity stops holding the view after
 * teardown.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class DeviceInfoActivity$$ViewBinder<T extends com.lanvara.stpapp.setting.ui.activity.DeviceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a layout without lv_info fails the bind, and the message quotes the field
    // name.
    view = finder.findRequiredView(source, R.id.lv_info, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_info, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
