/*
 * Binds the required R.id.image view into the target's mContainer field, with the field name used
 * in the error if the view is missing. unbind clears that field.
 */
package com.lanvara.stpapp.bind.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class CropImageActivity$$ViewBinder<T extends CropImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.image, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
  }
}
