/*
 * Sends a user's feedback text and contact through LoginManager.userFeedback and reports the
 * outcome to the attached SuggestView. A loading indicator is shown before the request and hidden
 * in both callbacks. Success calls addSuggestSuccess; a failure passes the server's error code and
 * message to addSuggestError.
 */
package com.lanvara.stpapp.setting.presenter;

import android.content.Context;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.setting.ui.view.SuggestView;

public class SuggestPresenterImpl extends BasePresenter<SuggestView> implements SuggestPresenter {

    private LoginManager loginManager;

    public SuggestPresenterImpl(Context context) {
        super();
        loginManager = new LoginManager(context);
    }

    @Override
    public void addSuggestInfo(String suggestContent, String suggestContact) {
        // A view must be attached when this runs, since showLoading is called without a null
        // check.
        getActivityView().showLoading("");
        // Arguments go content first and contact second, as in this method.
        loginManager.userFeedback(suggestContent, suggestContact, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // These callbacks ignore the reply if the view has been detached
                // before it arrives.
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().addSuggestSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // The message is passed through unchanged, so the view decides what to show for
                // each error code.
                getActivityView().addSuggestError(errorCode, msg);
            }
        });
    }

}
