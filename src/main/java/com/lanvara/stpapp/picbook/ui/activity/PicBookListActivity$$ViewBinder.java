/*
 * Connects the list screen's RecyclerView and back button to the fields of a PicBookListActivity.
 * Clicks on the back button are debounced and sent to onViewClick. unbind clears both fields
 * again.
 */
package com.lanvara.stpapp.picbook.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class PicBookListActivity$$ViewBinder<T extends PicBookListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes binding fail if the layout lacks this id, so rvPicBookList is
    // non-null after bind.
    view = finder.findRequiredView(source, R.id.rvPicBookList, "field 'rvPicBookList'");
    target.rvPicBookList = finder.castView(view, R.id.rvPicBookList, "field 'rvPicBookList'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back button's listener stays attached.
    target.rvPicBookList = null;
    target.ivBack = null;
  }
}
