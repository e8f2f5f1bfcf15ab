package com.lanvara.stpapp.home.presenter;

import android.content.Context;

import com.lanvara.stpapp.account.ui.view.MyAccountActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;

public class MyAccountActivityPresenterImpl extends BasePresenter<MyAccountActivityView> implements MyAccountActivityPresenter {

    /**
     * The context is accepted like in the other presenters but is not kept.
     */
    public MyAccountActivityPresenterImpl(Context context) {
    }

    @Override
    public void logout(boolean save) {
    }

}
