/*
 * Clears all notifications, then asks the login manager to log out. Success goes to logoutSuccess
 * and failure goes to logoutError with the error code. Both outcomes are logged under TAG, and the
 * view is told only if one is attached.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.account.ui.view.MyAccountActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.push.NotifyUtil;

public class MyAccountActivityPresenterImpl extends BasePresenter<MyAccountActivityView> implements MyAccountActivityPresenter {
    private static final String TAG = "MyAccountActivityPresenterImpl";

    private LoginManager loginManager;

    public MyAccountActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }

    /**
     * Logs out on the server; the view ends the session locally on either outcome.
     */
    @Override
    public void logout(boolean save) {
        // Notifications are cleared before the request is sent, so they are gone even when the
        // server logout fails.
        NotifyUtil.clearAllNotify();
        loginManager.logout(new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String bean) {
                Log.d(TAG, "logout onResultSuccess:" + bean);
                // A result that arrives after the view has detached is only logged.
                if (getActivityView() != null) {
                    getActivityView().logoutSuccess();
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                Log.d(TAG, "logout onResultFailed:" + errCode);
                if (getActivityView() != null) {
                    getActivityView().logoutError(errCode);
                }
            }
        });
    }

}
