/*
 * Binds BabyInfoActivity's views for ButterKnife: bind looks up each view in source, casts it into
 * the matching field of target, and gives seven clickable views a debouncing listener that
 * forwards to target.onViewClick. findRequiredView fails with the given description when an id is
 * absent, so the layout must contain every id used here. unbind nulls the seven view fields again.
 */
package com.lanvara.stpapp.baby.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class BabyInfoActivity$$ViewBinder<T extends com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup that also needs a click listener.
    View view;
    target.etNickname = finder.castView(finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'"), R.id.et_nickname, "field 'etNickname'");
    target.rlBabyCenter = finder.castView(finder.findRequiredView(source, R.id.rl_baby_center, "field 'rlBabyCenter'"), R.id.rl_baby_center, "field 'rlBabyCenter'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_boy, "field 'ivBoy' and method 'onViewClick'");
    target.ivBoy = finder.castView(view, R.id.iv_boy, "field 'ivBoy'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still pending, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_girl, "field 'ivGirl' and method 'onViewClick'");
    target.ivGirl = finder.castView(view, R.id.iv_girl, "field 'ivGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClick'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The back, parent and finish buttons are looked up only to attach the listener; no field
    // holds them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_parent, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind are not removed.
    target.etNickname = null;
    target.rlBabyCenter = null;
    target.tvTitle = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.tvBirthday = null;
    target.ivAvatar = null;
  }
}
