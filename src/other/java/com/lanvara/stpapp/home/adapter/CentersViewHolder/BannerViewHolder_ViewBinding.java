/*
 * Fills BannerViewHolder's pager field from a source view, and clears it again on unbind. The
 * lookup fails with an error naming the field when the view is missing or is not a
 * LoopViewPagerLayout.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.pageview.LoopViewPagerLayout;

public class BannerViewHolder_ViewBinding implements Unbinder {
  private BannerViewHolder target;

  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    target.loopViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.loop_view_pager, "field 'loopViewPagerLayout'", LoopViewPagerLayout.class);
  }

  @Override
  public void unbind() {
    BannerViewHolder target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loopViewPagerLayout = null;
  }
}
