/*
 * Connects the detail screen's layout views to the fields of a PicBookDetailActivity and routes
 * clicks from four views to its single onViewClick handler. bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. The back, upload, buy and
 * favourite views also get a DebouncingOnClickListener. unbind later clears the nine stored
 * fields.
 */
package com.lanvara.stpapp.picbook.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class PicBookDetailActivity$$ViewBinder<T extends PicBookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a layout without one of these ids makes
    // binding fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener here passes the clicked
    // view to onViewClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
    view = finder.findRequiredView(source, R.id.tvBookDesc, "field 'tvBookDesc'");
    target.tvBookDesc = finder.castView(view, R.id.tvBookDesc, "field 'tvBookDesc'");
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClick'");
    target.btnUpload = finder.castView(view, R.id.btn_upload, "field 'btnUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_book_status, "field 'ivBookStatus'");
    target.ivBookStatus = finder.castView(view, R.id.iv_book_status, "field 'ivBookStatus'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.ll_add_book, "field 'llAddBook'");
    target.llAddBook = finder.castView(view, R.id.ll_add_book, "field 'llAddBook'");
    view = finder.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClick'");
    target.ivBuy = finder.castView(view, R.id.iv_buy, "field 'ivBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_fav is bound only for its click and never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_fav, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled here; the click listeners set in bind stay attached to
    // their views.
    target.ivBack = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvBookDesc = null;
    target.btnUpload = null;
    target.ivBookStatus = null;
    target.tvAuthor = null;
    target.llAddBook = null;
    target.ivBuy = null;
  }
}
