/*
 * Wires FollowReadViewHolder to its layout: it finds the word name, pronounce button and score
 * views by id, failing if any is missing, and routes pronounce button clicks to onViewClick.
 * unbind clears the three fields, while the click listener stays attached to the view.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class FollowReadViewHolder$$ViewBinder<T extends com.lanvara.stpapp.study.adapter.FollowReadViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWordName, "field 'tvWordName'");
    target.tvWordName = finder.castView(view, R.id.tvWordName, "field 'tvWordName'");
    view = finder.findRequiredView(source, R.id.btn_pronounce, "field 'btnPronounce' and method 'onViewClick'");
    target.btnPronounce = finder.castView(view, R.id.btn_pronounce, "field 'btnPronounce'");
    // Clicks pass through DebouncingOnClickListener, which drops further clicks that arrive before
    // it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
  }

  @Override
  public void unbind(T target) {
    target.tvWordName = null;
    target.btnPronounce = null;
    target.tvScore = null;
  }
}
