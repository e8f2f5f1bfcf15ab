/*
 * Binds the message-center screen's views into a MsgCenterActivity. bind looks up each required
 * view by id from the given source, casts it to the field's declared type and stores it on the
 * target. For the back, right title, select-all and delete views it also attaches a debouncing
 * click listener that forwards to the target's onViewClick, which switches on the view id. unbind
 * then clears the same twelve view fields so the target no longer holds them.
 */
package com.lanvara.stpapp.msgcenter.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.view.RefreshLayout;

public class MsgCenterActivity$$ViewBinder<T extends MsgCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so binding stops on the first id the source lacks. The
   * quoted description names the field, and the method where there is one, for that failure
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each block reassigns it before casting and, where needed, attaching a
    // listener, so each listener lands on the view just looked up.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = finder.<ImageView>castView(view, R.id.btn_back, "field 'mIvBack'");
    // The debouncing listener ignores further clicks until its posted re-enable has run, so a
    // quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_bg, "field 'mRlTitleBg'");
    target.mRlTitleBg = finder.<RelativeLayout>castView(view, R.id.rl_title_bg, "field 'mRlTitleBg'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClick'");
    target.mBtnRight = finder.<TextView>castView(view, R.id.btn_right, "field 'mBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClick'");
    target.mTvSelect = finder.<CheckBox>castView(view, R.id.tv_select, "field 'mTvSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_empty, "field 'mMsgEmptyLayout'");
    target.mMsgEmptyLayout = finder.<LinearLayout>castView(view, R.id.msg_empty, "field 'mMsgEmptyLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeView'");
    target.mSwipeView = finder.<RefreshLayout>castView(view, R.id.swipe, "field 'mSwipeView'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'rootContainer'");
    target.rootContainer = finder.<FrameLayout>castView(view, R.id.ll_root_container, "field 'rootContainer'");
    // The divider line is stored as a plain View, so unlike the other fields it needs no cast.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.layout_delete_msg, "field 'mLayoutDelete' and method 'onViewClick'");
    target.mLayoutDelete = finder.<TextView>castView(view, R.id.layout_delete_msg, "field 'mLayoutDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editModeViewMas, "field 'editModeView'");
    target.editModeView = finder.<RelativeLayout>castView(view, R.id.editModeViewMas, "field 'editModeView'");
  }

  /**
   * Nulls every field that bind assigned; click listeners already set on the views are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mRlTitleBg = null;
    target.mBtnRight = null;
    target.title = null;
    target.mTvSelect = null;
    target.mMsgEmptyLayout = null;
    target.mListView = null;
    target.mSwipeView = null;
    target.rootContainer = null;
    target.mLine = null;
    target.mLayoutDelete = null;
    target.editModeView = null;
  }
}
