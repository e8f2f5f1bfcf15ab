/*
 * Binds the views of PictureBookActivity's layout to its fields and wires up click handling,
 * acting as ButterKnife's ViewBinder for that activity. bind looks up each id in source through
 * the Finder, casts it to the field's type and stores it on the target. Five of the views also get
 * a debouncing listener that forwards to target.onViewClick, so one method dispatches on view id.
 * unbind clears the same eleven fields, so it must mirror bind whenever a field is added or
 * removed.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class PictureBookActivity$$ViewBinder<T extends PictureBookActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder hides whether source is an activity or a view. Every lookup here is required, so
     * the layout must contain all eleven ids.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent. The description names
        // both the field and the click method so the error points at the right member.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops rapid repeat taps, so onViewClick is not run twice for a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // Views that only need a field are found and cast in one expression and get no listener.
        target.mRlTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bg, "field 'mRlTitleBg'"), R.id.rl_title_bg, "field 'mRlTitleBg'");
        target.mBtnRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'mBtnRight'"), R.id.btn_right, "field 'mBtnRight'");
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.record_tv, "field 'mRecordTv' and method 'onViewClick'");
        target.mRecordTv = (TextView) finder.castView(view, R.id.record_tv, "field 'mRecordTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.scan_tv, "field 'mScanTv' and method 'onViewClick'");
        target.mScanTv = (TextView) finder.castView(view, R.id.scan_tv, "field 'mScanTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.book_list_tv, "field 'mBookListTv' and method 'onViewClick'");
        target.mBookListTv = (TextView) finder.castView(view, R.id.book_list_tv, "field 'mBookListTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mContentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'"), R.id.content_layout, "field 'mContentLayout'");
        view = (View) finder.findRequiredView(source, R.id.book_state_layout, "field 'mBookStateLayout' and method 'onViewClick'");
        // There is no cast here because the field is declared as a plain View.
        target.mBookStateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mStateIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.state_iv, "field 'mStateIv'"), R.id.state_iv, "field 'mStateIv'");
        target.mRootContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root_container, "field 'mRootContainer'"), R.id.ll_root_container, "field 'mRootContainer'");
    }

    /**
     * Nulling every bound reference lets the activity stop holding its views after unbinding. Each
     * field set in bind must be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mRlTitleBg = null;
        target.mBtnRight = null;
        target.mTitle = null;
        target.mRecordTv = null;
        target.mScanTv = null;
        target.mBookListTv = null;
        target.mContentLayout = null;
        target.mBookStateLayout = null;
        target.mStateIv = null;
        target.mRootContainer = null;
    }
}
