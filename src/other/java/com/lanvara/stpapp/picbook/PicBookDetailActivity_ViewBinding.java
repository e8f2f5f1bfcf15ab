/*
 * Wires PicBookDetailActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id in the given root and stores it in the activity field.
 * For each clickable view it also keeps its own reference and installs a listener that forwards to
 * onViewClick. unbind reverses this: it clears the activity fields and removes every listener it
 * installed, and it may be called only once per binding.
 */
package com.lanvara.stpapp.picbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class PicBookDetailActivity_ViewBinding implements Unbinder {
  private PicBookDetailActivity target;

  private View view2131230828;

  private View view2131230995;

  private View view2131231046;

  private View view2131231002;

  private View view2131230999;

  private View view2131231006;

  @UiThread
  public PicBookDetailActivity_ViewBinding(PicBookDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicBookDetailActivity_ViewBinding(final PicBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // view2131230995 keeps the back view so that unbind can still remove its listener after the
    // activity field is cleared.
    view2131230995 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so rapid taps call onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler are only looked up and type-checked; findRequiredViewAsType
    // fails if the view has a different class.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDesc = Utils.findRequiredViewAsType(source, R.id.tvBookDesc, "field 'tvBookDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_status, "field 'ivBookStatus' and method 'onViewClick'");
    target.ivBookStatus = Utils.castView(view, R.id.iv_book_status, "field 'ivBookStatus'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_book, "field 'llAddBook' and method 'onViewClick'");
    target.llAddBook = Utils.castView(view, R.id.ll_add_book, "field 'llAddBook'", LinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClick'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_fav has no activity field; only its listener is installed, and the view is kept in
    // view2131231006 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_fav, "method 'onViewClick'");
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicBookDetailActivity target = this.target;
    // A second call throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvBookDesc = null;
    target.btnUpload = null;
    target.ivBookStatus = null;
    target.tvAuthor = null;
    target.llAddBook = null;
    target.ivBuy = null;

    // Listeners are removed through the kept references, since the activity fields were just set
    // to null.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
  }
}
