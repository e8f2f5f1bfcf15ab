/*
 * Wires the activity's @Bind fields and its @OnClick handler. Binding fails as soon as either view
 * is missing. unbind nulls both fields but does not remove the click listener from the button.
 */
package com.lanvara.stpapp.member.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * Binds the member list and the invite button; the button's clicks go to onViewClick.
 */
public class MemberManagerActivity$$ViewBinder<T extends MemberManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_member, "field 'rvMember'");
        target.rvMember = finder.castView(view, R.id.rv_member, "field 'rvMember'");
        // A single lookup serves both the field and the click listener, which is why the error
        // message names both.
        view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClick'");
        target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'");
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvMember = null;
        target.btnInvite = null;
    }
}
