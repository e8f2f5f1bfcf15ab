/*
 * Connects the SetWifiInfoActivity layout to the activity. bind looks up the three input views
 * into the activity's fields and sends clicks on the connect and back views to onViewClick, which
 * switches on the view id; unbind clears the fields again.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * Fills etSSID, etPasswd and lvWifi, and routes the connect and back clicks to onViewClick.
 */
public class SetWifiInfoActivity$$ViewBinder<T extends com.lanvara.stpapp.bind.bluetooth.ui.activity.SetWifiInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each of these views must exist.
    view = finder.findRequiredView(source, R.id.et_ssid, "field 'etSSID'");
    target.etSSID = finder.<EditText>castView(view, R.id.et_ssid, "field 'etSSID'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'etPasswd'");
    target.etPasswd = finder.<EditText>castView(view, R.id.et_passwd, "field 'etPasswd'");
    view = finder.findRequiredView(source, R.id.lv_wifi, "field 'lvWifi'");
    target.lvWifi = finder.<ListView>castView(view, R.id.lv_wifi, "field 'lvWifi'");
    view = finder.findRequiredView(source, R.id.btn_connect, "method 'onViewClick'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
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
    // Only the fields are cleared; the click listeners stay on the views.
    target.etSSID = null;
    target.etPasswd = null;
    target.lvWifi = null;
  }
}
