/*
 * Binds PicBookListActivity's RecyclerView and back button from the layout and forwards
 * back-button clicks to onViewClick. unbind clears both fields, removes that listener, and throws
 * if it is called a second time.
 */
package com.lanvara.stpapp.picbook;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class PicBookListActivity_ViewBinding implements Unbinder {
  private PicBookListActivity target;

  private View view2131230995;

  @UiThread
  public PicBookListActivity_ViewBinding(PicBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicBookListActivity_ViewBinding(final PicBookListActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView needs no listener, so only the back view is kept, in view2131230995, for
    // unbind.
    target.rvPicBookList = Utils.findRequiredViewAsType(source, R.id.rvPicBookList, "field 'rvPicBookList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131230995 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps requests finish only
    // once.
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
    PicBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicBookList = null;
    target.ivBack = null;

    // The listener is removed through the kept reference because the activity field was already
    // cleared.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
