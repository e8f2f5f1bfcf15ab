/*
 * Finds a search result row's container, cover image and name views by id and stores them in
 * ResultItemViewHolder. unbind sets the three fields back to null. All three ids are required, so
 * the row layout must contain each one.
 */
package com.lanvara.stpapp.playlist.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class SearchResultAdapter$ResultItemViewHolder$$ViewBinder<T extends SearchResultAdapter.ResultItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.llItem = null;
    target.ivCover = null;
    target.tvName = null;
  }
}
