/*
 * Hosts the home screen: three tab views (book, device, study) switch between three fragments kept
 * in one list and stacked in the centre frame, and the selected fragment is shown while the others
 * are hidden. onCreate builds the tab state and the fragment list, records a one-time analytics
 * event and registers a receiver that re-arms that event; if the fragment manager already holds
 * fragments at that point, it hands control back to SplashActivity instead. Presenters are created
 * in attachPresenter and used from onResume to load data. Back must be pressed twice within 1500
 * ms to finish.
 */
package com.lanvara.stpapp.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.sdk.util.SharedPreferencesUtil;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.DeviceFragment;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.home.presenter.HomePagePresenter;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenter;
import com.lanvara.stpapp.manager.ConflictManager;
import com.lanvara.stpapp.study.StudyFragment;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.FitNavButtonUtils;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.HomePageView;
import com.lanvara.stpapp.view.IMasterInfoView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageActivity extends BaseActivity implements IMasterInfoView, HomePageView {
    private static final String TAG = HomePageActivity.class.getSimpleName();


    /**
     * Container that every tab fragment is added into by showFragment and loadAllFragments.
     */
    @BindView(R.id.fl_center)
    FrameLayout flCenter;
    @BindView(R.id.ll_root_container)
    LinearLayout llRootContainer;
    @BindView(R.id.book_fragment_icon)
    ImageView bookIcon;
    @BindView(R.id.book_fragment_title)
    TextView bookTitle;
    @BindView(R.id.device_fragment_icon)
    ImageView deviceIcon;
    @BindView(R.id.device_fragment_title)
    TextView deviceTitle;
    @BindView(R.id.study_fragment_icon)
    ImageView studyIcon;
    @BindView(R.id.study_fragment_title)
    TextView studyTitle;
    @BindView(R.id.tab_view_layout)
    LinearLayout tabViewLayout;

    /**
     * Index order is the tab order: 0 book, 1 device, 2 study; showFragment and onClick rely on
     * this order.
     */
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    public FragmentManager mFragmentManager;


    private MasterInfoPresenter mMasterInfoPresenter;
    public HomePagePresenter mHomePagePresenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_homepage;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity.
     */
    public static void launch(Context pContext) {
        Intent intent = new Intent(pContext, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        initViews();
        mFragmentManager = getSupportFragmentManager();
        // Fragments already present here mean they were restored into the manager, for example
        // after the system recreated the activity; rather than add a second set, the app restarts
        // from SplashActivity and this instance finishes.
        if (null != mFragmentManager && null != getSupportFragmentManager().getFragments() &&
                getSupportFragmentManager().getFragments().size() > 0) {
            Log.i(TAG, "open from SplashActivity again");
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        //初始化Fragment，tab键
        loadAllFragments();
        // 记录进入首页的操作
        if (AppSharedPreferencesUtil.getCurrentDevice() != null && !recordHomePoint) {
            recordHomePoint = true;
            HashMap<String, Object> paras = new HashMap<>();
            paras.put("appid", AppSharedPreferencesUtil.getCurrentDevice().getAppId());
            paras.put("userid", SharedPreferencesUtil.getUserId());
            MobclickAgent.onEventObject(this, "MainPage", paras);
            Log.i(TAG, "record home point");
        }
        // Unregistered in onDestroy; the early return above skips this registration.
        registerReceiver(logoutReceiver, new IntentFilter("com.lanvara.stp.action.showLogin"));
    }


    private void initViews() {
        Log.i(TAG, "initViews");
        new FitNavButtonUtils().fitNavButton(llRootContainer);
        initTabView();
    }

    /**
     * Tab ids run 1 to 3 and map to fragment indices 0 to 2; both start on the book tab, matching
     * initTabView.
     */
    private int mCurrentTabId = 1;
    private ImageView mSelectIcon;
    private TextView mSelectTitle;

    /**
     * Each branch returns early when the tapped tab is already current, otherwise moves the
     * selected state from the old icon and title to the new pair and shows the matching fragment,
     * so exactly one pair stays selected.
     */
    @OnClick({R.id.book_fragment_icon, R.id.book_fragment_title, R.id.device_fragment_icon, R.id.device_fragment_title,
            R.id.study_fragment_icon, R.id.study_fragment_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_fragment_icon:
            case R.id.book_fragment_title:
                // 绘本
                if (mCurrentTabId == 1) {
                    return;
                }
                mCurrentTabId = 1;
                mSelectIcon.setSelected(false);
                mSelectTitle.setSelected(false);
                mSelectIcon = bookIcon;
                mSelectTitle = bookTitle;
                mSelectIcon.setSelected(true);
                mSelectTitle.setSelected(true);
                showFragment(0);
                break;
            case R.id.device_fragment_icon:
            case R.id.device_fragment_title:
                // 设备
                if (mCurrentTabId == 2) {
                    return;
                }
                mCurrentTabId = 2;
                mSelectIcon.setSelected(false);
                mSelectTitle.setSelected(false);
                mSelectIcon = deviceIcon;
                mSelectTitle = deviceTitle;
                mSelectIcon.setSelected(true);
                mSelectTitle.setSelected(true);
                showFragment(1);
                break;
            case R.id.study_fragment_icon:
            case R.id.study_fragment_title:
                // 学习
                if (mCurrentTabId == 3) {
                    return;
                }
                mCurrentTabId = 3;
                mSelectIcon.setSelected(false);
                mSelectTitle.setSelected(false);
                mSelectIcon = studyIcon;
                mSelectTitle = studyTitle;
                mSelectIcon.setSelected(true);
                mSelectTitle.setSelected(true);
                showFragment(2);
                break;
        }
    }

    private void initLogic() {
        Log.i(TAG, "initLogic");
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "[onResume]");
        super.onResume();
        // When the presenter reports jumpOut, data loading, registration with the application and
        // the conflict dialog are all skipped.
        if (mHomePagePresenter.jumpOut()) {
            return;
        }
        initLogic();
        initData();
        // The application keeps this reference only between onResume and onStop, where it is
        // cleared.
        MyApplication.getApp().setHomeActivity(this);
        showConflictDialog();
    }

    public void showConflictDialog() {
        Log.i(TAG, "showConflictDialog");
        // The dialog work is posted to the UI thread, so it runs there whichever thread calls this
        // method.
        runOnUiThread(() -> {
            ConflictManager.getInstance().setActivity(this).showConflictMsgDialog();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyApplication.getApp().setHomeActivity(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    protected void attachPresenter() {
        mMasterInfoPresenter = new MasterInfoPresenter(this);
        mMasterInfoPresenter.attachView(this);

        mHomePagePresenter = new HomePagePresenter(this);
        mHomePagePresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // Both presenters are released and set to null, so code that uses them after this point
        // would fail.
        mMasterInfoPresenter.detachView();
        mMasterInfoPresenter = null;

        mHomePagePresenter.detachView();
        mHomePagePresenter = null;
    }


    /**
     * Starts the two requests; the master info result comes back through getMasterInfoSuccess or
     * getMasterInfoError.
     */
    public void initData() {
        Log.i(TAG, "initData");
        mHomePagePresenter.getBabyInfo();
        mMasterInfoPresenter.getMainCtrlListFromNet();
    }


    /**
     * Must run before any tab click, because onClick deselects mSelectIcon and mSelectTitle, which
     * are first set here.
     */
    public void initTabView() {
        mSelectIcon = bookIcon;
        mSelectTitle = bookTitle;
        bookIcon.setSelected(true);
        bookTitle.setSelected(true);
    }


    private int mCurrentIndex = 0;

    /**
     * Hides the current fragment and shows the one at index, adding it to the centre frame on its
     * first show. Example: from book (0) to device (1) the device fragment is not yet added, so it
     * is added and book is hidden; back to book, book is already added, so device is hidden and
     * book shown. commitAllowingStateLoss avoids the exception a plain commit throws after state
     * has been saved.
     */
    public void showFragment(int index) {
        Log.i(TAG, "loadFragment index:" + index + ",mCurrentIndex:" + mCurrentIndex);
        if (mCurrentIndex == index) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fr = mFragmentList.get(index);
        BaseFragment currentFragment = mFragmentList.get(mCurrentIndex);
        if (fr.isAdded()) {
            Log.i(TAG, "isAdded");
            transaction.hide(currentFragment).show(fr);
        } else {
            Log.i(TAG, "newAdd");
            transaction.add(R.id.fl_center, fr).hide(currentFragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
    }

    /**
     * Only the book fragment is added here; the other two are added lazily by showFragment.
     */
    private void loadAllFragments() {
        Log.i(TAG, "loadAllFragments");
        mFragmentList.add(BookFragment.newInstance());
        mFragmentList.add(DeviceFragment.newInstance());
        mFragmentList.add(StudyFragment.newInstance());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_center, mFragmentList.get(0)).commitAllowingStateLoss();
    }

    /**
     * Time of the last back press that showed the exit message; 0 means none yet.
     */
    private long mExitTime;
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            recordHomePoint = false;
            Log.i(TAG, "receive log");
        }
    };

    /**
     * The local list shadows the field of the same name and holds the fragment manager's own
     * fragments, each removed in its own transaction; any exception is swallowed and the manager
     * reference is dropped.
     */
    private void removeAllFragment() {
        try {
            Log.i(TAG, "removeAllFragment");
            if (mFragmentManager != null) {
                List<Fragment> mFragmentList = mFragmentManager.getFragments();
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    Log.i(TAG, "removeAllFragment mFragmentList.size：" + mFragmentList.size());
                    for (Fragment fragment : mFragmentList) {
                        mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                    mFragmentList.clear();
                }
                mFragmentManager = null;
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        mExitTime = 0;
        mCurrentIndex = 0;
        if(mFragmentList != null) {
            mFragmentList.clear();
        }
        // Detaches this activity from the conflict manager and closes its dialog before the
        // fragments are removed.
        ConflictManager.getInstance().setActivity(null).closeConflictDialog();
        removeAllFragment();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which happens when onCreate returned early.
        try {
            unregisterReceiver(logoutReceiver);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Example: with mExitTime 0, a press at 10000 ms shows the message and stores 10000; a press
     * at 11000 ms (gap 1000, not over 1500) finishes; a press at 12000 ms instead (gap 2000) shows
     * the message again.
     */
    private void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 1500) {
            Log.i(TAG, "exit.ask again");
            Toaster.show(R.string.msg_exit_message);
            mExitTime = System.currentTimeMillis();
        } else {
            Log.i(TAG, "exit.finish");
            finish();
        }
    }


    @Override
    public void getMasterInfoSuccess(int noReadNum) {
        if (mHomePagePresenter.jumpOut()) {
            return;
        }
    }

    @Override
    public void getMasterInfoError(int errorCode) {
        Log.i(TAG, "getMasterInfoError errorCode:" + errorCode);
    }

    /**
     * A field initializer, so it is already false when onCreate reads it.
     */
    boolean recordHomePoint = false;

}
