/*
 * Connects PicBookHolder's four view fields to their views in a row and disconnects them again.
 * The constructor looks up each id in the source view and assigns the result to the matching field
 * of the target. unbind clears its own target reference and nulls the fields, and works only once
 * per binding.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class PicBookHolder_ViewBinding implements Unbinder {
  private PicBookHolder target;

  public PicBookHolder_ViewBinding(PicBookHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class, and names
    // the field in its message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivBookThumb = Utils.findRequiredViewAsType(source, R.id.iv_book_thumb, "field 'ivBookThumb'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    PicBookHolder target = this.target;
    // A second unbind throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivBookThumb = null;
    target.tvBookName = null;
    target.tvAuthor = null;
  }
}
