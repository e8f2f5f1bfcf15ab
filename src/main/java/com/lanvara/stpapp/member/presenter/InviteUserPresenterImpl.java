/*
 * Invites a phone number through AccountManager and reports the result to the attached
 * InviteUserView. inviteUser shows a loading indicator, sends the request, and the async callback
 * hides the indicator. It then passes the view either the Registed result with the phone, or the
 * error code.
 */
package com.lanvara.stpapp.member.presenter;

import android.content.Context;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.Registed;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.member.ui.view.InviteUserView;

/**
 * Description: <p>
 * 邀请成员实现类<p>
 */
public class InviteUserPresenterImpl extends BasePresenter<InviteUserView>
        implements InviteUserPresenter {

    private AccountManager accountManager;

    public InviteUserPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
    }

    @Override
    public void inviteUser(final String phone, String name, String remark) {
        // Called without a null check, so a view must be attached when inviteUser runs.
        getActivityView().showLoading("");
        accountManager.inviteUser(phone, new CommonResultListener<Registed>() {
            @Override
            public void onResultSuccess(Registed object) {
                onRegistered(object);
            }

            public void onRegistered(Registed registed) {
                // If getActivityView() returns null by the time the reply arrives, the result is
                // dropped and nothing is shown.
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().inviteUserSuccess(registed,phone);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().inviteUserError(errorCode);
            }
        });
    }

}
