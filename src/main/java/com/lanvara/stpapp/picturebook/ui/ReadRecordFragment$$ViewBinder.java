/*
 * Binds five views of the read-record fragment. bind looks up each id in the source through the
 * finder, casts the view to its field's type and stores it on the target. unbind nulls the same
 * five fields, so the fragment's callbacks can detect that their views are gone.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.view.RefreshLayout;

public class ReadRecordFragment$$ViewBinder<T extends ReadRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted field description names the missing
    // field in that error.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeView'");
    target.mSwipeView = finder.castView(view, R.id.swipe, "field 'mSwipeView'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.count_tv, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.duration_tv, "field 'mDurationTv'");
    target.mDurationTv = finder.castView(view, R.id.duration_tv, "field 'mDurationTv'");
  }

  /**
   * Clearing these fields releases the views; the fragment's callbacks check mCountTv or
   * mSwipeView for null before touching views.
   */
  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mSwipeView = null;
    target.mCountTv = null;
    target.mTimeTv = null;
    target.mDurationTv = null;
  }
}
