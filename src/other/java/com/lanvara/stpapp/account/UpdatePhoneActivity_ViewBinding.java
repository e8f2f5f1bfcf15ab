/*
 * Binds an UpdatePhoneActivity to its layout. The constructor finds the password, phone and code
 * inputs and the resend, login and back controls inside a source view, and writes them into the
 * activity's fields. Each of the three clickable views sends its clicks to the activity's
 * onViewClick. Those three views are also kept here so that unbind can detach their listeners. The
 * constructor must run before the activity reads those fields, and unbind can run only once; it
 * sets the fields back to null.
 */
package com.lanvara.stpapp.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.CustomEditText;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    private View btnResendVcodeView;
    private View btnLoginView;
    private View ivBackView;

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", CustomEditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomEditText.class);
        target.mInputVcode = Utils.findRequiredViewAsType(source, R.id.input_vcode, "field 'mInputVcode'", CustomEditText.class);
        // findRequiredView throws if the id is not found; the description string names the field
        // and method so the error message points to them.
        View view = Utils.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResendVcode' and method 'onViewClick'");
        target.mBtnResendVcode = Utils.castView(view, R.id.btn_resend_vcode, "field 'mBtnResendVcode'", TextView.class);
        btnResendVcodeView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap on resend calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'butnLogin' and method 'onViewClick'");
        target.butnLogin = Utils.castView(view, R.id.btn_login, "field 'butnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back arrow has no field on the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPwd = null;
        target.mPhone = null;
        target.mInputVcode = null;
        target.mBtnResendVcode = null;
        target.butnLogin = null;

        // Removing the listeners means these views no longer reach the activity through the
        // anonymous listener classes.
        btnResendVcodeView.setOnClickListener(null);
        btnResendVcodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
