/*
 * Connects FollowReadMoreActivity's RecyclerView and back button to its layout, and undoes that in
 * unbind. The back view serves both as the ivBack field, cast to ImageView, and as the source of a
 * debounced click listener that forwards to onViewClick.
 */
package com.lanvara.stpapp.study;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class FollowReadMoreActivity_ViewBinding implements Unbinder {
  private FollowReadMoreActivity target;

  private View view2131230995;

  public FollowReadMoreActivity_ViewBinding(FollowReadMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowReadMoreActivity_ViewBinding(final FollowReadMoreActivity target, View source) {
    this.target = target;

    View view;
    target.rvFollowRead = Utils.findRequiredViewAsType(source, R.id.rv_follow_read, "field 'rvFollowRead'", RecyclerView.class);
    // A missing id fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach the click listener from the same view.
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowReadMoreActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFollowRead = null;
    target.ivBack = null;

    // Clearing the listener drops the view's reference back to the activity.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
