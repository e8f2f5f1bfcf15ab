/*
 * Presenter for the parent screen that keeps only the Context it is constructed with and adds no
 * methods beyond BasePresenter.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Context;

import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.view.baby.ParentActivityView;

public class ParentActivityPresenter extends BasePresenter<ParentActivityView> {

    private static final String TAG = "ParentActivityPresenter";
    private final Context mContext;

    public ParentActivityPresenter(Context context) {
        this.mContext = context;
    }
}
