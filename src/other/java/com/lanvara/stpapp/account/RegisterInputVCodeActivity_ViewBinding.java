/*
 * Connects the activity's layout to its fields and click handler. Each view is found by id in the
 * source view, checked for type and stored on the target RegisterInputVCodeActivity, and five
 * clickable ids forward clicks to onViewClick. The views that get listeners are also kept here so
 * unbind can detach them. unbind clears the target's view fields and these listeners, and a second
 * call throws.
 */
package com.lanvara.stpapp.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.CustomEditText;

public class RegisterInputVCodeActivity_ViewBinding implements Unbinder {
    private RegisterInputVCodeActivity target;

    private View btnResendView;
    private View btnFinishView;
    private View userSecureView;
    private View tvPrivacyView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's content.
     */
    public RegisterInputVCodeActivity_ViewBinding(RegisterInputVCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterInputVCodeActivity_ViewBinding(final RegisterInputVCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout change that drops one of these ids fails at bind
        // time.
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomEditText.class);
        target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", CustomEditText.class);
        target.mInputVcode = Utils.findRequiredViewAsType(source, R.id.input_vcode, "field 'mInputVcode'", CustomEditText.class);
        // The resend button is stored both as the typed field and as a raw view; the raw view lets
        // unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_resend_vcode, "field 'mBtnResend' and method 'onViewClick'");
        target.mBtnResend = Utils.castView(view, R.id.btn_resend_vcode, "field 'mBtnResend'", TextView.class);
        btnResendView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnRegister' and method 'onViewClick'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_finish, "field 'mBtnRegister'", TextView.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_secure, "field 'userSecure' and method 'onViewClick'");
        target.userSecure = Utils.castView(view, R.id.user_secure, "field 'userSecure'", TextView.class);
        userSecureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rootContenter = Utils.findRequiredViewAsType(source, R.id.root_contenter, "field 'rootContenter'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back icon has no field; it is looked up only to attach the click listener and to
        // remember the view for unbind.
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
        // The target is cleared before the fields, so a repeated call hits the
        // IllegalStateException.
        RegisterInputVCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhone = null;
        target.mPwd = null;
        target.mInputVcode = null;
        target.mBtnResend = null;
        target.mBtnRegister = null;
        target.userSecure = null;
        target.rootContenter = null;
        target.tvPrivacy = null;

        // Removing the listeners drops the references they hold to the target activity.
        btnResendView.setOnClickListener(null);
        btnResendView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        userSecureView.setOnClickListener(null);
        userSecureView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
