/*
 * Connects the picture book detail layout to the fields and click handler of its activity. bind
 * looks up each view id in the source, requires it to exist, casts it into the matching field and,
 * for the back and right buttons, sets a listener that forwards to onViewClick. unbind clears the
 * same twelve fields, so bind must have run first for those fields to hold views.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.RoundImageView;

public class PictureBookDetailActivity$$ViewBinder<T extends com.lanvara.stpapp.picturebook.ui.PictureBookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener collapses rapid repeated taps into a single onViewClick call, and it
    // is attached here because view still refers to the back button until the next lookup
    // reassigns it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_bg, "field 'mRlTitleBg'");
    target.mRlTitleBg = finder.castView(view, R.id.rl_title_bg, "field 'mRlTitleBg'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClick'");
    target.mBtnRight = finder.castView(view, R.id.btn_right, "field 'mBtnRight'");
    // Both buttons share onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.desc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.img_riv, "field 'mImgRiv'");
    target.mImgRiv = finder.castView(view, R.id.img_riv, "field 'mImgRiv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.isbn_tv, "field 'mIsbnTv'");
    target.mIsbnTv = finder.castView(view, R.id.isbn_tv, "field 'mIsbnTv'");
    view = finder.findRequiredView(source, R.id.isbn, "field 'mIsbn'");
    target.mIsbn = finder.castView(view, R.id.isbn, "field 'mIsbn'");
    view = finder.findRequiredView(source, R.id.author_tv, "field 'mAuthorTv'");
    target.mAuthorTv = finder.castView(view, R.id.author_tv, "field 'mAuthorTv'");
    view = finder.findRequiredView(source, R.id.publisher_tv, "field 'mPublisherTv'");
    target.mPublisherTv = finder.castView(view, R.id.publisher_tv, "field 'mPublisherTv'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'mDesTv'");
    target.mDesTv = finder.castView(view, R.id.des_tv, "field 'mDesTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set on the two buttons in bind stay
    // attached to those views.
    target.mIvBack = null;
    target.mRlTitleBg = null;
    target.mBtnRight = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mImgRiv = null;
    target.mTitleTv = null;
    target.mIsbnTv = null;
    target.mIsbn = null;
    target.mAuthorTv = null;
    target.mPublisherTv = null;
    target.mDesTv = null;
  }
}
