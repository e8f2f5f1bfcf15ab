/*
 * Connects the views of the register verification-code screen to the activity. bind looks up each
 * id in the source and casts the result into the matching field. For clickable views it also
 * attaches a debouncing listener that calls onViewClick with the clicked view. unbind sets the
 * fields back to null, so the fields hold views only between bind and unbind. The description
 * strings name the field or method and appear in the error ButterKnife raises when a view is
 * missing or of the wrong type.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

/**
 * Binds RegisterInputVCodeActivity's fields and routes clicks on resend, register, the two
 * agreement links and back to onViewClick. findRequiredView fails when an id is absent from the
 * layout.
 */
public class RegisterInputVCodeActivity$$ViewBinder<T extends RegisterInputVCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each setOnClickListener must follow its own
        // lookup before view is reassigned; moving a listener block would attach it to the wrong
        // view.
        View view;
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
        target.mPwd = finder.castView(view, R.id.pwd, "field 'mPwd'");
        view = finder.findRequiredView(source, R.id.input_vcode, "field 'mInputVcode'");
        target.mInputVcode = finder.castView(view, R.id.input_vcode, "field 'mInputVcode'");
        view = finder.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResend' and method 'onViewClick'");
        target.mBtnResend = finder.castView(view, R.id.btn_resend_vcode, "field 'mBtnResend'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so rapid taps on resend do not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this one handler; the view passed in is the only thing
                // that tells them apart.
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'mBtnRegister' and method 'onViewClick'");
        target.mBtnRegister = finder.castView(view, R.id.btn_finish, "field 'mBtnRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_secure, "field 'userSecure' and method 'onViewClick'");
        target.userSecure = finder.castView(view, R.id.user_secure, "field 'userSecure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // rootContenter is held as a field only; no click listener is attached to it.
        view = finder.findRequiredView(source, R.id.root_contenter, "field 'rootContenter'");
        target.rootContenter = finder.castView(view, R.id.root_contenter, "field 'rootContenter'");
        view = finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClick'");
        target.tvPrivacy = finder.castView(view, R.id.tv_privacy, "field 'tvPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The back button is bound only for its click handler; no field in the activity holds it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released along with the layout while the activity
        // object lives on.
        target.mPhone = null;
        target.mPwd = null;
        target.mInputVcode = null;
        target.mBtnResend = null;
        target.mBtnRegister = null;
        target.userSecure = null;
        target.rootContenter = null;
        target.tvPrivacy = null;
    }
}
