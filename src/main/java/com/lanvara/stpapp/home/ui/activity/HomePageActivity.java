/*
 * Hosts the home screen: a three-tab bar that swaps picture-book, device and study fragments
 * inside flCenter, under a header showing the baby's nickname and avatar. Home data for the
 * current master flows from HomePagePresenter into getHomePageDataSuccess, is cached per master
 * through Reservoir and handed to PicbookFragment. The cache is read at start-up, after a request
 * error and when the network goes offline. MasterInfoPresenter results, a polling task that lives
 * between onResume and onPause, broadcasts and a static flag all feed back into switchMaster,
 * refreshBabyInfo and requestHomePageData. needReload starts true, is set again when the master id
 * changes, and is cleared by the next successful load; it gates the loading dialog, the cache read
 * in initData and the cache write.
 */
package com.lanvara.stpapp.home.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.AppConstant;
import com.lanvara.stpapp.MasterStateManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity;
import com.lanvara.stpapp.baby.ui.activity.DeviceFragment;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.base.PlusBaseActivityHelper;
import com.lanvara.stpapp.bean.HomePageData;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.common.view.CustomTabView;
import com.lanvara.stpapp.event.MasterStatusChangeEvent;
import com.lanvara.stpapp.home.presenter.HomePagePresenter;
import com.lanvara.stpapp.home.presenter.HomePagePresenterImpl;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenter;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenterImpl;
import com.lanvara.stpapp.home.ui.fragment.PicbookFragment;
import com.lanvara.stpapp.home.ui.view.HomePageView;
import com.lanvara.stpapp.home.ui.view.MasterInfoView;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.FamilyDynamicsMomentEntity;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.playlist.polling.ExecuteListener;
import com.lanvara.stpapp.playlist.polling.MasterDetailPollingQueryTask;
import com.lanvara.stpapp.playlist.polling.PollingQueryBroadCastReceiver;
import com.lanvara.stpapp.playlist.ui.activity.SearchActivity;
import com.lanvara.stpapp.push.NotifyUtil;
import com.lanvara.stpapp.study.ui.fragment.StudyFragment;
import com.lanvara.stpapp.update.service.CheckUpdateService;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.FitNavButtonUtils;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.utils.reservoir.Reservoir;
import com.lanvara.stpapp.utils.reservoir.ReservoirCallback;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends PlusBaseActivity implements HomePageView, MasterInfoView {

    private static final String logTag = HomePageActivity.class.getSimpleName();

    /**
     * Boolean intent extra read in onNewIntent; when true, initData reloads the home data.
     */
    public static final String KEY_BABY_INFO_CHANGED = "key_baby_info_changed";

    @Bind(R.id.fl_center)
    FrameLayout flCenter;

    @Bind(R.id.ll_root_container)
    LinearLayout llRootContainer;
    @Bind(R.id.tabview_homepage)
    CustomTabView tabHomepage;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    @Bind(R.id.tv_nickname)
    TextView tvNickname;

    @Bind(R.id.iv_figure)
    ImageView ivFigure;

    /**
     * The last home data shown, from the network or the cache; refreshBabyInfo shows it again when
     * mHomePagePresenter.isRefreshBabyInfo returns true for it.
     */
    private HomePageData homePageData;
    /**
     * Holds 0 at start, so the first back press always shows the exit toast instead of finishing.
     */
    private long lastBackPressTime;
    /**
     * Created lazily by the first showLoading and reused after that.
     */
    private AlertDialog loadingDialog;

    public FragmentManager mFragmentManager;

    private MasterDetail currentMaster;
    /**
     * Compared with the current master's id in switchMaster to detect a change of master.
     */
    private String currentMasterId;
    // The base screen's own helper: a second one registered its receivers again, so a session
    // notice showed twice on this screen.
    private PlusBaseActivityHelper baseActivityHelper = mBaseHelper;
    /**
     * True when the launching intent carried a non-empty ACTIVITY_FORM_SERVICE extra;
     * getMasterInfoSuccess then runs initData once and clears it.
     */
    private boolean fromService;

    public HomePagePresenter mHomePagePresenter;
    private MasterInfoPresenter masterInfoPresenter;
    private Handler mainHandler;
    private boolean needReload = true;
    private boolean needRefresh = true;
    /**
     * Static, so it is shared by every instance: homePageReceiver sets it, and the next onResume
     * requests home data, refreshes the device fragment and then clears it.
     */
    public static boolean IS_REFRESH_HOMEPAGE = false;
    /**
     * startPolling creates a new task and stopPolling drops it, so a task is registered only
     * between onResume and onPause.
     */
    private MasterDetailPollingQueryTask pollingQueryTask;
    public static final String TAG_ACTION = "mediaAction";
    public static final int ACTION_PLAY = 0;
    public static final int ACTION_PAUSE = 1;
    public static final int ACTION_STOP = 2;
    public static final String TAG_PLAY_STATUS_CHANGE = "playStatusChange";


    /**
     * Prefix of the Reservoir key; getHomePageKey appends the current master id.
     */
    public static final String CACHE_KEY = "homepage_";

    private StudyFragment studyFragment;

    /**
     * Assigned only when showDeviceTab creates the fragment; onStart, onResume and
     * onActivityResult forward to it only when it is non-null.
     */
    public DeviceFragment mDeviceFragment;

    /**
     * Any non-empty fromService string marks the screen as opened from a service. The NEW_TASK
     * flag lets a non-activity context start it.
     */
    public static void launch(Context context, String fromService) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ACTIVITY_FORM_SERVICE", fromService);
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * EXTRA_NEED_REFRESH is read only in onNewIntent, not during setupActivity.
     */
    public static void launchRefresh(Context context, boolean needRefresh) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("EXTRA_NEED_REFRESH", needRefresh);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_homepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first: mFragmentManager and the tab bar have to exist before initData
        // shows fragments and requests data.
        initViews();
        setupActivity();
    }

    private void initViews() {
        FitNavButtonUtils fitNavButtonUtils = new FitNavButtonUtils();
        // llRootContainer and tabHomepage are used here, so super.onCreate must already have
        // inflated and bound the layout.
        fitNavButtonUtils.fitNavButton(llRootContainer);

        initTabView();
        mFragmentManager = getSupportFragmentManager();
    }

    private void setupActivity() {
        // A Handler built with no arguments uses the looper of the thread running onCreate;
        // getBabyInfo posts its header updates through it.
        mainHandler = new Handler();
        // mHomePagePresenter must already be set by attachPresenter at this point, or this call
        // throws.
        mHomePagePresenter.getBabyInfo();
        // Registration failures are only logged, so initData and the update check still run.
        try {
            baseActivityHelper.addRunningActivity(this);
            registerReceivers();
            baseActivityHelper.registerBaseReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing extra and an empty one both count as not launched from a service.
        if (TextUtils.isEmpty(getIntent().getStringExtra("ACTIVITY_FORM_SERVICE"))) {
            fromService = false;
        } else {
            fromService = true;
        }
        initData();

        CheckUpdateService.launch(this, false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDeviceFragment != null) {
            mDeviceFragment.refreshDeviceAlum();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(logTag, "----onNewIntent----");
        int curMasterCount = AccountUtil.getMasterCount();
        // With no master left there is nothing to show: the screen opens device setup, finishes
        // itself and skips the rest of the intent.
        if (0 == curMasterCount) {
            PreAddDeviceActivity.launch(this, true, true);
            finish();
            return;
        }
        if (intent == null) {
            return;
        }
        boolean isNeedRefresh = intent.getBooleanExtra("EXTRA_NEED_REFRESH", false);
        // Either a baby-info change or an explicit refresh request reloads the data; the service
        // flag below is updated in every case.
        if (intent.getBooleanExtra(KEY_BABY_INFO_CHANGED, false) || isNeedRefresh) {
            initData();
        }
        if (TextUtils.isEmpty(intent.getStringExtra("ACTIVITY_FORM_SERVICE"))) {
            fromService = false;
        } else {
            fromService = true;
        }
    }

    public void changeManster() {
        showCenterFrame();
        // switchMaster runs before the loads. It makes currentMaster the new master, which
        // requestHomePageData needs to be non-null. When the id changed it also sets needReload,
        // so the loading dialog shows and the next success rewrites the cache.
        switchMaster(true);
        loadCachedHomePage();
        requestHomePageData();
        if (getPicbookFragment() != null) {
            getPicbookFragment().scrollTop();
        }
        // Rebuilds the tab bar from the same three TabInfo entries.
        initTabView();
    }

    public void refreshHomePage() {
        requestHomePageData();
        if (getPicbookFragment() != null) {
            getPicbookFragment().scrollTop();
        }
    }

    @Override
    public void onResume() {
        Log.d(logTag, "[onResume]");
        super.onResume();
        refreshBabyInfo();
        if (needRefresh) {
            needRefresh = false;
        }
        Log.d(logTag, "IS_REFRESH_HOMEPAGE:" + IS_REFRESH_HOMEPAGE);
        // The flag is consumed here, so a broadcast received while paused causes exactly one
        // reload on the next resume.
        if(IS_REFRESH_HOMEPAGE) {
            requestHomePageData();
            if (mDeviceFragment != null) {
                if (currentMaster != null) {
                    mDeviceFragment.refreshDeviceStatus(currentMaster);
                }
            }
            IS_REFRESH_HOMEPAGE = false;
        }
        try {
            // Every resume refetches the master list and starts a fresh polling task; onPause
            // stops that task.
            masterInfoPresenter.getMainCtrlListFromNet();
            baseActivityHelper.registerDialogReceiver(this);
            baseActivityHelper.onResume();
            startPolling();
        } catch (Exception e) {
            e.printStackTrace();
        }
        onMasterSwitched();

        // The isRegistered check prevents a second registration, because onPause always
        // unregisters and onResume may run many times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Clears the normal notification on each resume.
        NotifyUtil.clearNotify(NotifyUtil.NOTIFIER_NOMAL_ID);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            baseActivityHelper.unregisterDialogReceiver(this);
            baseActivityHelper.onPause();
            stopPolling();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachPresenter() {
        // Both presenters are created before onCreate's body needs them; setupActivity calls
        // mHomePagePresenter straight away.
        masterInfoPresenter = new MasterInfoPresenterImpl(this);
        masterInfoPresenter.attachView(this);
        mHomePagePresenter = new HomePagePresenterImpl(this);
        mHomePagePresenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // Nulling the presenters makes the polling listener skip its fetch if a tick arrives
        // afterwards.
        masterInfoPresenter.detachView();
        masterInfoPresenter = null;
        mHomePagePresenter.detachView();
        mHomePagePresenter = null;
    }

    /**
     * Re-reads the current master, shows the cached page while needReload is set, then requests
     * fresh data and master details.
     */
    public void initData() {
        currentMasterId = AccountUtil.getCurrentMasterId();
        currentMaster = AccountUtil.getCurrentMaster();
        if (needReload) {
            // The cache is read before the network request, so something can appear while the
            // request is in flight.
            loadCachedHomePage();
        }
        requestHomePageData();
        switchMaster(true);
        masterInfoPresenter.getMasterDetailFromNet();
    }

    private void loadCachedHomePage() {
        // The TypeToken keeps the generic type, so Reservoir can deserialize the stored JSON into
        // a HomePageData.
        Type type = new TypeToken<HomePageData>() {
        }.getType();
        // The key is per master: for master id 42 it is homepage_42, so each master keeps its own
        // cached page.
        Reservoir.getAsync(getHomePageKey(), type, new ReservoirCallback() {
            @Override
            public void onSuccess(Object o) {
                HomePageData homePageData = (HomePageData) o;

                // The callback is asynchronous and can arrive after finish; no view or field is
                // touched then.
                if (isFinishing()) {
                    return;
                }

                HomePageActivity.this.homePageData = homePageData;
                mHomePagePresenter.isRefreshBabyInfo(HomePageActivity.this.homePageData,
                        AccountUtil.getCurrentBabyInfoData());
                showHomePageData(homePageData);
            }

            @Override
            public void onFailure(Exception e) {
                if (isFinishing()) {
                    return;
                }
                // With no cache, null data is still passed on, so a PicbookFragment is created or
                // refreshed and the center frame is made visible.
                HomePageActivity.this.homePageData = null;
                HomePageActivity.this.showHomePageData(null);
                showCenterFrame();
            }
        });
    }

    private void setImageIfPresent(ImageView view, int resId) {
        // The tab map may have no entry for an id, so a missing view is skipped.
        if (view == null) {
            return;
        }
        view.setImageResource(resId);
    }

    // Tab ids: 8 = picbook, 4 = device, 9 = study
    private void updateTabIcons(int tabViewId) {
        final int[] viewIds = new int[]{
                8,
                4,
                9
        };
        final int[] selIcons = new int[]{
                R.drawable.btn_picbook_sel,
                R.drawable.btn_device_sel,
                R.drawable.btn_study_sel
        };
        final int[] norIcons = new int[]{
                R.drawable.btn_picbook_nor,
                R.drawable.btn_device_nor,
                R.drawable.btn_study_nor
        };

        // Every tab first gets its normal icon, then the matching tab gets its selected icon. For
        // tabViewId 4, picbook and study show the _nor icons and device shows btn_device_sel.
        for (int i = 0; i < viewIds.length; i++) {
            int viewId = viewIds[i];
            ImageView norView = tabHomepage.hashMap.get(viewId);
            setImageIfPresent(norView, norIcons[i]);
            if (viewId == tabViewId) {
                // This is the same map entry as norView, so the selected icon replaces the normal
                // one just set.
                ImageView selView = tabHomepage.hashMap.get(viewId);
                setImageIfPresent(selView, selIcons[i]);
            }
        }
    }

    public void initTabView() {

        List<CustomTabView.TabInfo> tabs = new ArrayList<>(5);
        // Only the picbook tab starts with its selected icon, matching the tab PicbookFragment
        // fills by default.
        tabs.add(new CustomTabView.TabInfo(8, R.drawable.btn_picbook_sel,
                getString(R.string.tab_picbook)));
        tabs.add(new CustomTabView.TabInfo(4, R.drawable.btn_device_nor,
                getString(R.string.tab_device)));
        tabs.add(new CustomTabView.TabInfo(9, R.drawable.btn_study_nor,
                getString(R.string.tab_study_score)));

        // The list is built first, but without a bound tab view nothing is initialised.
        if (tabHomepage == null) {
            return;
        }
        tabHomepage.initTab(tabs, new CustomTabView.onTabClickListener() {
            @Override
            public void onTabClick(CustomTabView.TabInfo tabInfo) {
                // These ids must match the ones in updateTabIcons, or the icons and the fragment
                // shown will disagree.
                switch (tabInfo.id) {
                    case 8:
                        showPicbookTab();
                        break;
                    case 4:
                        showDeviceTab();
                        break;
                    case 9:
                        showStudyTab();
                        break;
                }
            }
        });
    }

    private void showPicbookTab() {
        updateTabIcons(8);

        // The header with nickname, avatar and search is visible only on the picbook tab.
        llTop.setVisibility(View.VISIBLE);
        // Hiding and showing use separate transactions; hideAllFragments commits its own.
        hideAllFragments(mFragmentManager.beginTransaction());
        PicbookFragment picbookFragment = getPicbookFragment();
        // PicbookFragment is created only by showHomePageData, so until data arrives this tab
        // shows nothing.
        if (picbookFragment != null) {
            mFragmentManager.beginTransaction().show(picbookFragment).commit();
        }

    }

    private void showStudyTab() {
        updateTabIcons(9);

        llTop.setVisibility(View.GONE);
        hideAllFragments(mFragmentManager.beginTransaction());
        StudyFragment studyFragment = getStudyFragment();
        // The study fragment is created on the first visit and only shown on later visits.
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        if (studyFragment == null) {
            FragmentManager fm = getSupportFragmentManager();
            this.studyFragment = StudyFragment.newInstance();
            fm.beginTransaction().add(R.id.fl_center, this.studyFragment, StudyFragment.TAG)
                    .commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(getStudyFragment()).commit();
        }
    }

    private void showDeviceTab() {
        updateTabIcons(4);

        llTop.setVisibility(View.GONE);
        hideAllFragments(mFragmentManager.beginTransaction());
        DeviceFragment deviceFragment = getDeviceFragment();
        if (deviceFragment == null) {
            FragmentManager fm = getSupportFragmentManager();
            // mDeviceFragment is assigned only here, so the forwarding in onStart, onResume and
            // onActivityResult starts after the first visit to this tab.
            mDeviceFragment = DeviceFragment.newInstance();
            fm.beginTransaction().add(R.id.fl_center, mDeviceFragment, DeviceFragment.TAG).commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(getDeviceFragment()).commit();
        }
    }

    /**
     * Commits the transaction it is given, so each caller passes a fresh one.
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        for (BaseFragment f : getFragmentList()) {
            if (f != null) {
                fragmentTransaction.hide(f);
            }
        }
        fragmentTransaction.commit();
    }

    private List<BaseFragment> getFragmentList() {
        // Fragments not yet added come back as null entries; hideAllFragments skips them.
        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        fragments.add(getPicbookFragment());
        fragments.add(getStudyFragment());
        fragments.add(getDeviceFragment());
        return fragments;
    }

    private PicbookFragment getPicbookFragment() {
        return (PicbookFragment) getSupportFragmentManager().findFragmentByTag(PicbookFragment.TAG);
    }

    private StudyFragment getStudyFragment() {
        return (StudyFragment) getSupportFragmentManager().findFragmentByTag(StudyFragment.TAG);
    }

    private DeviceFragment getDeviceFragment() {
        return (DeviceFragment) getSupportFragmentManager().findFragmentByTag(DeviceFragment.TAG);
    }

    /**
     * The first call adds a PicbookFragment built from data; later calls only refresh its adapter
     * with the new data.
     */
    private synchronized void showHomePageData(HomePageData data) {
        try {
            // Fragment transactions on a finishing activity are skipped.
            if (Util.isActivityFinishing(this)) {
                return;
            }
            if (getPicbookFragment() == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_center, PicbookFragment.newInstance(data), PicbookFragment.TAG)
                        .commitAllowingStateLoss();
            } else {
                getPicbookFragment().refreshAdapter(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeAllFragments() {
        try {
            if (mFragmentManager == null) {
                mFragmentManager = getSupportFragmentManager();
            }
            // Each fragment is removed in its own transaction. The manager field is nulled
            // afterwards, and any exception is ignored because this runs during onDestroy.
            List<Fragment> mFragments = mFragmentManager.getFragments();
            if (mFragments != null && mFragments.size() > 0) {
                Log.i(logTag, "removeAllFragment mFragments.size：" + mFragments.size());
                for (Fragment f : mFragments) {
                    mFragmentManager.beginTransaction().remove(f).commit();
                }
                mFragments.clear();
            }
            mFragmentManager = null;
        } catch (Exception e) {

        }
    }

    public void requestHomePageData() {
        // The dialog appears only for a first or post-switch load; polling-driven refreshes stay
        // silent.
        if (needReload) {
            showLoading("");
        }
        // With no current master no request is sent, and no success or error callback will hide
        // the dialog.
        if (currentMaster != null) {
            int babyAge = AccountUtil.getMasterBabyAge();
            mHomePagePresenter.getHomePageData(babyAge);
        }
    }

    public void switchMaster(boolean force) {
        currentMaster = AccountUtil.getCurrentMaster();
        if (currentMaster == null) {
            return;
        }
        if (TextUtils.isEmpty(currentMaster.getId())) {
            return;
        }
        // Example: currentMasterId A and current master B sets needReload and stores B. The next
        // requestHomePageData then shows the dialog and the next success caches B's page.
        if (!currentMasterId.equals(currentMaster.getId())) {
            needReload = true;
            currentMasterId = currentMaster.getId();
        }
        // Runs whenever a master with a non-empty id exists, whether or not it changed.
        MasterStateManager.getInstance().triggerRequestStatus(0);
    }

    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Returns the first visible fragment in the manager's list order, or null when none is
        // visible.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    public void refreshBabyInfo() {
        if (currentMaster == null) {
            return;
        }
        BabyInfoData data = AccountUtil.getCurrentBabyInfoData(currentMaster.getId());
        int figureResId = getDefaultAvatarRes();
        // Nickname and avatar change only for baby info with a non-empty baby id; the default
        // avatar is the placeholder and fallback image.
        if (data != null && !TextUtils.isEmpty(data.getBabyId())) {
            tvNickname.setText(data.getNickname());
            ImageLoadUtil.showImageForUrl(data.getImg(), ivFigure, figureResId);
        }

        // Re-renders the stored page when the presenter reports that the baby info requires it.
        if (currentMaster != null && mHomePagePresenter.isRefreshBabyInfo(homePageData, data)) {
            showHomePageData(this.homePageData);
        }
    }

    private int getDefaultAvatarRes() {
        MasterDetail currentMaster = AccountUtil.getCurrentMaster();
        int figureResId = R.drawable.default_avatar_bear;
        // Bear is the default; only an appid that getAppidType maps to PANDA switches to the panda
        // image.
        if (currentMaster != null && !TextUtils.isEmpty(currentMaster.getAppId())) {
            String appid = currentMaster.getAppId();
            AppConstant.AppidType appidType = AppConstant.getAppidType(appid);
            Log.d(logTag, "[getDefaultAvatar] appid=" + appid + " appidType=" + appidType);
            switch (appidType) {
                case PANDA:
                    figureResId = R.drawable.default_avatar_panda;
                    break;
                default:
                    figureResId = R.drawable.default_avatar_bear;
            }
        }
        return figureResId;
    }

    private void checkFamilyDynamics() {
        if (currentMaster == null) {
            return;
        }
        // Example: moment maxid 17 with a stored id of 12 reloads the home data and stores 17. A
        // master with no moment keeps maxid 0 and triggers nothing unless the stored id is
        // negative.
        int maxid = 0;
        FamilyDynamicsMomentEntity moment = currentMaster.getMoment();
        if (moment != null) {
            maxid = moment.getMaxid();
        }
        int firstId = SharedPreferencesUtil.getFamilyDynamicsFirstId(currentMaster.getId());
        if (maxid > firstId) {
            requestHomePageData();
            SharedPreferencesUtil.setFamilyDynamicsFirstId(AccountUtil.getCurrentMasterId(), maxid);
        }
    }

    private void onMasterSwitched() {
    }

    private void startPolling() {
        // Each poll tick fetches the master detail, whose result arrives in getMasterInfoSuccess.
        pollingQueryTask = new MasterDetailPollingQueryTask(new ExecuteListener() {
            @Override
            public void execute() {
                if (masterInfoPresenter != null) {
                    masterInfoPresenter.getMasterDetailFromNet();
                }
            }
        });
        PollingQueryBroadCastReceiver.registerPollingQueryTask(this, pollingQueryTask);
    }

    private void stopPolling() {
        PollingQueryBroadCastReceiver.unRegisterPollingQueryTask(this, pollingQueryTask);
        pollingQueryTask = null;
    }

    private void showCenterFrame() {
        flCenter.setVisibility(View.VISIBLE);
    }

    private void registerReceivers() {
        // Registered once from setupActivity and unregistered in onDestroy, so the receivers live
        // as long as the activity, not just while it is resumed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanvara.stp.action.ChangeCurrentMaster");
        filter.addAction("com.lanvara.stp.action.ChangeMasterName");
        filter.addAction("com.lanvara.stp.action.receiver_state_change_push_incoming");
        filter.addAction("com.lanvara.stp.action.receiver.familydynamics");
        filter.addAction("com.lanvara.stp.action.receiver.updatehome");
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("com.lanvara.stp.action.receiver.update.message.hint");
        filter.addAction("com.lanvara.stp.action.receiver.homepage.refresh.data");
        filter.addAction(TAG_PLAY_STATUS_CHANGE);

        registerReceiver(homePageReceiver, filter);

        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("com.lanvara.stp.action.receiver.finishActivity");
        // The finish action uses the local broadcast manager, so only broadcasts sent inside the
        // app can close this screen.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(localReceiver, localFilter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(homePageReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(localReceiver);
    }

    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Log.i(logTag, "LocalHomePageReceiver onReceive action:" + action);

            if ("com.lanvara.stp.action.receiver.finishActivity".equals(action)) {
                finish();
            }
        }
    };

    private final BroadcastReceiver homePageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Log.i(logTag, "mHomePageReceiver onReceive action:" + action);

            // Actions are matched case-insensitively here; only the refresh.data action below uses
            // exact equals.
            if ("com.lanvara.stp.action.ChangeMasterName".equalsIgnoreCase(action) ||
                    "com.lanvara.stp.action.ChangeCurrentMaster".equalsIgnoreCase(action)) {
                switchMaster(false);
                onMasterSwitched();
            } else if ("com.lanvara.stp.action.receiver_state_change_push_incoming".equalsIgnoreCase(action)
                    || "com.lanvara.stp.action.receiver.familydynamics".equalsIgnoreCase(action)) {
                // nothing to do for these actions
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equalsIgnoreCase(action)
                    || "com.lanvara.stp.action.receiver.updatehome".equalsIgnoreCase(action)) {
                // These actions only set flags; the reload itself waits for the next onResume.
                needRefresh = true;
                IS_REFRESH_HOMEPAGE = true;
            } else if ("com.lanvara.stp.action.receiver.homepage.refresh.data".equals(action)) {
                if (currentMaster != null) {
                    // Requests directly through the presenter, without the loading dialog and
                    // without touching needReload.
                    mHomePagePresenter.getHomePageData(AccountUtil.getMasterBabyAge());
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // The dialog is dismissed first so it is not left attached to the window being destroyed.
        hideLoading();
        super.onDestroy();
        try {
            // Unregistering here pairs with registerReceivers and registerBaseReceiver in
            // setupActivity.
            unregisterReceivers();
            baseActivityHelper.unRegisterBaseReceiver(this);
            baseActivityHelper.removeRunningActivity(this);
            removeAllFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getHomePageKey() {
        // Uses AccountUtil's current master id, not the currentMasterId field, so reads and writes
        // follow the account's selection.
        return CACHE_KEY + AccountUtil.getCurrentMasterId();
    }

    @Override
    public void getMasterInfoSuccess(int fromType) {
        int curMasterCount = AccountUtil.getMasterCount();
        // Losing the last master stops polling before the setup screen opens, so no further ticks
        // query a finished screen.
        if (0 == curMasterCount) {
            stopPolling();
            PreAddDeviceActivity.launch(this, true, true);
            finish();
            return;
        }
        // A launch from a service reloads everything once, after the first master info arrives.
        if (fromService) {
            initData();
            fromService = false;
        }

        // FLAG_MASTER_LIST only calls onMasterSwitched. FLAG_MASTER_DETAIL re-syncs the master, the
        // header and family dynamics. Other values run only the steps above.
        if (MasterInfoView.FLAG_MASTER_LIST == fromType) {
            onMasterSwitched();
        } else if (MasterInfoView.FLAG_MASTER_DETAIL == fromType) {
            switchMaster(false);
            refreshBabyInfo();
            checkFamilyDynamics();
        }
    }

    @Override
    public void getMasterInfoError(int errorCode) {
    }

    @Override
    public void getHomePageDataSuccess(final HomePageData homePageData) {
        hideLoading();
        // The cache is written only on the first success after needReload was set; later successes
        // update the screen but not the cache.
        if (needReload) {
            needReload = false;
            if (homePageData != null) {
                Reservoir.putAsync(getHomePageKey(), homePageData, new ReservoirCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.d(logTag, "save homepage cache succeed");
                        try {
                            long usedBytes = Reservoir.bytesUsed();
                            Log.d(logTag, "used bytes: " + usedBytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.d(logTag, "homepage nearby cache failed" + e);
                    }
                });
            }
        }
        // The result is stored and shown even when it is null, and the center frame is made
        // visible.
        this.homePageData = homePageData;
        showHomePageData(this.homePageData);
        showCenterFrame();
    }

    @Override
    public void getHomePageDataError(int errorCode) {
        Log.e(logTag, "" + ErrorCodeData.getErrorMsg(errorCode));
        hideLoading();
        // On a request error the screen falls back to the cached page for the current master.
        loadCachedHomePage();
    }

    @Override
    public void getBabyInfo(final BabyInfoData babyInfo) {
        // Baby info without a baby id leaves the header unchanged.
        if (babyInfo == null || TextUtils.isEmpty(babyInfo.getBabyId())) {
            return;
        }
        Log.i(logTag, "[getBabyInfo] babyId=" + babyInfo.getBabyId()
                + " name=" + babyInfo.getNickname());
        try {
            // The header update runs through mainHandler, so the views are touched on the thread
            // that created the activity, whichever thread delivered the result.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    tvNickname.setText(babyInfo.getNickname());
                    int figureResId = getDefaultAvatarRes();
                    ImageLoadUtil.showImageForUrl(babyInfo.getImg(),
                            HomePageActivity.this.ivFigure, figureResId);
                }
            });
        } catch (Exception e) {
            Log.w(logTag, "[getBabyInfo] err=" + e.toString());
        }
    }

    @OnClick({R.id.iv_figure, R.id.btn_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_figure:
                // Only the avatar and the search button are wired to this handler.
                BabyInfoActivity.launch(getApplicationContext(), BabyInfoActivity.OPEN_TYPE_BABYCENTER);
                break;
            case R.id.btn_search:
                SearchActivity.launch(this);
                break;
        }
    }

    @Override
    public void networkChanged(String connectionType) {
        // Any connectivity change triggers a new home data request.
        requestHomePageData();
    }

    @Override
    public void networkOffline() {
        // Offline shows the cached page, hides any pending loading dialog and tells the user.
        loadCachedHomePage();
        hideLoading();
        Toaster.show(R.string.network_disable);
    }

    @Override
    public void onBackPressed() {
        exitOnSecondBackPress();
    }

    private void exitOnSecondBackPress() {
        long now = System.currentTimeMillis();
        // Exit needs two presses within 1500 ms. A press at 10000 toasts and records 10000; a
        // press at 11200 then finishes, while a press at 12000 would toast again and restart the
        // window.
        if (now - lastBackPressTime > 1500L) {
            Toaster.show(R.string.msg_exit_message);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mDeviceFragment != null) {
            // Results are forwarded to the device fragment only once showDeviceTab has created it.
            mDeviceFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLoading(String msg) {
        // msg is not shown; the dialog always uses the fixed homepage loading layout.
        if (loadingDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_homepage_loading, null);
            loadingDialog = new AlertDialog.Builder(this)
                    .setView(contentView)
                    .create();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void onEventMainThread(MasterStatusChangeEvent event) {
    }
}
