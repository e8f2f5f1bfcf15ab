/*
 * Connects EditBabyInfoActivity's layout to its fields and to its click handler. bind looks up
 * each view by resource id in the given source and casts it into the matching activity field. For
 * six of the ids it also installs a click listener that forwards to the activity's onViewClick.
 * unbind nulls every field that bind assigned, so the activity stops holding view references. bind
 * has to run before any of those fields is read.
 */
package com.lanvara.stpapp.baby.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * The type parameter lets one binder serve subclasses of the activity, since it only writes fields
 * and calls a method declared on EditBabyInfoActivity.
 */
public class EditBabyInfoActivity$$ViewBinder<T extends EditBabyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout.
    // castView throws the same way when the view is not of the field's type. Either way, a layout
    // mismatch shows up at bind time rather than as a null later on.
    view = finder.findRequiredView(source, R.id.baby_name, "field 'mBabyName'");
    target.mBabyName = finder.castView(view, R.id.baby_name, "field 'mBabyName'");
    view = finder.findRequiredView(source, R.id.baby_en_name_tv, "field 'mBabyEnNameTv'");
    target.mBabyEnNameTv = finder.castView(view, R.id.baby_en_name_tv, "field 'mBabyEnNameTv'");
    view = finder.findRequiredView(source, R.id.learn_english_rb, "field 'mLearnEnglishRb'");
    target.mLearnEnglishRb = finder.castView(view, R.id.learn_english_rb, "field 'mLearnEnglishRb'");
    view = finder.findRequiredView(source, R.id.no_learn_english_Rb, "field 'mNoLearnEnglishRb'");
    target.mNoLearnEnglishRb = finder.castView(view, R.id.no_learn_english_Rb, "field 'mNoLearnEnglishRb'");
    // This id both fills a field and gets a click listener, which is why its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.baby_region_tv, "field 'mBabyRegionTv' and method 'onViewClick'");
    target.mBabyRegionTv = finder.castView(view, R.id.baby_region_tv, "field 'mBabyRegionTv'");
    // The debouncing listener ignores clicks that arrive before the main thread has run again
    // after the first one. A fast double tap therefore reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each listener passes the clicked view on, and onViewClick picks the action by that
        // view's id.
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.english_status_rg, "field 'mEnglishStatusRb'");
    target.mEnglishStatusRb = finder.castView(view, R.id.english_status_rg, "field 'mEnglishStatusRb'");
    view = finder.findRequiredView(source, R.id.baby_birthday, "field 'mBabyBirthday' and method 'onViewClick'");
    target.mBabyBirthday = finder.castView(view, R.id.baby_birthday, "field 'mBabyBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_advice, "field 'tvAdvice'");
    target.tvAdvice = finder.castView(view, R.id.tv_advice, "field 'tvAdvice'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClick'");
    target.mBtnFinish = finder.castView(view, R.id.btn_finish, "field 'mBtnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_baby_avatar, "field 'mBabyAvatar' and method 'onViewClick'");
    target.mBabyAvatar = finder.castView(view, R.id.iv_baby_avatar, "field 'mBabyAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_baby_bg, "field 'mRlBabyBg'");
    target.mRlBabyBg = finder.castView(view, R.id.rl_baby_bg, "field 'mRlBabyBg'");
    view = finder.findRequiredView(source, R.id.rad_boy, "field 'mRadioBoy'");
    target.mRadioBoy = finder.castView(view, R.id.rad_boy, "field 'mRadioBoy'");
    view = finder.findRequiredView(source, R.id.rad_girl, "field 'mRadioGirl'");
    target.mRadioGirl = finder.castView(view, R.id.rad_girl, "field 'mRadioGirl'");
    view = finder.findRequiredView(source, R.id.id_radio_group_gender, "field 'mRadioGroupGender'");
    target.mRadioGroupGender = finder.castView(view, R.id.id_radio_group_gender, "field 'mRadioGroupGender'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClick'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // tv_update_avatar is only a click source with no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_update_avatar, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBabyName = null;
    target.mBabyEnNameTv = null;
    target.mLearnEnglishRb = null;
    target.mNoLearnEnglishRb = null;
    target.mBabyRegionTv = null;
    target.mEnglishStatusRb = null;
    target.mBabyBirthday = null;
    target.tvAdvice = null;
    target.mBtnFinish = null;
    target.mBabyAvatar = null;
    target.mRlBabyBg = null;
    target.mRadioBoy = null;
    target.mRadioGirl = null;
    target.mRadioGroupGender = null;
    target.mBtnDelete = null;
  }
}
