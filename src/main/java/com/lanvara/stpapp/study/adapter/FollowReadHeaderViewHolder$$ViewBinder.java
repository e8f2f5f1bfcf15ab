/*
 * Looks up the header holder's count TextView by id, fails if it is missing, and assigns it to the
 * target; unbind clears the field.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class FollowReadHeaderViewHolder$$ViewBinder<T extends com.lanvara.stpapp.study.adapter.FollowReadHeaderViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvFollowReadCount, "field 'tvFollowReadCount'");
    target.tvFollowReadCount = finder.castView(view, R.id.tvFollowReadCount, "field 'tvFollowReadCount'");
  }

  @Override
  public void unbind(T target) {
    target.tvFollowReadCount = null;
  }
}
