package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

/**
 * Outcome of logging out from the account screen.
 */
public interface MyAccountActivityView extends BaseView {
    void logoutSuccess();

    //不经服务器直接退出登录
    void logoutDirect();

    void logoutError(int code);
}
