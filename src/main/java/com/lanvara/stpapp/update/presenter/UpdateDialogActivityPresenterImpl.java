package com.lanvara.stpapp.update.presenter;

import android.content.Context;

import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.update.view.UpgradeDialogActivityView;

public class UpdateDialogActivityPresenterImpl extends BasePresenter<UpgradeDialogActivityView> implements UpdateDialogActivityPresenter {
    private static final String TAG = "UpdateDialogActivityPresenterImpl";

    public UpdateDialogActivityPresenterImpl(Context context) {
    }

    public void toUpdateMaster() {
    }
}
