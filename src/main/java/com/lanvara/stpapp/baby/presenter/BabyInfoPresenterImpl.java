/*
 * Loads the account's baby list, takes its first entry as the current baby and reports it to the
 * view. When that entry has a non-empty id, it is also stored through AccountUtil.
 * onGetBabyInfoSuccess is called with whatever the conversion gives, including null for an empty
 * list. Failures are logged and passed on as an error code, and nothing reaches a detached view.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.baby.response.BabyList;
import com.lanvara.stpapp.baby.ui.view.BabyInfoView;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.utils.AccountUtil;

public class BabyInfoPresenterImpl extends BasePresenter<BabyInfoView>  implements BabyInfoPresenter {
    private static final String TAG = BabyInfoPresenterImpl.class.getSimpleName();
    private AccountManager accountManager;

    public BabyInfoPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
    }

    @Override
    public void getBabyInfo() {
        accountManager.getBabyList(new CommonResultListener<BabyList>() {
            @Override
            public void onResultSuccess(BabyList data) {
                onBabyListLoaded(data);
            }

            public void onBabyListLoaded(BabyList babyList) {
                Log.d(TAG, "[getBabyInfo-succ] result=" + babyList);
                // Conversion and caching run only while a view is attached, so a late response
                // changes nothing.
                if (getActivityView() != null) {
                    BabyInfoData babyInfoData = toBabyInfoData(babyList);
                    if ((babyInfoData != null) && (!TextUtils.isEmpty(babyInfoData.getBabyId()))) {
                        AccountUtil.setCurrentBabyInfoData(babyInfoData);
                    }

                    // Called even when no usable baby was found, so the view must accept null
                    // here.
                    getActivityView().onGetBabyInfoSuccess(babyInfoData);
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                Log.e(TAG, "[getBabyInfo-fail] errCode=" + errCode);
                if (getActivityView() != null) {
                    getActivityView().onGetBabyInfoFail(errCode);
                }
            }
        });
    }

    /**
     * 根据服务器返回转换为BabyInfoData对象
     * @param babyList
     * @return
     */
    private BabyInfoData toBabyInfoData(BabyList babyList){
        // babyList is dereferenced unchecked; a null or empty inner list gives null, otherwise
        // only element 0 is copied.
        if(babyList.getBabyList() != null && babyList.getBabyList().size() >0){
            BabyList.BabyItem baby =  babyList.getBabyList().get(0);
            BabyInfoData babyInfoData = new BabyInfoData();
            babyInfoData.setBabyId(baby.getBabyId());
            babyInfoData.setNickname(baby.getNickname());
            babyInfoData.setSex(baby.getSex());
            babyInfoData.setBirthday(baby.getBirthday());
            babyInfoData.setImg(baby.getImg());

            return babyInfoData;
        }

        return null;
    }
}
