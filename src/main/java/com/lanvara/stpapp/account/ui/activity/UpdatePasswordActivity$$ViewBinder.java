/*
 * Connects an UpdatePasswordActivity to its layout using ButterKnife. bind stores the two password
 * fields and the finish button in the target's fields and sends clicks on the finish button and
 * the back icon to target.onViewClick through debouncing listeners. unbind clears the three stored
 * references.
 */
package com.lanvara.stpapp.account.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.oldPwd = finder.castView(finder.findRequiredView(source, R.id.old_pwd, "field 'oldPwd'"), R.id.old_pwd, "field 'oldPwd'");
        target.newPassword = finder.castView(finder.findRequiredView(source, R.id.new_password, "field 'newPassword'"), R.id.new_password, "field 'newPassword'");
        // The finish button is looked up once; the same view is cast for the field and given the
        // listener.
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClick'");
        target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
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
     * The back icon is not stored in a field, so only the three bound fields are cleared.
     */
    @Override
    public void unbind(T target) {
        target.oldPwd = null;
        target.newPassword = null;
        target.btnFinish = null;
    }
}
