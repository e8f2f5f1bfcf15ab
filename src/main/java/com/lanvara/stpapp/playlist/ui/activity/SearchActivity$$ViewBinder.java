/*
 * Binds SearchActivity's result list, search field and no-result panel to their layout ids,
 * failing when any is missing. Cancel taps go through a debounced listener to onViewClick. unbind
 * clears only the three fields; the cancel listener is not stored in a field and stays on the
 * view.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_search_result, "field 'rvSearchResult'");
    target.rvSearchResult = finder.castView(view, R.id.rv_search_result, "field 'rvSearchResult'");
    view = finder.findRequiredView(source, R.id.search_edittext, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.search_edittext, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.ll_no_result, "field 'llNoResult'");
    target.llNoResult = finder.castView(view, R.id.ll_no_result, "field 'llNoResult'");
    // tv_cancel has no field of its own, so the found view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvSearchResult = null;
    target.mEditText = null;
    target.llNoResult = null;
  }
}
