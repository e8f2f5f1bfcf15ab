/*
 * Fills IconGridViewHolder's grid, title and all fields from a row view by id, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws at bind time if an id is missing or has the
 * wrong class, naming the quoted field in its message.
 */
package com.lanvara.stpapp.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class HomePageCentersAdapter$IconGridViewHolder_ViewBinding implements Unbinder {
  private HomePageCentersAdapter.IconGridViewHolder target;

  @UiThread
  public HomePageCentersAdapter$IconGridViewHolder_ViewBinding(
      HomePageCentersAdapter.IconGridViewHolder target, View source) {
    this.target = target;

    target.iconGrid = Utils.findRequiredViewAsType(source, R.id.icon_grid, "field 'iconGrid'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageCentersAdapter.IconGridViewHolder target = this.target;
    // target is nulled below on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconGrid = null;
    target.tvTitle = null;
    target.tvAll = null;
  }
}
