/*
 * Wires the activity's views and click handlers for ButterKnife. bind looks up each required view
 * by id in source, casts it into the matching field of target, and gives the resend button, the
 * submit button and the back icon a debouncing click listener that forwards to target.onViewClick.
 * unbind clears the five field references again.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.CustomEditText;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
    target.mPwd = (CustomEditText) finder.castView(view, R.id.pwd, "field 'mPwd'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (CustomEditText) finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.input_vcode, "field 'mInputVcode'");
    target.mInputVcode = (CustomEditText) finder.castView(view, R.id.input_vcode, "field 'mInputVcode'");
    // The resend button is both stored in a field and given a listener, so the description string
    // names both the field and the method for lookup failure messages.
    view = finder.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResendVcode' and method 'onViewClick'");
    target.mBtnResendVcode = (TextView) finder.castView(view, R.id.btn_resend_vcode, "field 'mBtnResendVcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'butnLogin' and method 'onViewClick'");
    target.butnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'butnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The back icon has no field; it is looked up only to attach its click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled here; the click listeners set in bind stay attached to
    // their views.
    target.mPwd = null;
    target.mPhone = null;
    target.mInputVcode = null;
    target.mBtnResendVcode = null;
    target.butnLogin = null;
  }
}
