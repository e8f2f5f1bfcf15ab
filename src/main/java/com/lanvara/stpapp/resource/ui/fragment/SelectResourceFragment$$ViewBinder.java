/*
 * Generated binder that assigns the view with id recycle_view to the fragment's recycleView field
 * on bind, failing with the quoted field description if the layout lacks that id, and nulls the
 * field again on unbind.
 */
package com.lanvara.stpapp.resource.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class SelectResourceFragment$$ViewBinder<T extends com.lanvara.stpapp.resource.ui.fragment.SelectResourceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
  }
}
