/*
 * Binds the feedback screen's six views to the activity's fields. The icon and the two text inputs
 * are stored only. The submit button, the forum text and the explain text are stored and also send
 * their clicks to onViewClick through debouncing listeners. unbind nulls all six fields so the
 * activity no longer holds views after teardown.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class OpinionActivity$$ViewBinder<T extends com.lanvara.stpapp.setting.ui.activity.OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.suggest, "field 'mEditTextSuggest'");
    target.mEditTextSuggest = finder.castView(view, R.id.suggest, "field 'mEditTextSuggest'");
    view = finder.findRequiredView(source, R.id.contact, "field 'mEditTextContact'");
    target.mEditTextContact = finder.castView(view, R.id.contact, "field 'mEditTextContact'");
    // One lookup serves both the field and the click listener, so the message names both bindings;
    // a layout without btn_submit reports this in the failure.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // The debouncing listener ignores further clicks until its re-enable task runs on the main
    // thread. This keeps a fast double tap on submit from calling submitSuggest twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forum, "field 'tvForum' and method 'onViewClick'");
    target.tvForum = finder.castView(view, R.id.tv_forum, "field 'tvForum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClick'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.mEditTextSuggest = null;
    target.mEditTextContact = null;
    target.mBtnSubmit = null;
    target.tvForum = null;
    target.tvExplain = null;
  }
}
