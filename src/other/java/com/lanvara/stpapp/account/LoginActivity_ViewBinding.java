/*
 * Binds LoginActivity's annotated fields to views found in the given root view, and sends clicks
 * on the forget-password, login, root-container and register views to onViewClick through
 * debouncing listeners. The click views are kept so that unbind can remove their listeners and
 * clear the activity's fields.
 */
package com.lanvara.stpapp.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.CustomEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPwdClickView;
  private View loginClickView;
  private View rootContainerClickView;
  private View registerClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only an activity, its window decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomEditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'butnForgetPwd' and method 'onViewClick'");
    target.butnForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'butnForgetPwd'", TextView.class);
    forgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'butnLogin' and method 'onViewClick'");
    target.butnLogin = Utils.castView(view, R.id.btn_login, "field 'butnLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root_container, "field 'rootContainer' and method 'onViewClick'");
    target.rootContainer = Utils.castView(view, R.id.ll_root_container, "field 'rootContainer'", LinearLayout.class);
    rootContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The register view has a click handler but no field, so it is only stored here so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClick'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works once per binding. Clearing target first makes a second call fail with
    // IllegalStateException instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPwd = null;
    target.butnForgetPwd = null;
    target.butnLogin = null;
    target.rootContainer = null;

    forgetPwdClickView.setOnClickListener(null);
    forgetPwdClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    rootContainerClickView.setOnClickListener(null);
    rootContainerClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
