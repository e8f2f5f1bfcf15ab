/*
 * Connects DeviceFragment to its layout. For each resource id it finds the required view and casts
 * it into the matching field of the target. The more-device icon, the edit button and the SD card
 * entry also get a debouncing click listener that forwards to onViewClick. bind must run once the
 * layout exists and before the fields are used. unbind clears the six fields again, but the three
 * listeners stay on their views.
 */
package com.lanvara.stpapp.baby.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.widget.DeviceControlView;

public class DeviceFragment$$ViewBinder<T extends DeviceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails the same way when the view is not of the field's type. A layout change
    // therefore shows up here at bind time rather than later as a null field.
    view = (View) finder.findRequiredView(source, R.id.device_control_view, "field 'mDeviceControlView'");
    target.mDeviceControlView = (DeviceControlView) finder.castView(view, R.id.device_control_view, "field 'mDeviceControlView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipRefreshLayout'");
    target.mSwipRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'mSwipRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceName'");
    target.mDeviceName = (TextView) finder.castView(view, R.id.tv_device_name, "field 'mDeviceName'");
    view = (View) finder.findRequiredView(source, R.id.iv_more_device, "field 'ivMoreDevice' and method 'onViewClick'");
    target.ivMoreDevice = (ImageView) finder.castView(view, R.id.iv_more_device, "field 'ivMoreDevice'");
    // The debouncing listener drops a tap that arrives before the previous click has been handled,
    // so a quick double tap opens one popup or screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_power, "field 'ivPower'");
    target.ivPower = (ImageView) finder.castView(view, R.id.iv_power, "field 'ivPower'");
    view = (View) finder.findRequiredView(source, R.id.btn_stp_edit, "field 'btnStpEdit' and method 'onViewClick'");
    target.btnStpEdit = (Button)finder.castView(view, R.id.btn_stp_edit, "field 'btnStpEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The SD card entry has only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.sdcard_manager_view, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDeviceControlView = null;
    target.mSwipRefreshLayout = null;
    target.mDeviceName = null;
    target.ivMoreDevice = null;
    target.ivPower = null;
    target.btnStpEdit = null;
  }
}
