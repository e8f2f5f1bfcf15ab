/*
 * Binds the album detail screen's views by id onto the activity's fields and hands clicks on four
 * of them to the activity's onViewClick, where the clicked view's id picks the action. bind must
 * run after the layout is in place. Every lookup is required, so a missing id stops binding with
 * an error that names the quoted field or method. unbind clears the same nine fields that bind
 * sets.
 */
package com.lanvara.stpapp.picbook.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class PicbookAlbumDetailActivity$$ViewBinder<T extends PicbookAlbumDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView call converts the found view to the field's declared type, so a layout widget
    // of the wrong class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_album_desc, "field 'tvAlbumDesc'");
    target.tvAlbumDesc = finder.castView(view, R.id.tv_album_desc, "field 'tvAlbumDesc'");
    view = finder.findRequiredView(source, R.id.rv_picbook_list, "field 'rvPicbookList'");
    target.rvPicbookList = finder.castView(view, R.id.rv_picbook_list, "field 'rvPicbookList'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.ll_album_list, "field 'llAlbumList'");
    target.llAlbumList = finder.castView(view, R.id.ll_album_list, "field 'llAlbumList'");
    view = finder.findRequiredView(source, R.id.ll_album_detail, "field 'llAlbumDetail'");
    target.llAlbumDetail = finder.castView(view, R.id.ll_album_detail, "field 'llAlbumDetail'");
    view = finder.findRequiredView(source, R.id.tv_album_list, "field 'tvAlbumList' and method 'onViewClick'");
    target.tvAlbumList = finder.castView(view, R.id.tv_album_list, "field 'tvAlbumList'");
    // The same debouncing listener is set on all four clickable views. Each one passes the raw
    // view on, so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album_detail, "field 'tvAlbumDetail' and method 'onViewClick'");
    target.tvAlbumDetail = finder.castView(view, R.id.tv_album_detail, "field 'tvAlbumDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back and upload buttons are looked up only for their clicks and are never stored, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvAlbumDesc = null;
    target.rvPicbookList = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.llAlbumList = null;
    target.llAlbumDetail = null;
    target.tvAlbumList = null;
    target.tvAlbumDetail = null;
  }
}
