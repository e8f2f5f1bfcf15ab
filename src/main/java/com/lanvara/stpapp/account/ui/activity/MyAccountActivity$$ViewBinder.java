/*
 * Connects MyAccountActivity's views to its fields and click handling. bind resolves seven ids
 * from the source: six settings rows are stored and given a listener that forwards every tap to
 * onViewClick, while the cache label is only stored. unbind nulls all seven fields.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * Generic over T, so subclasses of MyAccountActivity bind through the same code.
 */
public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the layout lacks the id; castView
        // converts the found view to the field's RelativeLayout or TextView type.
        view = finder.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClick'");
        target.llPersonal = finder.castView(view, R.id.ll_personal, "field 'llPersonal'");
        // All six row listeners call the same onViewClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClick'");
        target.llClearCache = finder.castView(view, R.id.ll_clear_cache, "field 'llClearCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_use, "field 'llUse' and method 'onViewClick'");
        target.llUse = finder.castView(view, R.id.ll_use, "field 'llUse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'onViewClick'");
        target.llAdvice = finder.castView(view, R.id.ll_advice, "field 'llAdvice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_about_app, "field 'llAboutApp' and method 'onViewClick'");
        target.llAboutApp = finder.castView(view, R.id.ll_about_app, "field 'llAboutApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'onViewClick'");
        target.llLoginOut = finder.castView(view, R.id.ll_login_out, "field 'llLoginOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // tv_cache is looked up without a listener, since the activity only writes the cache size
        // into it.
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
        target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    }

    /**
     * Listeners added in bind remain on the views; only the activity's references are cleared.
     */
    @Override public void unbind(T target) {
        target.llPersonal = null;
        target.llClearCache = null;
        target.llUse = null;
        target.llAdvice = null;
        target.llAboutApp = null;
        target.llLoginOut = null;
        target.tvCache = null;
    }
}
