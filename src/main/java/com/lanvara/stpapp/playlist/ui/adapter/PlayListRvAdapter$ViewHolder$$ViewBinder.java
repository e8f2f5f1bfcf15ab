/*
 * Connects one PlayListRvAdapter row's views to its ViewHolder fields. bind looks up each required
 * view by id in the source and casts it to the field's type. unbind clears the same eight fields.
 * ViewHolder's constructor starts bind through ButterKnife.bind, so the row layout must contain
 * every id listed here.
 */
package com.lanvara.stpapp.playlist.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class PlayListRvAdapter$ViewHolder$$ViewBinder<T extends PlayListRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids makes binding fail
   * before the holder is used. The description string names the field in that failure.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_iv1, "field 'mImageView1'");
    target.mImageView1 = finder.castView(view, R.id.item_iv1, "field 'mImageView1'");
    view = finder.findRequiredView(source, R.id.item_tv1, "field 'mTextView1'");
    target.mTextView1 = finder.castView(view, R.id.item_tv1, "field 'mTextView1'");
    view = finder.findRequiredView(source, R.id.item_iv2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.item_iv2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.item_iv3, "field 'mImageView3'");
    target.mImageView3 = finder.castView(view, R.id.item_iv3, "field 'mImageView3'");
    view = finder.findRequiredView(source, R.id.item_tv2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.item_tv2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    // The row container is kept as a plain View, so it needs no cast.
    target.itemLayout = view;
    view = finder.findRequiredView(source, R.id.listen_iv, "field 'listenIv'");
    target.listenIv = finder.castView(view, R.id.listen_iv, "field 'listenIv'");
    view = finder.findRequiredView(source, R.id.duration_tv, "field 'durationTv'");
    target.durationTv = finder.castView(view, R.id.duration_tv, "field 'durationTv'");
  }

  /**
   * Drops every view reference that bind set, so the holder's fields stay null until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.mImageView1 = null;
    target.mTextView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mTextView2 = null;
    target.itemLayout = null;
    target.listenIv = null;
    target.durationTv = null;
  }
}
