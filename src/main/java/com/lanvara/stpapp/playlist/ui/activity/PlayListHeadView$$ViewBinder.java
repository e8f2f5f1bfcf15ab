/*
 * Connects PlayListHeadView's annotated fields to the views of its inflated layout, and later
 * releases them. bind looks up each id in source and fails through findRequiredView when an id is
 * absent. It then casts the found view to the field's type. The star button also gets a debounced
 * click listener that calls onViewClick. unbind nulls the same eight fields, so it must stay in
 * step with bind whenever a field is added or removed.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class PlayListHeadView$$ViewBinder<T extends PlayListHeadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.album_icon, "field 'mAlbumIV'");
    target.mAlbumIV = finder.castView(view, R.id.album_icon, "field 'mAlbumIV'");
    view = finder.findRequiredView(source, R.id.album_name, "field 'mAlbumNameTV'");
    target.mAlbumNameTV = finder.castView(view, R.id.album_name, "field 'mAlbumNameTV'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'mCategoryName'");
    target.mCategoryName = finder.castView(view, R.id.category_name, "field 'mCategoryName'");
    view = finder.findRequiredView(source, R.id.count, "field 'mCountTV'");
    target.mCountTV = finder.castView(view, R.id.count, "field 'mCountTV'");
    view = finder.findRequiredView(source, R.id.star_button, "field 'mStarTV' and method 'onViewClick'");
    target.mStarTV = finder.castView(view, R.id.star_button, "field 'mStarTV'");
    // The listener is set on the view itself and not kept in a field, so unbind leaves it
    // attached; DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    // mTagLayout is declared as a plain View, so no cast is needed.
    target.mTagLayout = view;
    view = finder.findRequiredView(source, R.id.detail_btn, "field 'mDetailBtn'");
    target.mDetailBtn = finder.castView(view, R.id.detail_btn, "field 'mDetailBtn'");
    view = finder.findRequiredView(source, R.id.content_btn, "field 'mContentBtn'");
    target.mContentBtn = finder.castView(view, R.id.content_btn, "field 'mContentBtn'");
  }

  @Override public void unbind(T target) {
    target.mAlbumIV = null;
    target.mAlbumNameTV = null;
    target.mCategoryName = null;
    target.mCountTV = null;
    target.mStarTV = null;
    target.mTagLayout = null;
    target.mDetailBtn = null;
    target.mContentBtn = null;
  }
}
