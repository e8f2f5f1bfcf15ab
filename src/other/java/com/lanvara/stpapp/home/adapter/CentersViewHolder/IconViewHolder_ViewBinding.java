/*
 * Fills IconViewHolder's image and text fields from a source view and clears both on unbind. Each
 * lookup fails with an error naming its field when that view is missing or has the wrong type.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class IconViewHolder_ViewBinding implements Unbinder {
  private IconViewHolder target;

  public IconViewHolder_ViewBinding(IconViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IconViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
  }
}
