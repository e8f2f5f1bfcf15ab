/*
 * Drives the home screen's entry checks. jumpOut sends the user to device pairing when no device
 * is stored. getBabyInfo fetches the account's babies and either opens the baby-info screen when
 * there is none, or stores the first baby and shortly afterwards calls
 * IntentUtil.sendEditedBabyInfo through a Handler made in the constructor.
 */
package com.lanvara.stpapp.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.stpapp.baby.BabyInfoActivity;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.baby.BabyList;
import com.lanvara.stpapp.bind.PreConnectActivity;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.view.HomePageView;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    public static final String TAG = "HomePagePresenter";
    private final Context mContext;
    private final Handler mHandler;

    public HomePagePresenter(Context context) {
        this.mContext = context;
        // The no-argument Handler binds to the constructing thread's looper, so the presenter must
        // be built on a looper thread such as the main thread.
        mHandler = new Handler();
    }

    public boolean jumpOut() {
        // Returns true after launching pairing and finishing the screen, so the caller should
        // stop; mContext must be an Activity or the cast fails.
        if (AppSharedPreferencesUtil.getDeviceList().size() == 0) {
            PreConnectActivity.launch(mContext);
            ((Activity)mContext).finish();
            return true;
        }
        return false;
    }

    public void getBabyInfo() {
        UserManager.getBabyList(mContext, new CommonResultListener<BabyList>() {
            @Override
            public void onResultSuccess(BabyList result) {
                Log.i(TAG, "getBabyList.onResultSuccess result:" + result);
                BabyInfoData babyData = getBabyInfoDataList(result);
                // A missing baby, or one with an empty id, counts as none and opens
                // BabyInfoActivity with argument 2.
                if (babyData == null || TextUtils.isEmpty(babyData.getBabyId())) {
                    Log.i(TAG, "no baby ,start babyInfoActivity");
                    BabyInfoActivity.launch(mContext, 2);
                } else {
                    AppSharedPreferencesUtil.setBabyInfo(babyData);
                    // The store happens first; after 200 ms the call is skipped if the screen
                    // detached meanwhile.
                    mHandler.postDelayed(() -> {
                        if (getActivityView() == null) {
                            return;
                        }
                        IntentUtil.sendEditedBabyInfo();
                    }, 200);
                }
            }

            @Override
            public void onResultFailed(int errCode, String msg) {
                Log.e(TAG, "getBabyList.onResultFailed errCode=" + errCode);
                if (getActivityView() == null) {
                    return;
                }
                if (onCommonError(errCode)) {
                    return;
                }
            }
        });
    }

    /**
     * Copies id, nickname, sex, birthday and image of the first baby into a new object; returns
     * null for a null or empty list.
     */
    private BabyInfoData getBabyInfoDataList(BabyList babyListResult) {
        if (babyListResult.getBabyList() != null && babyListResult.getBabyList().size() > 0) {
            BabyInfoData babyInfoData = babyListResult.getBabyList().get(0);
            BabyInfoData babyData = new BabyInfoData();
            babyData.setBabyId(babyInfoData.getBabyId());
            babyData.setNickname(babyInfoData.getNickname());
            babyData.setSex(babyInfoData.getSex());
            babyData.setBirthday(babyInfoData.getBirthday());
            babyData.setImg(babyInfoData.getImg());
            return babyData;
        }
        return null;
    }
}
