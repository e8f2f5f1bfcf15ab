/*
 * Assigns PicBookHolder's container, thumbnail, book name and author fields from the views found
 * under source, and clears them in unbind. bind resolves each id with findRequiredView, then
 * castView converts it to the field's declared type. The lookups run in field order, so the first
 * failing id stops binding and leaves the later fields unset.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

/**
 * Binds PicBookHolder's views. Each lookup throws if the id is missing from the layout or the view
 * has another type.
 */
public class PicBookHolder$$ViewBinder<T extends PicBookHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.iv_book_thumb, "field 'ivBookThumb'");
        target.ivBookThumb = finder.castView(view, R.id.iv_book_thumb, "field 'ivBookThumb'");
        view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
        target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    }

    /**
     * Sets to null exactly the four fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.llContainer = null;
        target.ivBookThumb = null;
        target.tvBookName = null;
        target.tvAuthor = null;
    }
}
