/*
 * Fills ResourceViewHolder's image field from a source view and clears it on unbind, so the holder
 * no longer references the view.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class ResourceViewHolder_ViewBinding implements Unbinder {
  private ResourceViewHolder target;

  public ResourceViewHolder_ViewBinding(ResourceViewHolder target, View source) {
    this.target = target;

    // Fails naming ivResource if the view is missing or is not an ImageView.
    target.ivResource = Utils.findRequiredViewAsType(source, R.id.iv_resource, "field 'ivResource'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResourceViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResource = null;
  }
}
