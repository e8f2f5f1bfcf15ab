/*
 * Logs the user out for the parent screen: it clears all notifications first, then asks
 * LoginManager to log out, and on either outcome hides the view's loading indicator and reports
 * success or the error code. Each callback checks for an attached view, so a result that arrives
 * with no view attached is only logged.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.baby.ui.view.ParentActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.push.NotifyUtil;

public class ParentActivityPresenterImpl extends BasePresenter<ParentActivityView> implements ParentActivityPresenter {
    private static final String TAG = ParentActivityPresenterImpl.class.getSimpleName();

    private LoginManager loginManager;

    public ParentActivityPresenterImpl(Context context) {
        loginManager = new LoginManager(context);
    }

    @Override
    public void logout() {
        // Notifications are cleared before the logout request is made, so they are gone even if
        // logout then fails.
        NotifyUtil.clearAllNotify();
        loginManager.logout(new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String bean) {
                Log.d(TAG, "logout onResultSuccess:" + bean);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().logoutSuccess();
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                Log.d(TAG, "logout onResultFailed:" + errCode);
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                    getActivityView().logoutError(errCode);
                }
            }
        });
    }
}
