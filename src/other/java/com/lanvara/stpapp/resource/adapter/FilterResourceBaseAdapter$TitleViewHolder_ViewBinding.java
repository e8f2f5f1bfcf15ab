/*
 * Fills TitleViewHolder.tvTitle from the tv_title view inside the item view and clears it again in
 * unbind. The target reference is dropped on the first unbind, so any later unbind throws
 * IllegalStateException rather than clearing twice.
 */
package com.lanvara.stpapp.resource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class FilterResourceBaseAdapter$TitleViewHolder_ViewBinding implements Unbinder {
	private FilterResourceBaseAdapter.TitleViewHolder target;

	public FilterResourceBaseAdapter$TitleViewHolder_ViewBinding(
			FilterResourceBaseAdapter.TitleViewHolder target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		FilterResourceBaseAdapter.TitleViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
	}
}
