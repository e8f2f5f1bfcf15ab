/*
 * Connects PlayPageActivity to its layout. bind looks up each required view in the source, casts
 * it to the field's type and stores it in the activity's fields. It also wires nine views to call
 * onViewClick through debounced click listeners. unbind clears the fifteen view fields so the
 * activity no longer holds the views. bind must run after the layout is set and before any field
 * is read.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.view.DrawableTextView;

/**
 * The type parameter lets one binder serve PlayPageActivity and its subclasses; fields are written
 * directly, so they cannot be private in the activity.
 */
public class PlayPageActivity$$ViewBinder<T extends PlayPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One shared local is reused, so a single lookup both fills the field and receives the
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClick'");
    target.mBack = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // the main thread has run again, so a double tap does not call onViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // castView checks the found view against the field's declared type, so changing a widget's
    // class in the layout must be matched by the field type.
    target.mIvCdinner = finder.castView(finder.findRequiredView(source, R.id.iv_cdinner, "field 'mIvCdinner'"), R.id.iv_cdinner, "field 'mIvCdinner'");
    target.mFlPlaypageBg = finder.findRequiredView(source, R.id.fl_playpage_bg, "field 'mFlPlaypageBg'");
    target.mFaceBg = finder.castView(finder.findRequiredView(source, R.id.face_bg, "field 'mFaceBg'"), R.id.face_bg, "field 'mFaceBg'");
    target.mFaceIv = finder.castView(finder.findRequiredView(source, R.id.face_iv, "field 'mFaceIv'"), R.id.face_iv, "field 'mFaceIv'");
    view = finder.findRequiredView(source, R.id.play_previous, "field 'mPlayPreIv' and method 'onViewClick'");
    target.mPlayPreIv = finder.castView(view, R.id.play_previous, "field 'mPlayPreIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLoadingResIv = finder.castView(finder.findRequiredView(source, R.id.loading_res, "field 'mLoadingResIv'"), R.id.loading_res, "field 'mLoadingResIv'");
    view = finder.findRequiredView(source, R.id.play_res, "field 'mPlayResIv' and method 'onViewClick'");
    target.mPlayResIv = finder.castView(view, R.id.play_res, "field 'mPlayResIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_res, "field 'mStopResIv' and method 'onViewClick'");
    target.mStopResIv = finder.castView(view, R.id.stop_res, "field 'mStopResIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_next, "field 'mPlayNextIv' and method 'onViewClick'");
    target.mPlayNextIv = finder.castView(view, R.id.play_next, "field 'mPlayNextIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mResName = finder.castView(finder.findRequiredView(source, R.id.res_name, "field 'mResName'"), R.id.res_name, "field 'mResName'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'mResCategoryName' and method 'onViewClick'");
    target.mResCategoryName = finder.castView(view, R.id.category_name, "field 'mResCategoryName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mVolumeSeekBar = finder.castView(finder.findRequiredView(source, R.id.playpage_volume, "field 'mVolumeSeekBar'"), R.id.playpage_volume, "field 'mVolumeSeekBar'");
    view = finder.findRequiredView(source, R.id.ll_select_voice, "field 'mLlSelectVoice' and method 'onViewClick'");
    target.mLlSelectVoice = finder.castView(view, R.id.ll_select_voice, "field 'mLlSelectVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_hide_voice, "field 'mViewHideSelectVoice' and method 'onViewClick'");
    target.mViewHideSelectVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_voice has no field, only a click listener, so it reaches onViewClick, which opens the
    // voice panel.
    view = finder.findRequiredView(source, R.id.iv_voice, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mIvCdinner = null;
    target.mFlPlaypageBg = null;
    target.mFaceBg = null;
    target.mFaceIv = null;
    target.mPlayPreIv = null;
    target.mLoadingResIv = null;
    target.mPlayResIv = null;
    target.mStopResIv = null;
    target.mPlayNextIv = null;
    target.mResName = null;
    target.mResCategoryName = null;
    target.mVolumeSeekBar = null;
    target.mLlSelectVoice = null;
    target.mViewHideSelectVoice = null;
  }
}
