/*
 * Fills LineViewHolder's divider field from a source view and clears it on unbind.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class LineViewHolder_ViewBinding implements Unbinder {
  private LineViewHolder target;

  public LineViewHolder_ViewBinding(LineViewHolder target, View source) {
    this.target = target;

    // Only presence is required here; no type check is done, since the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    LineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
  }
}
