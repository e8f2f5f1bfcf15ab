/*
 * Connects a ForgetPwdCodeActivity to its layout. bind finds each required view by id in source,
 * casts it into the matching field of target, and gives the two buttons and the back icon click
 * listeners that all forward to target.onViewClick. unbind nulls the five view fields so the
 * target stops holding the views; the click listeners set in bind stay on the views.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.CustomEditText;

public class ForgetPwdCodeActivity$$ViewBinder<T extends com.lanvara.stpapp.account.ui.activity.ForgetPwdCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. The quoted text names the field or method that needs the view, so an
    // error about a missing id can say what asked for it.
    View view;
    view = finder.findRequiredView(source, R.id.input_vcode, "field 'mInputVcode'");
    target.mInputVcode = finder.castView(view, R.id.input_vcode, "field 'mInputVcode'");
    view = finder.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResendVcode' and method 'onViewClick'");
    target.mBtnResendVcode = finder.castView(view, R.id.btn_resend_vcode, "field 'mBtnResendVcode'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
    target.mPwd = finder.castView(view, R.id.pwd, "field 'mPwd'");
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'mBtnResetPwd' and method 'onViewClick'");
    target.mBtnResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'mBtnResetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.root_contenter, "field 'rootContenter'");
    target.rootContenter = finder.castView(view, R.id.root_contenter, "field 'rootContenter'");
    // The back icon only gets a click listener; no activity field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mInputVcode = null;
    target.mBtnResendVcode = null;
    target.mPwd = null;
    target.mBtnResetPwd = null;
    target.rootContenter = null;
  }
}
