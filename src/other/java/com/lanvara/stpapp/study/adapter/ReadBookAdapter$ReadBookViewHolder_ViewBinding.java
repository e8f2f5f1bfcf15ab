/*
 * Fills ReadBookViewHolder's cover image and name fields from a row view, and clears them on
 * unbind. unbind nulls its own target reference before clearing the fields, so a second call
 * throws IllegalStateException instead of touching the fields again.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class ReadBookAdapter$ReadBookViewHolder_ViewBinding implements Unbinder {
  private ReadBookAdapter.ReadBookViewHolder target;

  public ReadBookAdapter$ReadBookViewHolder_ViewBinding(ReadBookAdapter.ReadBookViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with these view types, or the lookup fails while the
    // holder is being built.
    target.ivBookFigure = Utils.findRequiredViewAsType(source, R.id.iv_book_figure, "field 'ivBookFigure'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadBookAdapter.ReadBookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookFigure = null;
    target.tvBookName = null;
  }
}
