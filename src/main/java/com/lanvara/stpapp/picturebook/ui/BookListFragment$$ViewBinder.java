/*
 * Connects BookListFragment's label row, list and refresh layout to views in its inflated layout
 * by id, and clears those fields again on unbind.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.view.RefreshLayout;

public class BookListFragment$$ViewBinder<T extends BookListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every id is required: findRequiredView throws, naming the quoted field, if the id is
        // absent, and castView returns the field's declared view type.
        View view;
        view = finder.findRequiredView(source, R.id.label_layout, "field 'mLabelLayout'");
        target.mLabelLayout = finder.castView(view, R.id.label_layout, "field 'mLabelLayout'");
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeView'");
        target.mSwipeView = finder.castView(view, R.id.swipe, "field 'mSwipeView'");
    }

    /**
     * Nulling the fields is what lets the fragment's network callbacks detect a destroyed view by
     * checking mLabelLayout or mSwipeView for null.
     */
    @Override
    public void unbind(T target) {
        target.mLabelLayout = null;
        target.mListView = null;
        target.mSwipeView = null;
    }
}
