/*
 * Binds the upload screen. tv_status and btn_upload are stored in tvStatus and btnUpload, and both
 * the upload button and the back icon send clicks through debouncing listeners to onViewClick.
 * unbind nulls the two fields, which resetUploadState checks before it touches them.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class UploadLogActivity$$ViewBinder<T extends com.lanvara.stpapp.setting.ui.activity.UploadLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClick'");
    target.btnUpload = finder.castView(view, R.id.btn_upload, "field 'btnUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound for clicks only, so unbind has no field to clear for the back icon.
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
    target.tvStatus = null;
    target.btnUpload = null;
  }
}
