/*
 * Connects a ForgetPwdPhoneActivity to its layout. bind finds the phone input and the send-code
 * button by id and stores them in fields of target. Clicks on the button and on the back icon go
 * to target.onViewClick through debouncing listeners. unbind nulls the two fields; the back icon
 * is never stored, so there is nothing to clear for it.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.CustomEditText;

public class ForgetPwdPhoneActivity$$ViewBinder<T extends com.lanvara.stpapp.account.ui.activity.ForgetPwdPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'mBtnSendCode' and method 'onViewClick'");
    target.mBtnSendCode = finder.castView(view, R.id.btn_send_code, "field 'mBtnSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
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
    target.mPhone = null;
    target.mBtnSendCode = null;
  }
}
