/*
 * Looks up the follow-read list and the back button in the source view and assigns them to the
 * target activity's fields. It also attaches a debouncing click listener to the back button that
 * forwards each click to the target's onViewClick, and unbind nulls both fields.
 */
package com.lanvara.stpapp.study.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class FollowReadMoreActivity$$ViewBinder<T extends com.lanvara.stpapp.study.ui.activity.FollowReadMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used, so a layout without either id fails at bind time with the quoted
    // description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rv_follow_read, "field 'rvFollowRead'");
    target.rvFollowRead = finder.castView(view, R.id.rv_follow_read, "field 'rvFollowRead'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvFollowRead = null;
    target.ivBack = null;
  }
}
