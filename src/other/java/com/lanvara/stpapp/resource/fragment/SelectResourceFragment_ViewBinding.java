/*
 * Fills SelectResourceFragment's recycleView with the RecyclerView found by id in the root view,
 * throwing if it is absent or of another type. unbind nulls the field, and a second unbind throws.
 */
package com.lanvara.stpapp.resource.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class SelectResourceFragment_ViewBinding implements Unbinder {
  private SelectResourceFragment target;

  @UiThread
  public SelectResourceFragment_ViewBinding(SelectResourceFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectResourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets a repeated unbind hit the check above.
    this.target = null;

    target.recycleView = null;
  }
}
