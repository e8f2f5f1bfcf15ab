/*
 * Connects a SettingUserActivity to its layout using ButterKnife. bind looks up each view by
 * resource id in source and stores eight of them in the target's package-private fields. It
 * attaches a DebouncingOnClickListener to nine of them, and every listener forwards to the single
 * target.onViewClick, which tells the rows apart by view id. The clear-cache, advice, logout,
 * about and back rows only get a listener and are never stored. unbind clears the eight stored
 * references and leaves the listeners on the views.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class SettingUserActivity$$ViewBinder<T extends SettingUserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field assignment and a listener, so
        // each listener is attached to the view found just before it.
        View view;
        // findRequiredView fails with the given description in its message when the id is not
        // present in source, so a layout without this row cannot be bound.
        view = finder.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onViewClick'");
        target.layoutAvatar = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap cannot open the avatar
        // dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_user_name, "field 'layoutName' and method 'onViewClick'");
        target.layoutName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_update_phone, "field 'layoutUpdatePhone' and method 'onViewClick'");
        target.layoutUpdatePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_update_pwd, "field 'layoutUpdatePwd' and method 'onViewClick'");
        target.layoutUpdatePwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // castView casts the found view to the field's declared type (CircleImageView for
        // mImAvatar, TextView for the three labels) and reports the id and description if the
        // layout holds a different type.
        target.mImAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mImAvatar'"), R.id.avatar, "field 'mImAvatar'");
        target.mName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'mName'"), R.id.user_name, "field 'mName'");
        target.mPhone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'mPhone'"), R.id.phone, "field 'mPhone'");
        target.tvCache = finder.castView(finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'"), R.id.tv_cache, "field 'tvCache'");
        // No field is assigned for this and the next four ids; only the click routing to
        // onViewClick is set up.
        view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_advice, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_login_out, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_about, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only the eight stored references are cleared here; the nine click listeners stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.layoutAvatar = null;
        target.layoutName = null;
        target.layoutUpdatePhone = null;
        target.layoutUpdatePwd = null;
        target.mImAvatar = null;
        target.mName = null;
        target.mPhone = null;
        target.tvCache = null;
    }
}
