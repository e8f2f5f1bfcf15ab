/*
 * Loads home page data through the resource manager and the baby list through the account manager,
 * and reports each result to the attached view. Before home data reaches the view,
 * isRefreshBabyInfo rebuilds the third module slot as a growth module from the baby info stored
 * for the current master. getBabyInfo shows the first baby from the server list and stores it
 * through AccountUtil, where a later home data load reads it.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.response.BabyList;
import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.bean.HomePageMoudles;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.home.ui.view.HomePageView;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.List;

public class HomePagePresenterImpl extends BasePresenter<HomePageView> implements HomePagePresenter {

    public static final String TAG = "HomePagePresenterImpl";

    private ResourceManager resourceManager;
    private AccountManager accountManager;

    public HomePagePresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
        accountManager = new AccountManager(context);
    }

    @Override
    public void getHomePageData(int type) {
        resourceManager.getCategoryList(type, new CommonResultListener<HomePageData>() {
            @Override
            public void onResultSuccess(HomePageData data) {
                // A null success payload is dropped without telling the view.
                if (data != null) {
                    handleHomePageData(data);
                }
            }

            @Override
            public void onResultFailed(int error) {
                if (getActivityView() != null) {
                    getActivityView().getHomePageDataError(error);
                }
            }
        });
    }

    private void handleHomePageData(HomePageData homePageData) {
        if(getActivityView() == null) {
            return;
        }
        //数据为空
        if(homePageData == null) {
            return;
        }

        // The stored baby of the current master, possibly null, decides which growth module is put
        // in the slot.
        BabyInfoData babyInfoData = AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
        // The boolean result is ignored. What matters is that the module list is changed in place
        // before the view receives the data.
        isRefreshBabyInfo(homePageData,babyInfoData);
        getActivityView().getHomePageDataSuccess(homePageData);
    }

    @Override
    public boolean isRefreshBabyInfo(HomePageData homePageData, BabyInfoData babyInfoData) {
        if (homePageData == null){
            return false;
        }
        List<HomePageMoudles> moudles = homePageData.getModules();
        // The growth module lives at index 2, so a list with fewer than three modules is left
        // unchanged.
        if(moudles == null || moudles.size()<3){
            return false;
        }
        HomePageMoudles oldModule = moudles.get(2);
        // Equal baby info means the slot is already current. With a null babyInfoData this check
        // is skipped and the slot is always rebuilt.
        if (babyInfoData != null){
            BabyInfoData babyInfoDataOld = oldModule.getBabyInfo();
            if (babyInfoData.equals(babyInfoDataOld)){
                return false;
            }
        }
        String attr = oldModule.getAttr();
        // Only an existing growth module is removed. Any other module at index 2 stays, and the
        // new one is inserted before it, so [a,b,c,d] becomes [a,b,growth,c,d].
        if (TextUtils.equals(attr,"not_hava_baby") || TextUtils.equals(attr,"have_baby")){
            moudles.remove(2);
        }
        HomePageMoudles growthModule = new HomePageMoudles();
        growthModule.setTitle(BaseApplication.mApp.getString(R.string.home_page_no_growth_title));
        // Incomplete means null, or an empty nickname or age. The no-baby attr is then used and no
        // baby info is attached.
        if (isBabyInfoIncomplete(babyInfoData)){
            growthModule.setAttr("not_hava_baby");
        }else {
            //添加有宝宝的Item
            growthModule.setAttr("have_baby");
            growthModule.setBabyInfo(babyInfoData);
        }
        // After removing from a three-module list only two remain, so the module is appended and
        // still lands at index 2.
        if (moudles.size()>2){
            moudles.add(2,growthModule);
        }else {
            moudles.add(growthModule);
        }
        return true;
    }


    @Override
    public void getBabyInfo() {
        accountManager.getBabyList(new CommonResultListener<BabyList>() {
            @Override
            public void onResultSuccess(BabyList data) {
                handleBabyList(data);
            }

            @Override
            public void onResultFailed(int error) {
                // Failures are only logged. The view is not told.
                Log.e(TAG, "[getBabyInfo-fail] errCode=" + error);
            }
        });



    }

    private void handleBabyList(BabyList babyList) {

        if(getActivityView() != null) {
            BabyInfoData babyInfoData = toBabyInfoData(babyList);
            // Only a baby with a non-empty id is shown and stored. An empty server list leaves the
            // stored baby unchanged.
            if(babyInfoData != null && !TextUtils.isEmpty(babyInfoData.getBabyId())) {
                getActivityView().getBabyInfo(babyInfoData);
                //存储当前宝宝信息
                AccountUtil.setCurrentBabyInfoData(babyInfoData);
            }
        }
    }

    //取第一个宝宝转换为BabyInfoData，没有宝宝时返回null
    private BabyInfoData toBabyInfoData(BabyList babyList) {
        BabyInfoData babyInfoData = null;
        if(babyList.getBabyList() != null && babyList.getBabyList().size() > 0) {
            BabyList.BabyItem babyItem = babyList.getBabyList().get(0);
            babyInfoData = new BabyInfoData();
            babyInfoData.setBabyId(babyItem.getBabyId());
            babyInfoData.setNickname(babyItem.getNickname());
            babyInfoData.setSex(babyItem.getSex());
            babyInfoData.setBirthday(babyItem.getBirthday());
            babyInfoData.setImg(babyItem.getImg());
        }
        return babyInfoData;
    }

    private boolean isBabyInfoIncomplete(BabyInfoData babyInfoData){
        if (babyInfoData == null || babyInfoData.getNickname().isEmpty() || babyInfoData.getAge().isEmpty()){
            return true;
        }
        return false;
    }
}
