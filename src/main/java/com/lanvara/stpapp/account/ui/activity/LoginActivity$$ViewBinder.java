/*
 * Binds LoginActivity's views to its fields and click handling. bind looks up each id in the
 * source, stores the view in the matching field and, for four ids, attaches a listener that
 * forwards the tap to onViewClick; unbind nulls the five fields again.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so the
        // layout must contain every id bound here; castView then converts the found view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
        target.mPwd = finder.castView(view, R.id.pwd, "field 'mPwd'");
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'butnForgetPwd' and method 'onViewClick'");
        target.butnForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'butnForgetPwd'");
        // Each clickable view gets its own debouncing listener, and all of them call the same
        // onViewClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'butnLogin' and method 'onViewClick'");
        target.butnLogin = finder.castView(view, R.id.btn_login, "field 'butnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_root_container, "field 'rootContainer' and method 'onViewClick'");
        target.rootContainer = finder.castView(view, R.id.ll_root_container, "field 'rootContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The register link has no field, only a click listener, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only the activity's references are nulled; the click listeners set in bind stay on the
     * views.
     */
    @Override public void unbind(T target) {
        target.mPhone = null;
        target.mPwd = null;
        target.butnForgetPwd = null;
        target.butnLogin = null;
        target.rootContainer = null;
    }
}
