/*
 * Connects a HomePageActivity's layout views to its fields and click handler. bind looks up each
 * listed view by id in source and casts it into the matching target field. It also gives the
 * avatar image and the search button debounced click listeners that forward to onViewClick. unbind
 * later clears the same six fields.
 */
package com.lanvara.stpapp.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted description in its message, when the id is absent
    // from source, so every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.fl_center, "field 'flCenter'");
    target.flCenter = finder.castView(view, R.id.fl_center, "field 'flCenter'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'llRootContainer'");
    target.llRootContainer = finder.castView(view, R.id.ll_root_container, "field 'llRootContainer'");
    view = finder.findRequiredView(source, R.id.tabview_homepage, "field 'tabHomepage'");
    target.tabHomepage = finder.castView(view, R.id.tabview_homepage, "field 'tabHomepage'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.iv_figure, "field 'ivFigure' and method 'onViewClick'");
    target.ivFigure = finder.castView(view, R.id.iv_figure, "field 'ivFigure'");
    // The ButterKnife debouncing listener collapses rapid repeated clicks, so each burst reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.flCenter = null;
    target.llRootContainer = null;
    target.tabHomepage = null;
    target.llTop = null;
    target.tvNickname = null;
    target.ivFigure = null;
  }
}
