/*
 * Loads the book page's modules from ResourceManager, turns them into typed rows for a fresh
 * HomePageCentersAdapter and hands that adapter to the attached view, with click callbacks that
 * open web, resource-list or picture-book screens. A load starts at requestHomePageData; the
 * network callback feeds getHomePageDataSuccess, which ends loading and calls buildItems. A
 * broadcast receiver, registered and unregistered by the owner, answers baby-info edits and device
 * switches by refreshing the header, reloading the skin and refetching. mFirstLoad is shared by
 * requests and the receiver to decide when the loading spinner shows.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.HomePageCateItem;
import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.bean.HomePageMoudles;
import com.lanvara.stpapp.bean.homepage.HomepageItem;
import com.lanvara.stpapp.bean.homepage.HomepageTitleItem;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.home.adapter.HomePageCentersAdapter;
import com.lanvara.stpapp.manager.ResourceManager;
import com.lanvara.stpapp.picbook.PicBookDetailActivity;
import com.lanvara.stpapp.resource.AllResourceSelectActivity;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.SkinUtil;
import com.lanvara.stpapp.view.IBookFragmentView;
import com.lanvara.stpapp.web.MyWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class BookFragmentPresenter extends BasePresenter<IBookFragmentView>{
    public static final String TAG = "BookFragmentPresenter";
    public static final int DEFAULT_SPAN_COUNT = 1;
    private HomePageCentersAdapter mAdapter;
    public static final String CACHE_KEY = "homepage_";
    private final Context mContext;
    /**
     * True until the first request shows the spinner or the first data arrives; a device change
     * sets it back so that the next requestHomePageData(true) shows loading again.
     */
    private boolean mFirstLoad = true;

    public BookFragmentPresenter(Context context) {
        this.mContext = context;
    }

    private void getBookPageData() {
        // Asks for category list 3; results that arrive after the view detaches, or that are null,
        // are dropped without touching the UI.
        ResourceManager.getCategoryList(mContext, 3, new CommonResultListener<HomePageData>() {
            @Override
            public void onResultSuccess(HomePageData result) {
                if (getActivityView() == null) {
                    return;
                }
                if (result == null) {
                    return;
                }
                Log.i(TAG, "getBookPageData.onResultSuccess:" + result);
                getHomePageDataSuccess(result);
            }

            @Override
            public void onResultFailed(int errCode, String msg) {
                Log.i(TAG, "onResultFailed errorCode:" + errCode);
                if (getActivityView() == null) {
                    return;
                }
                // When onCommonError has handled the code it returns true and the view is left
                // alone; otherwise only the loading spinner is hidden.
                if (onCommonError(errCode)) {
                    return;
                }
                Log.i(TAG, "getBookPageData.onResultFailed:" + errCode);
                getActivityView().hideLoading();
            }
        });
    }

    /**
     * Ends both the full-screen and swipe indicators before rebuilding the rows; it calls the view
     * without a null check, so callers must already know the view is attached, as getBookPageData
     * does.
     */
    public void getHomePageDataSuccess(HomePageData data) {
        Log.i(TAG, "getHomePageDataSuccess data:" + data);
        getActivityView().hideLoading();
        getActivityView().cancelSwipeLoading();
        if (mFirstLoad) {
            mFirstLoad = false;
        }
        buildItems(data);
    }

    public void requestHomePageData(boolean showLoading) {
        Log.i(TAG, "requestHomePageData isShowLoading:" + showLoading);
        // The spinner shows only on the first load and only when asked; clearing mFirstLoad makes
        // later refreshes fetch silently.
        if (mFirstLoad && showLoading) {
            getActivityView().showLoading();
            mFirstLoad = false;
        }
        getBookPageData();
    }

    public void buildItems(HomePageData homePageData) {
        Log.i(TAG, "buildItems");
        // A new adapter is created on every call rather than updating the old one.
        mAdapter = new HomePageCentersAdapter(mContext, new HomePageCentersAdapter.OnHomePageAdapterCallBack() {
            @Override
            public void onBannerClick(HomePageCateItem homePageCateItem) {
                // Dispatches on act: tag does nothing, url opens the content in a web view unless
                // it is empty, module opens a resource list for the content parsed as an id, and
                // res opens a picture book; any other act is ignored.
                if (TextUtils.equals(homePageCateItem.getAct(), "tag")) {
                } else if (TextUtils.equals(homePageCateItem.getAct(), "url")) {
                    if (homePageCateItem.getContent().equals("")) {

                    } else {
                        MyWebViewActivity.launch(mContext, homePageCateItem.getContent());
                    }
                } else if (TextUtils.equals(homePageCateItem.getAct(), "module")) {
                    try {
                        // Content that is not an integer makes parseInt throw; the exception is
                        // printed and no screen opens.
                        AllResourceSelectActivity.launch(mContext,Integer.parseInt(homePageCateItem.getContent()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(homePageCateItem.getAct(), "res")) {
                    PicBookDetailActivity.launch(mContext, homePageCateItem.getContent());
                }
            }

            @Override
            public void onAllClick(HomepageTitleItem homepageTitleItem) {
                AllResourceSelectActivity.launch(mContext, homepageTitleItem.getId());
            }

            @Override
            public void onIconClick(HomePageCateItem homePageCateItem) {
                // Picture books open their detail screen by mid; albums are only logged.
                if (homePageCateItem.isPicbook()) {
                    Log.i(TAG, "start book detail");
                    PicBookDetailActivity.launch(mContext, homePageCateItem.buildPicBookInfo().getMid());
                } else if (homePageCateItem.isAlbum()) {
                    Log.i(TAG, "start album's list");
                }
            }

            @Override
            public void onResourceItemClick() {

            }
        });
        List<HomepageItem> homepageItemList = null;
        if (homePageData != null) {
            List<HomePageMoudles> homePageMoudlesList = homePageData.getModules();
            if (homePageMoudlesList != null && homePageMoudlesList.size() > 0) {
                homepageItemList = new ArrayList<>();
                // Row 0 starts as a type-3 slot with no categories, so the banner always sits
                // first even if no banner module exists or one comes late.
                homepageItemList.add(0, new HomepageItem(3, null));
                boolean firstBanner = true;
                // Example: modules [class, banner A, default with two categories, banner B] yield
                // rows [3 with A's categories, 4, 1 with that default module]; banner B is
                // skipped, and a default module without categories adds no row.
                for (HomePageMoudles module : homePageMoudlesList) {
                    if (module.isClass()) {
                        homepageItemList.add(new HomepageItem(4, null));
                    } else if (module.isBanner()) {
                        // only the first banner module replaces the placeholder at the top
                        if (firstBanner) {
                            homepageItemList.remove(0);
                            homepageItemList.add(0, new HomepageItem(3, module.getCategories()));
                            firstBanner = false;
                        }
                    } else if (module.isDefaultMod()) {
                        List<HomePageCateItem> homePageBookBeanList = module.getCategories();
                        if (homePageBookBeanList != null && homePageBookBeanList.size() > 0) {
                            homepageItemList.add(new HomepageItem(1, module));
                        }
                    } else {
                        Log.e(TAG, "unknown attr");
                    }
                }
            }
            // A null or empty module list leaves an empty row list rather than null.
            if (homepageItemList == null) {
                homepageItemList = new ArrayList<>();
            }
        }
        // The duck skin appends a type-5 footer row after all module rows.
        if (SkinUtil.isDuckSkin()) {
            Log.i(TAG, "add duck bottom");
            homepageItemList.add(new HomepageItem(5, null));
        }
        mAdapter.setItems(homepageItemList);
        getActivityView().setBookAdapter(mAdapter);
    }

    /**
     * Answers the two actions added in registerReceiver: baby-info edits redraw the header, while
     * device switches reset first-load state, the skin and the data.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            Log.i(TAG, "receive action:" + intent.getAction());
            if (TextUtils.equals(action, "com.lanvara.stp.action.receiver.edited.baby.info")) {
                showBabyInfo();
            } else if (TextUtils.equals(action, "ACTION_CHANGE_DEVICE")) {
                // Reset first so that the next request with loading shows the spinner again.
                mFirstLoad = true;
                BeanDeviceDetail deviceDetail = AppSharedPreferencesUtil.getCurrentDevice();
                // Without a current device the default theme is restored and no data is fetched.
                if (deviceDetail == null) {
                    SkinManager.getInstance().restoreDefaultTheme();
                    Log.i(TAG,"no device,return");
                    return;
                }
                boolean deviceAppIdChanged = intent.getBooleanExtra("EXTRA_DEVICE_APP_ID_CHANGED", false);
                Log.i(TAG,"ACTION_CHANGE_DEVICE deviceAppIdChanged:" + deviceAppIdChanged);
                // Avatar and skin are reloaded only when the extra reports a changed app id; the
                // page data is refetched in either case.
                if (deviceAppIdChanged) {
                    BabyInfoData BabyInfoData = AppSharedPreferencesUtil.getBabyInfo();
                    if (BabyInfoData != null && getActivityView() != null) {
                        getActivityView().setAvatar(BabyInfoData.getImg(), SkinUtil.getDefaultAvatarId());
                    }
                    loadSkin(deviceDetail);
                }
                getBookPageData();
            }
        }
    };

    public void showBabyInfo() {
        // Nothing changes unless a current device is stored and the stored baby has a non-empty
        // id.
        if (AppSharedPreferencesUtil.getCurrentDevice() == null) {
            return;
        }
        Log.i(TAG, "showBabyInfo");
        BabyInfoData babyInfo = AppSharedPreferencesUtil.getBabyInfo();
        if (babyInfo == null || TextUtils.isEmpty(babyInfo.getBabyId())) {
            return;
        }
        getActivityView().setNickName(babyInfo.getNickname());
        getActivityView().setAvatar(babyInfo.getImg(), SkinUtil.getDefaultAvatarId());
    }


    /**
     * Must be balanced by unregisterReceiver on the same context, or the receiver stays registered
     * after the screen goes away.
     */
    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lanvara.stp.action.receiver.edited.baby.info");
        intentFilter.addAction("ACTION_CHANGE_DEVICE");
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        Log.i(TAG,"unregisterBabyInfoReceiver");
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered; it is swallowed, so calling this twice is harmless.
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {

        }
    }

    public void loadSkin(BeanDeviceDetail deviceDetail) {
        Log.i(TAG,"loadSkin device:" + deviceDetail);
        // A device whose app id matches this fixed id gets the duck skin; any other device, or
        // null, gets the default theme.
        if (deviceDetail != null && TextUtils.equals(deviceDetail.getAppId(), "7af772a716bf")) {
            SkinUtil.loadDuckSkin(mContext, null);
        } else {
            SkinManager.getInstance().restoreDefaultTheme();
        }
    }

}
