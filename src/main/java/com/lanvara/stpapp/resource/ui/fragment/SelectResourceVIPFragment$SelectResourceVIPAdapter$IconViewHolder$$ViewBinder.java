/*
 * Generated binder for one VIP grid cell: on bind it finds the cover image, tag image, title text
 * and count text in the inflated cell by id and assigns them to the holder's fields, failing with
 * the quoted field name if an id is missing. On unbind it nulls all four fields again, so the
 * holder keeps no reference to the cell's views.
 */
package com.lanvara.stpapp.resource.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class SelectResourceVIPFragment$SelectResourceVIPAdapter$IconViewHolder$$ViewBinder<T extends com.lanvara.stpapp.resource.ui.fragment.SelectResourceVIPFragment.SelectResourceVIPAdapter.IconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_iv, "field 'imgIv'");
    target.imgIv = finder.castView(view, R.id.img_iv, "field 'imgIv'");
    view = finder.findRequiredView(source, R.id.tag_iv, "field 'tagIv'");
    target.tagIv = finder.castView(view, R.id.tag_iv, "field 'tagIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_tv, "field 'countTv'");
  }

  @Override
  public void unbind(T target) {
    target.imgIv = null;
    target.tagIv = null;
    target.nameTv = null;
    target.countTv = null;
  }
}
