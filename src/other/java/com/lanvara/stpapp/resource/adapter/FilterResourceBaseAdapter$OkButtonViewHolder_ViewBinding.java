/*
 * Fills OkButtonViewHolder.okButton from the btn_ok view inside the item view and clears it again
 * in unbind. The target reference is dropped on the first unbind, so any later unbind throws
 * IllegalStateException rather than clearing twice.
 */
package com.lanvara.stpapp.resource.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class FilterResourceBaseAdapter$OkButtonViewHolder_ViewBinding implements Unbinder {
	private FilterResourceBaseAdapter.OkButtonViewHolder target;

	public FilterResourceBaseAdapter$OkButtonViewHolder_ViewBinding(
			FilterResourceBaseAdapter.OkButtonViewHolder target, View source) {
		this.target = target;

		target.okButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okButton'", Button.class);
	}

	@Override
	public void unbind() {
		FilterResourceBaseAdapter.OkButtonViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.okButton = null;
	}
}
