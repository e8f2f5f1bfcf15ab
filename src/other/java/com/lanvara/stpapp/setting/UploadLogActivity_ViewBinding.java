package com.lanvara.stpapp.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

/**
 * Binds UploadLogActivity's status text and upload button, and routes clicks on the upload button
 * and the back icon to onViewClick. A missing view or a view of the wrong type makes the
 * constructor throw. unbind clears the two fields and both listeners, and it works only once.
 */
public class UploadLogActivity_ViewBinding implements Unbinder {
  private UploadLogActivity target;

  private View btnUploadView;

  private View ivBackView;

  public UploadLogActivity_ViewBinding(UploadLogActivity target) {
    // Searches from the window's decor view, so the layout must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public UploadLogActivity_ViewBinding(final UploadLogActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back icon is bound only for its click, so it has no field on the activity and is kept
    // here only for unbind.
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
    UploadLogActivity target = this.target;
    // A repeat unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.btnUpload = null;

    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
