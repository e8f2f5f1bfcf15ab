/*
 * Callbacks reporting a password change as succeeded or as failed with an int error code.
 */
package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface UpdatePasswordActivityView extends BaseView {
    void updatePwdSucceed();

    void updatePwdError(int code);
}
