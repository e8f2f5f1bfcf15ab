/*
 * Connects HomePageActivity to the views of its layout: the constructor looks up nine views by id,
 * stores them in the activity's fields, and gives the six tab icons and titles click listeners
 * that forward to the activity's onClick. It also keeps its own references to those six views so
 * that unbind can remove their listeners after clearing the activity's fields. unbind may be
 * called only once.
 */
package com.lanvara.stpapp.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private HomePageActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners after the activity's
   * fields are nulled.
   */
  private View bookIconView;

  private View bookTitleView;

  private View deviceIconView;

  private View deviceTitleView;

  private View studyIconView;

  private View studyTitleView;

  /**
   * Searches the activity's whole window by starting from its decor view.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the field in the message.
    target.flCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'flCenter'", FrameLayout.class);
    target.llRootContainer = Utils.findRequiredViewAsType(source, R.id.ll_root_container, "field 'llRootContainer'", LinearLayout.class);
    target.tabViewLayout = Utils.findRequiredViewAsType(source, R.id.tab_view_layout, "field 'tabViewLayout'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.book_fragment_icon, "field 'bookIcon' and method 'onClick'");
    target.bookIcon = Utils.castView(view, R.id.book_fragment_icon, "field 'bookIcon'", ImageView.class);
    bookIconView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_fragment_title, "field 'bookTitle' and method 'onClick'");
    target.bookTitle = Utils.castView(view, R.id.book_fragment_title, "field 'bookTitle'", TextView.class);
    bookTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_fragment_icon, "field 'deviceIcon' and method 'onClick'");
    target.deviceIcon = Utils.castView(view, R.id.device_fragment_icon, "field 'deviceIcon'", ImageView.class);
    deviceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_fragment_title, "field 'deviceTitle' and method 'onClick'");
    target.deviceTitle = Utils.castView(view, R.id.device_fragment_title, "field 'deviceTitle'", TextView.class);
    deviceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_fragment_icon, "field 'studyIcon' and method 'onClick'");
    target.studyIcon = Utils.castView(view, R.id.study_fragment_icon, "field 'studyIcon'", ImageView.class);
    studyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_fragment_title, "field 'studyTitle' and method 'onClick'");
    target.studyTitle = Utils.castView(view, R.id.study_fragment_title, "field 'studyTitle'", TextView.class);
    studyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // A second call throws, since target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCenter = null;
    target.llRootContainer = null;
    target.tabViewLayout = null;
    target.bookIcon = null;
    target.bookTitle = null;
    target.deviceIcon = null;
    target.deviceTitle = null;
    target.studyIcon = null;
    target.studyTitle = null;

    // Removing the listeners drops their references to the activity, whose target field they
    // capture.
    bookIconView.setOnClickListener(null);
    bookIconView = null;
    bookTitleView.setOnClickListener(null);
    bookTitleView = null;
    deviceIconView.setOnClickListener(null);
    deviceIconView = null;
    deviceTitleView.setOnClickListener(null);
    deviceTitleView = null;
    studyIconView.setOnClickListener(null);
    studyIconView = null;
    studyTitleView.setOnClickListener(null);
    studyTitleView = null;
  }
}
