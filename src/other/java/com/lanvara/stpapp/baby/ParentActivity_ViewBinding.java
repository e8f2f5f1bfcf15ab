/*
 * Connects ParentActivity to its layout. It looks up tvPhone and the five clickable views, sends
 * each click to onViewClick, and undoes all of it in unbind. The constructor must run before
 * tvPhone is used, and unbind may be called only once.
 */
package com.lanvara.stpapp.baby;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class ParentActivity_ViewBinding implements Unbinder {
  private ParentActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f080115;

  private View view7f08027f;

  private View view7f08027e;

  private View view7f08027b;

  private View view7f08027c;

  public ParentActivity_ViewBinding(ParentActivity target) {
    // Without a source view, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ParentActivity_ViewBinding(final ParentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an exception naming the field or method
    // when the id is missing from the layout, so a layout change shows up here.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f080115 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_phone, "method 'onViewClick'");
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_passwd, "method 'onViewClick'");
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logoff, "method 'onViewClick'");
    view7f08027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'");
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParentActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f08027b.setOnClickListener(null);
    view7f08027b = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
  }
}
