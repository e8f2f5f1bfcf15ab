/*
 * Looks up the required web view by id in the source and stores it in the target's field. Unbind
 * clears that field again.
 */
package com.lanvara.stpapp.web;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

/**
 * Binds the page view of MyWebViewActivity.
 */
public class MyWebViewActivity$$ViewBinder<T extends MyWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        // MyWebViewActivity null-checks mWebView in its back and destroy handlers.
        target.mWebView = null;
    }
}
