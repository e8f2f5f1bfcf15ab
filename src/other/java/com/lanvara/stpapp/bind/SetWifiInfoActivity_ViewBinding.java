/*
 * Binds SetWifiInfoActivity's SSID and password inputs, plus its connect and back controls, for
 * ButterKnife. The constructor fills the two MyEditText fields and sends clicks on both controls
 * to the shared onViewClick. unbind clears those fields and listeners and can run only once.
 */
package com.lanvara.stpapp.bind;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.MyEditText;

public class SetWifiInfoActivity_ViewBinding implements Unbinder {
  private SetWifiInfoActivity target;

  private View btnConnectView;

  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public SetWifiInfoActivity_ViewBinding(SetWifiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetWifiInfoActivity_ViewBinding(final SetWifiInfoActivity target, View source) {
    this.target = target;

    // Both inputs must exist with type MyEditText, or binding fails with an exception.
    target.etSSID = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'etSSID'", MyEditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", MyEditText.class);
    View view;
    // The connect button is a click source only, with no activity field, so the view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClick'");
    btnConnectView = view;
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
  }

  @Override
  public void unbind() {
    SetWifiInfoActivity target = this.target;
    // Calling unbind again after the target is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSSID = null;
    target.etPasswd = null;

    // Listeners are removed so the views no longer call back into the activity.
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
