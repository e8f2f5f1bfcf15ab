/*
 * Login callbacks: an error with code and message, or moving on to the home page or to adding a
 * device.
 */
package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface LoginActivityView extends BaseView {
    void showLoginError(int code, String msg);

    void showHomePageActivity();

    void showPreAddDeviceActivity();
}
