/*
 * Copies the four views of a row into an IconViewHolder's fields and clears them again. bind finds
 * each id in the row passed as source and casts it to the field's type; unbind sets the same
 * fields to null so the holder keeps no views.
 */
package com.lanvara.stpapp.resource.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class SelectRelourceBaseAdapter$IconViewHolder$$ViewBinder<T extends com.lanvara.stpapp.resource.ui.adapter.SelectRelourceBaseAdapter.IconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the cast result stays on the target.
    View view;
    // Every id must exist in the row layout with the listed view type, or the lookup throws.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
  }

  @Override
  public void unbind(T target) {
    // Must clear the same four fields that bind sets.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.rl_root = null;
  }
}
