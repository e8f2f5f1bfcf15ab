/*
 * Looks up the item row, device icon and device name in the source and stores them in the holder's
 * fields, failing on a missing id or wrong type. unbind sets the same three fields back to null.
 * No click listeners are attached here.
 */
package com.lanvara.stpapp.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

/**
 * Fills the holder's three views from the item layout; a missing id throws during binding.
 */
public class DeviceListAdapter$DeviceInfoHolder$$ViewBinder<T extends DeviceListAdapter.DeviceInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.iv_device_icon, "field 'ivDeviceIcon'");
        target.ivDeviceIcon = finder.castView(view, R.id.iv_device_icon, "field 'ivDeviceIcon'");
        view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
        target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    }

    /**
     * Only the holder's references are dropped; the views themselves are left unchanged.
     */
    @Override
    public void unbind(T target) {
        target.llItem = null;
        target.ivDeviceIcon = null;
        target.tvDeviceName = null;
    }
}
