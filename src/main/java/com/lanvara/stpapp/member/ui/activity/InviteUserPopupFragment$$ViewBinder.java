/*
 * Connects an InviteUserPopupFragment to its inflated layout. bind looks up the phone field, the
 * divider line and the confirm and cancel buttons by id, and stores each one in the target's
 * fields. It sends clicks on both buttons through debounced listeners to the target's onViewClick.
 * unbind clears the same four fields, so the target keeps no view references after unbinding.
 */
package com.lanvara.stpapp.member.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class InviteUserPopupFragment$$ViewBinder<T extends InviteUserPopupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'mPhone'"), R.id.phone, "field 'mPhone'");
    target.mViewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    View view;
    // A required lookup fails at bind time if the id is missing from the layout, so the cast and
    // the listener below always get a real view.
    view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClick'");
    target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClick'");
    target.cancel = (Button) finder.castView(view, R.id.cancel, "field 'cancel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPhone = null;
    target.mViewLine = null;
    target.confirm = null;
    target.cancel = null;
  }
}
