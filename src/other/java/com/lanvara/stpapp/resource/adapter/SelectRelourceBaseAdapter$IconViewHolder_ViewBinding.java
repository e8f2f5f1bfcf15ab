/*
 * Fills an IconViewHolder's four view fields by looking up their ids in the row view. The lookup
 * throws if any view is absent or of another type. unbind nulls those fields again.
 */
package com.lanvara.stpapp.resource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class SelectRelourceBaseAdapter$IconViewHolder_ViewBinding implements Unbinder {
  private SelectRelourceBaseAdapter.IconViewHolder target;

  @UiThread
  public SelectRelourceBaseAdapter$IconViewHolder_ViewBinding(SelectRelourceBaseAdapter.IconViewHolder target,
      View source) {
    this.target = target;

    // The description strings name the field in the exception thrown when a lookup fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRelourceBaseAdapter.IconViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.rl_root = null;
  }
}
