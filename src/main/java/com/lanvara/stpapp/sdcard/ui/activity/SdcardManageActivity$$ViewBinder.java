/*
 * Binds the views of SdcardManageActivity for ButterKnife. bind looks up each required view by id,
 * casts it into the matching activity field, and attaches debouncing click listeners that all call
 * onViewClick; unbind clears the view fields. findRequiredView fails when an id is missing from
 * the layout, and the description string names the field or method in that error. The back, cancel
 * and delete buttons get listeners but no fields, so unbind has nothing to clear for them.
 */
package com.lanvara.stpapp.sdcard.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class SdcardManageActivity$$ViewBinder<T extends com.lanvara.stpapp.sdcard.ui.activity.SdcardManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sdcard_info, "field 'tvSdcardInfo'");
    target.tvSdcardInfo = finder.castView(view, R.id.tv_sdcard_info, "field 'tvSdcardInfo'");
    view = finder.findRequiredView(source, R.id.rv_picbook_list, "field 'rvPicbookList'");
    target.rvPicbookList = finder.castView(view, R.id.rv_picbook_list, "field 'rvPicbookList'");
    view = finder.findRequiredView(source, R.id.ll_edit_mode, "field 'llEditMode'");
    target.llEditMode = finder.castView(view, R.id.ll_edit_mode, "field 'llEditMode'");
    view = finder.findRequiredView(source, R.id.tv_remain_size, "field 'tvRemainSize'");
    target.tvRemainSize = finder.castView(view, R.id.tv_remain_size, "field 'tvRemainSize'");
    // tv_edit is both a field and a click target, so its description names both, while the cast
    // below names only the field.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so fast double taps call onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cpgr_sdcard, "field 'cpvSdcard'");
    target.cpvSdcard = finder.castView(view, R.id.cpgr_sdcard, "field 'cpvSdcard'");
    view = finder.findRequiredView(source, R.id.ll_size_warning, "field 'llSizeWarning'");
    target.llSizeWarning = finder.castView(view, R.id.ll_size_warning, "field 'llSizeWarning'");
    view = finder.findRequiredView(source, R.id.pgr_picbook_list, "field 'pgrPicbookList'");
    target.pgrPicbookList = finder.castView(view, R.id.pgr_picbook_list, "field 'pgrPicbookList'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSdcardInfo = null;
    target.rvPicbookList = null;
    target.llEditMode = null;
    target.tvRemainSize = null;
    target.tvEdit = null;
    target.cpvSdcard = null;
    target.llSizeWarning = null;
    target.pgrPicbookList = null;
  }
}
