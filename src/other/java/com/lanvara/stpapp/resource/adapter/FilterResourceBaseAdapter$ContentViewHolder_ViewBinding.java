/*
 * Fills ContentViewHolder.tvContent from the tv_content view inside the item view and clears it
 * again in unbind. The target reference is dropped on the first unbind, so any later unbind throws
 * IllegalStateException rather than clearing twice.
 */
package com.lanvara.stpapp.resource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class FilterResourceBaseAdapter$ContentViewHolder_ViewBinding implements Unbinder {
	private FilterResourceBaseAdapter.ContentViewHolder target;

	public FilterResourceBaseAdapter$ContentViewHolder_ViewBinding(
			FilterResourceBaseAdapter.ContentViewHolder target, View source) {
		this.target = target;

		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
	}

	@Override
	public void unbind() {
		FilterResourceBaseAdapter.ContentViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvContent = null;
	}
}
