/*
 * Connects PicbookFragment's two view fields to the inflated layout and clears them again: bind
 * looks up the recycler view and swipe-refresh layout by id, and unbind sets both back to null.
 */
package com.lanvara.stpapp.home.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class PicbookFragment$$ViewBinder<T extends PicbookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error and names the quoted field in its message,
    // and castView reports the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_layout_home_centers, "field 'mSwipRefreshLayout'");
    target.mSwipRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout_home_centers, "field 'mSwipRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.mSwipRefreshLayout = null;
  }
}
