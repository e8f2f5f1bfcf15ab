/*
 * Binds the settings screen's views to the fields of a SettingNormalActivity and sends clicks on
 * eight of them to its single onViewClick handler. The constructor looks up each view by id under
 * a root view, stores it on the activity, and attaches a debouncing click listener where a click
 * handler is needed. Each clickable view is also kept in a field here, so that unbind can later
 * detach its listener. unbind clears the activity's view fields and those listeners, and it may
 * run only once per binding.
 */
package com.lanvara.stpapp.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class SettingNormalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind sets it to null
   * to mark the binding as cleared.
   */
  private SettingNormalActivity target;

  /**
   * Each of these View fields exists only so that unbind can remove the click listener attached in
   * the constructor.
   */
  private View layoutMasterNameView;

  private View layoutNetConfigView;

  private View layoutMasterInfoView;

  private View layoutMasterUnbindView;

  private View tvAppVersionView;

  private View layoutMasterUpdateView;

  private View ivBackView;

  private View llAboutView;

  /**
   * Uses the window's decor view as the search root, so an id is found anywhere in the activity's
   * window. The content view must already be set, or the required lookups below throw.
   */
  public SettingNormalActivity_ViewBinding(SettingNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingNormalActivity_ViewBinding(final SettingNormalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.mMasterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'mMasterName'", TextView.class);
    target.mIconSkip = Utils.findRequiredViewAsType(source, R.id.icon_skip, "field 'mIconSkip'", ImageView.class);
    // This view is both a field and a click target. It is found once, cast separately for the
    // field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.layout_master_name, "field 'layoutMasterName' and method 'onViewClick'");
    target.layoutMasterName = Utils.castView(view, R.id.layout_master_name, "field 'layoutMasterName'", LinearLayout.class);
    layoutMasterNameView = view;
    // Every listener in this constructor forwards to the same onViewClick, so the activity must
    // tell the views apart by their ids. The debouncing base class drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mMasterWifi = Utils.findRequiredViewAsType(source, R.id.master_wifi, "field 'mMasterWifi'", TextView.class);
    target.iconSkipNet = Utils.findRequiredViewAsType(source, R.id.icon_skip_net, "field 'iconSkipNet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_net_config, "field 'layoutNetConfig' and method 'onViewClick'");
    target.layoutNetConfig = Utils.castView(view, R.id.layout_net_config, "field 'layoutNetConfig'", LinearLayout.class);
    layoutNetConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_info, "field 'layoutMasterInfo' and method 'onViewClick'");
    target.layoutMasterInfo = Utils.castView(view, R.id.layout_master_info, "field 'layoutMasterInfo'", RelativeLayout.class);
    layoutMasterInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_unbind, "field 'layoutMasterUnbind' and method 'onViewClick'");
    target.layoutMasterUnbind = Utils.castView(view, R.id.layout_master_unbind, "field 'layoutMasterUnbind'", LinearLayout.class);
    layoutMasterUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.ll_root_container, "field 'rootContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.mMasterVersion = Utils.findRequiredViewAsType(source, R.id.master_version, "field 'mMasterVersion'", TextView.class);
    target.mImDot = Utils.findRequiredViewAsType(source, R.id.im_dot, "field 'mImDot'", ImageView.class);
    target.mUpdateTip = Utils.findRequiredViewAsType(source, R.id.update_tip, "field 'mUpdateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion' and method 'onViewClick'");
    target.tvAppVersion = Utils.castView(view, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    tvAppVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The update row, the back icon and the about row are bound only for clicks. The activity gets
    // no field for them, and the view is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.layout_master_update, "method 'onViewClick'");
    layoutMasterUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNormalActivity target = this.target;
    // A second unbind on the same binding throws rather than doing the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the view tree.
    target.mMasterName = null;
    target.mIconSkip = null;
    target.layoutMasterName = null;
    target.mMasterWifi = null;
    target.iconSkipNet = null;
    target.layoutNetConfig = null;
    target.layoutMasterInfo = null;
    target.layoutMasterUnbind = null;
    target.rootContainer = null;
    target.scrollView = null;
    target.rootView = null;
    target.mMasterVersion = null;
    target.mImDot = null;
    target.mUpdateTip = null;
    target.tvAppVersion = null;

    // Removing each listener breaks the link from the view to the anonymous class, which holds the
    // final target.
    layoutMasterNameView.setOnClickListener(null);
    layoutMasterNameView = null;
    layoutNetConfigView.setOnClickListener(null);
    layoutNetConfigView = null;
    layoutMasterInfoView.setOnClickListener(null);
    layoutMasterInfoView = null;
    layoutMasterUnbindView.setOnClickListener(null);
    layoutMasterUnbindView = null;
    tvAppVersionView.setOnClickListener(null);
    tvAppVersionView = null;
    layoutMasterUpdateView.setOnClickListener(null);
    layoutMasterUpdateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
