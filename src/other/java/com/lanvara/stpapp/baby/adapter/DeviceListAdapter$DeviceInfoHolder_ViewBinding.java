/*
 * Assigns the three row views of DeviceListAdapter.DeviceInfoHolder from its item view and clears
 * them in unbind. No click listeners are set here; the row's click handling is installed in
 * onBindViewHolder.
 */
package com.lanvara.stpapp.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class DeviceListAdapter$DeviceInfoHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.DeviceInfoHolder target;

  public DeviceListAdapter$DeviceInfoHolder_ViewBinding(
      DeviceListAdapter.DeviceInfoHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.DeviceInfoHolder target = this.target;
    // Guards against unbinding twice: after the first call target is null, and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
  }
}
