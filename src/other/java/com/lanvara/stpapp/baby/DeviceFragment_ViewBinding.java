/*
 * Wires DeviceFragment's six view fields to their layout ids and sends clicks on iv_more_device to
 * onViewClick through a DebouncingOnClickListener. Each lookup is required, so a layout that lacks
 * any of these ids fails while this object is being constructed.
 */
package com.lanvara.stpapp.baby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.DeviceControlView;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * Kept separately so unbind can remove the click listener after target.ivMoreDevice has been
   * cleared.
   */
  private View ivMoreDeviceView;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.mDeviceControlView = Utils.findRequiredViewAsType(source, R.id.device_control_view, "field 'mDeviceControlView'", DeviceControlView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_device, "field 'ivMoreDevice' and method 'onViewClick'");
    target.ivMoreDevice = Utils.castView(view, R.id.iv_more_device, "field 'ivMoreDevice'", ImageView.class);
    ivMoreDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'ivPower'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.setting_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // unbind may run only once; a second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceControlView = null;
    target.mSwipeRefreshLayout = null;
    target.mDeviceName = null;
    target.ivMoreDevice = null;
    target.ivPower = null;
    target.recyclerView = null;

    // Dropping the listener releases the anonymous class's reference to the fragment.
    ivMoreDeviceView.setOnClickListener(null);
    ivMoreDeviceView = null;
  }
}
