/*
 * Connects a ReadBookViewHolder's cover image and title fields to their views by id, and nulls
 * both in unbind. bind fills ivBookFigure before tvBookName, so a failure on the cover id leaves
 * the title unset as well.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

/**
 * Binds ReadBookViewHolder's two views. Each lookup throws if the id is missing or the view has
 * another type.
 */
public class ReadBookAdapter$ReadBookViewHolder$$ViewBinder<T extends ReadBookAdapter.ReadBookViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_book_figure, "field 'ivBookFigure'");
        target.ivBookFigure = finder.castView(view, R.id.iv_book_figure, "field 'ivBookFigure'");
        view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
        target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
    }

    @Override
    public void unbind(T target) {
        target.ivBookFigure = null;
        target.tvBookName = null;
    }
}
