/*
 * Connects ConflictListActivity's annotated fields and click handler to the views in its layout,
 * and undoes that in unbind. The constructor looks up the header and the RecyclerView by id and
 * fails if either is missing. It then attaches a debounced listener to the back view that forwards
 * clicks to onClick. unbind may be called only once.
 */
package com.lanvara.stpapp.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class ConflictListActivity_ViewBinding implements Unbinder {
  private ConflictListActivity target;

  private View view2131230798;

  public ConflictListActivity_ViewBinding(ConflictListActivity target) {
    // With no source view given, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConflictListActivity_ViewBinding(final ConflictListActivity target, View source) {
    this.target = target;

    View view;
    target.mConflictHead = Utils.findRequiredViewAsType(source, R.id.conflict_head, "field 'mConflictHead'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so that unbind can remove its listener.
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConflictListActivity target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConflictHead = null;
    target.mRecycleView = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
