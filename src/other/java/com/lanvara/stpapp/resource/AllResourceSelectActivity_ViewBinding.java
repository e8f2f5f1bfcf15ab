/*
 * Connects AllResourceSelectActivity's annotated view fields and its back-button handler to views
 * found under a root view, and undoes both in unbind.
 */
package com.lanvara.stpapp.resource;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class AllResourceSelectActivity_ViewBinding implements Unbinder {
	private AllResourceSelectActivity target;

	private View view7f080115;

	public AllResourceSelectActivity_ViewBinding(AllResourceSelectActivity target) {
		// Without an explicit root, the window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	public AllResourceSelectActivity_ViewBinding(final AllResourceSelectActivity target, View source) {
		this.target = target;

		View view;
		target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
		target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// The quoted text names the field or method in the failure message if the view is not in
		// the layout.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
		view7f080115 = view;
		// The debouncing listener filters out rapid repeat clicks before they reach onViewClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AllResourceSelectActivity target = this.target;
		// A second unbind throws, because the first one drops the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.flList = null;
		target.emptyLayout = null;
		target.errorMsg = null;
		target.tvTitle = null;

		// Removing the listener keeps the back view from holding a reference to the activity after
		// unbinding.
		view7f080115.setOnClickListener(null);
		view7f080115 = null;
	}
}
