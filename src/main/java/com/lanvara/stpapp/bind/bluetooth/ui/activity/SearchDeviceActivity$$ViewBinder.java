/*
 * Fills the three view fields of SearchDeviceActivity from its layout, and each lookup throws when
 * an id is missing. It also sets debounced click handlers on three views. unbind resets only those
 * fields and leaves the listeners on the views.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * Wires the search state, the device list and the buttons; back, search-again and next all call
 * onViewClick.
 */
public class SearchDeviceActivity$$ViewBinder<T extends com.lanvara.stpapp.bind.bluetooth.ui.activity.SearchDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_state, "field 'tvSearchState'");
    // castView checks the found view against the field's type, so a layout that turns
    // tv_search_state into another widget fails here rather than at first use.
    target.tvSearchState = finder.<TextView>castView(view, R.id.tv_search_state, "field 'tvSearchState'");
    view = finder.findRequiredView(source, R.id.rv_devices, "field 'rvDevices'");
    target.rvDevices = finder.<RecyclerView>castView(view, R.id.rv_devices, "field 'rvDevices'");
    // One lookup serves both the btnResearch field and its click listener, since the same view is
    // used for both.
    view = finder.findRequiredView(source, R.id.btn_research, "field 'btnResearch' and method 'onViewClick'");
    target.btnResearch = finder.<Button>castView(view, R.id.btn_research, "field 'btnResearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; any use of them after
    // unbind meets null.
    target.tvSearchState = null;
    target.rvDevices = null;
    target.btnResearch = null;
  }
}
