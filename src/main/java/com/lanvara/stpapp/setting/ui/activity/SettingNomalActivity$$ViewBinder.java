/*
 * Wires the settings activity's views to its fields and sends its clickable views to one handler.
 * bind looks up each view by resource id in source, casts it into the matching field on the target
 * and, for clickable views, installs a listener that forwards to onViewClick; unbind later clears
 * those fields. Every lookup is required, so a layout missing any listed id makes bind throw
 * rather than leave a null field. Ten views get the forwarding listener, and onViewClick tells
 * them apart by view id.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * The generic bound lets the same binder serve any subclass of the activity, since it only touches
 * fields and the handler that subclasses inherit.
 */
public class SettingNomalActivity$$ViewBinder<T extends SettingNomalActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view. findRequiredView fails with the quoted description if the id
   * is absent, and castView uses the same text in its error when the view's type does not match
   * the field. The description names both field and method when a view is used for both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.master_name, "field 'mMasterName'");
    // The view is cast to the type declared on the activity, here a TextView, so a type mismatch
    // in the layout fails during binding rather than at first use.
    target.mMasterName = finder.castView(view, R.id.master_name, "field 'mMasterName'");
    view = finder.findRequiredView(source, R.id.icon_skip, "field 'mIconSkip'");
    target.mIconSkip = finder.castView(view, R.id.icon_skip, "field 'mIconSkip'");
    view = finder.findRequiredView(source, R.id.layout_master_name, "field 'layoutMasterName' and method 'onViewClick'");
    target.layoutMasterName = finder.castView(view, R.id.layout_master_name, "field 'layoutMasterName'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread
    // re-enables it, so a quick double tap on a row opens one dialog or screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.master_wifi, "field 'mMasterWifi'");
    target.mMasterWifi = finder.castView(view, R.id.master_wifi, "field 'mMasterWifi'");
    view = finder.findRequiredView(source, R.id.icon_skip_net, "field 'iconSkipNet'");
    target.iconSkipNet = finder.castView(view, R.id.icon_skip_net, "field 'iconSkipNet'");
    view = finder.findRequiredView(source, R.id.layout_net_config, "field 'layoutNetConfig' and method 'onViewClick'");
    target.layoutNetConfig = finder.castView(view, R.id.layout_net_config, "field 'layoutNetConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_master_info, "field 'layoutMasterInfo' and method 'onViewClick'");
    target.layoutMasterInfo = finder.castView(view, R.id.layout_master_info, "field 'layoutMasterInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_master_restart, "field 'layoutMasterRestart' and method 'onViewClick'");
    target.layoutMasterRestart = finder.castView(view, R.id.layout_master_restart, "field 'layoutMasterRestart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_master_unbind, "field 'layoutMasterUnbind' and method 'onViewClick'");
    target.layoutMasterUnbind = finder.castView(view, R.id.layout_master_unbind, "field 'layoutMasterUnbind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // rootContainer, scrollView and rootView are bound for the activity's own use and get no
    // listener.
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'rootContainer'");
    target.rootContainer = finder.castView(view, R.id.ll_root_container, "field 'rootContainer'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.master_version, "field 'mMasterVersion'");
    target.mMasterVersion = finder.castView(view, R.id.master_version, "field 'mMasterVersion'");
    view = finder.findRequiredView(source, R.id.im_dot, "field 'mImDot'");
    target.mImDot = finder.castView(view, R.id.im_dot, "field 'mImDot'");
    view = finder.findRequiredView(source, R.id.update_tip, "field 'mUpdateTip'");
    target.mUpdateTip = finder.castView(view, R.id.update_tip, "field 'mUpdateTip'");
    // The version text is itself clickable, and its taps drive the counter that reveals the phone
    // id row.
    view = finder.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion' and method 'onViewClick'");
    target.tvAppVersion = finder.castView(view, R.id.tv_app_version, "field 'tvAppVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone_id, "field 'llPhoneId'");
    target.llPhoneId = finder.castView(view, R.id.ll_phone_id, "field 'llPhoneId'");
    view = finder.findRequiredView(source, R.id.tv_phone_id, "field 'tvPhoneId'");
    target.tvPhoneId = finder.castView(view, R.id.tv_phone_id, "field 'tvPhoneId'");
    // From here on the views are bound only for their click and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_master_update, "method 'onViewClick'");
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
    view = finder.findRequiredView(source, R.id.btn_copy_phoneid, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Nulls each of the eighteen fields set in bind, in the same order, so the activity stops
   * referencing the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMasterName = null;
    target.mIconSkip = null;
    target.layoutMasterName = null;
    target.mMasterWifi = null;
    target.iconSkipNet = null;
    target.layoutNetConfig = null;
    target.layoutMasterInfo = null;
    target.layoutMasterRestart = null;
    target.layoutMasterUnbind = null;
    target.rootContainer = null;
    target.scrollView = null;
    target.rootView = null;
    target.mMasterVersion = null;
    target.mImDot = null;
    target.mUpdateTip = null;
    target.tvAppVersion = null;
    target.llPhoneId = null;
    target.tvPhoneId = null;
  }
}
