/*
 * Connects SendWifiInfoActivity's annotated fields and click handler to the views in its layout
 * for ButterKnife. The constructor looks up each view by id, stores it in the matching activity
 * field, and routes clicks on the retry button and back icon to onViewClick. unbind reverses this
 * exactly once, clearing the fields and listeners.
 */
package com.lanvara.stpapp.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class SendWifiInfoActivity_ViewBinding implements Unbinder {
  private SendWifiInfoActivity target;

  private View btnRetryView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the layout must be set before binding.
   */
  public SendWifiInfoActivity_ViewBinding(SendWifiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendWifiInfoActivity_ViewBinding(final SendWifiInfoActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so the layout and
    // the field types must agree.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    View view;
    // btn_retry is both a field and a click source, so one lookup serves both, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps call
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // iv_back has no activity field; it is stored only so unbind can remove its listener.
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
    SendWifiInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.ivStatus = null;
    target.btnRetry = null;
    target.ivStep = null;
    target.tvDesc = null;

    // Removing the listeners drops the views' references back to the activity.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
