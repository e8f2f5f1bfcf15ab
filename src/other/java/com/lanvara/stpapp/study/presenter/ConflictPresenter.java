/*
 * Loads the list of book conflicts and shows it in the attached IConflictView. The loading
 * indicator is shown first and hidden in both callbacks. A non-empty result shows the header and
 * installs a ConflictAdapter, while an empty one only hides the header. Clicking an item sends a
 * relation-conflict request built from that option's book oid and package id.
 */
package com.lanvara.stpapp.study.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.bean.BeanConflictList;
import com.lanvara.stpapp.bean.BeanConflictOption;
import com.lanvara.stpapp.bean.BeanReqRelationConflict;
import com.lanvara.stpapp.manager.ConflictModel;
import com.lanvara.stpapp.study.adapter.ConflictAdapter;
import com.lanvara.stpapp.view.study.IConflictView;

public class ConflictPresenter extends BasePresenter<IConflictView> {
    static final String TAG = ConflictPresenter.class.getSimpleName();
    final Context mContext;

    public ConflictPresenter(Context context) {
        this.mContext = context;
    }

    public void loadData() {
        // The indicator stays up until one of the two callbacks below calls hideLoading.
        getActivityView().showLoading(mContext.getString(R.string.loading_more));
        ConflictModel.getConflictList(mContext, new CommonResultListener<BeanConflictList>() {
            @Override
            public void onResultSuccess(BeanConflictList res) {
                // The view may have been detached while the request ran, so each callback checks
                // it before touching it.
                if (null == getActivityView()) {
                    return;
                }
                getActivityView().hideLoading();
                if (res != null && res.getList().size() != 0) {
                    getActivityView().showConflictHead(true);

                    ConflictAdapter adapter = new ConflictAdapter(R.layout.item_conflict, res.getList());
                    // The clicked item's data is cast to BeanConflictOption. Each click fires a
                    // separate request, and its outcome is only logged, so the list and the view
                    // do not change.
                    adapter.setItemClickedListener((v, pos, data) -> {
                        BeanConflictOption option = (BeanConflictOption) data;
                        ConflictModel.setRelationConflict(mContext, new BeanReqRelationConflict(option.getBookOid(), option.getPackageId()), new ResultListener() {
                            @Override
                            public void onSuccess(BeanResult res) {
                                Log.i(TAG, "setRelationConflict onSuccess");
                            }

                            @Override
                            public void onError(int errcode, String errDesc) {
                                Log.i(TAG, "setRelationConflict onError code:" + errcode + ",desc:" + errDesc);
                            }
                        });
                    });
                    getActivityView().setAdapter(adapter);
                } else {
                    getActivityView().showConflictHead(false);
                }
            }

            @Override
            public void onResultFailed(int errorCode, String errMessage) {
                // The callback returns before hideLoading when the view is gone or when
                // onCommonError(errorCode) returns true.
                if (null == getActivityView() || onCommonError(errorCode)) {
                    return;
                }
                getActivityView().hideLoading();
                Log.i(TAG, "onResultFailed errorCode:" + errorCode);
            }
        });
    }
}
