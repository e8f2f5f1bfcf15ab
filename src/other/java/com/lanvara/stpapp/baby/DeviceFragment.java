/*
 * Shows the selected device's name, online state and battery level, lets the user switch devices
 * from a popup list, and lists one setting entry. attachPresenter creates a DeviceInfoPresenter
 * with this fragment as its view, then calls initRecycler and loadData. loadData asks the
 * presenter for the control list and the device detail, and the detail success callback feeds
 * refreshDeviceStatus. Data is loaded again on swipe-to-refresh, on each resume after the first,
 * and whenever the fragment becomes visible. Device switches go through onChangeDevice, which
 * stores the choice and broadcasts the change.
 */
package com.lanvara.stpapp.baby;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.sdk.account.AuthManager;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.AppConstant;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.adapter.DeviceListAdapter;
import com.lanvara.stpapp.bean.BeanSetting;
import com.lanvara.stpapp.bind.PreConnectActivity;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.home.presenter.DeviceInfoPresenter;
import com.lanvara.stpapp.setting.SettingListAdapter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.view.DeviceControlView;
import com.lanvara.stpapp.view.IDeviceInfoView;

import java.util.Arrays;
import java.util.List;

public class DeviceFragment extends BaseFragment implements IDeviceInfoView {


    public static final String TAG = "DeviceFragment";

    /**
     * The shared instance returned by newInstance; onDestroy clears it.
     */
    private static DeviceFragment mDeviceFragment;
    @BindView(R.id.device_control_view)
    DeviceControlView mDeviceControlView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_device_name)
    TextView mDeviceName;
    @BindView(R.id.iv_more_device)
    ImageView ivMoreDevice;
    @BindView(R.id.iv_power)
    ImageView ivPower;

    /**
     * Created lazily by fillDeviceList, so it stays null until the popup is first opened, and
     * refreshDeviceStatus skips the list rebuild until then.
     */
    private DeviceListAdapter mAdapter;
    /**
     * Built on the first moreDevice call and reused afterwards.
     */
    private PopupWindow mPopWindow;
    private RecyclerView mRvDeviceList;
    private DeviceInfoPresenter mDeviceInfoPresenter;

    /**
     * attachPresenter already loads data, so the first onResume only clears this flag instead of
     * loading a second time.
     */
    private boolean isFirstLoad = true;

    @BindView(R.id.setting_list)
    RecyclerView recyclerView;

    public DeviceFragment() {
    }

    /**
     * One shared fragment is kept until it is destroyed. synchronized stops two first calls from
     * creating two instances.
     */
    public static synchronized DeviceFragment newInstance() {
        if (mDeviceFragment == null) {
            mDeviceFragment = new DeviceFragment();
        }
        return mDeviceFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Takes the same class lock that the static synchronized newInstance holds. The identity
        // check leaves a newer instance in place if one already replaced this one.
        synchronized (DeviceFragment.class) {
            if (mDeviceFragment == this) {
                mDeviceFragment = null;
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_device_manager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void loadSettingList() {
        // Arrays.asList gives a fixed-size list, here holding a single resource-manager entry.
        List<BeanSetting> settingList = Arrays.asList(
                new BeanSetting(R.drawable.icon_sdcard_manager, getContext().getString(R.string.device_resource_manage))
        );

        SettingListAdapter settingListAdapter = new SettingListAdapter(R.layout.view_info_summary, settingList);
        recyclerView.setAdapter(settingListAdapter);
    }


    @Override
    public void onResume() {
        Log.i(TAG, "[onResume] isFirstLoad=" + isFirstLoad);
        super.onResume();
        if (!isFirstLoad) {
            loadData();
        } else {
            isFirstLoad = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        Log.i(TAG, "[onHiddenChanged] hidden=" + hide);
        super.onHiddenChanged(hide);
        // Reloads only when the fragment becomes shown, not when it is hidden.
        if (!hide) {
            loadData();
        }
    }

    /**
     * Fires both requests without waiting; the results come back through the IDeviceInfoView
     * callbacks such as onLoadDeviceInfoSuccessFul.
     */
    private void loadData() {
        mDeviceInfoPresenter.getMainCtrlListFromNet();

        mDeviceInfoPresenter.loadDeviceDetail();
    }

    /**
     * masterDetail must be non-null, and mDeviceControlView must be bound because it is used
     * without a null check. The charging flag is always passed as false.
     */
    public void refreshDeviceStatus(BeanDeviceDetail masterDetail) {
        setBatteryInfo(false, masterDetail.getBattery());
        if (mDeviceName != null) {
            mDeviceName.setText(masterDetail.getName());
        }
        int deviceIconResId = getDeviceResId(masterDetail.isOnline());
        //refresh online status
        if (masterDetail.isOnline()) {
            mDeviceControlView.ivWifiStatus.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.icon_wifi_online));
        } else {
            mDeviceControlView.ivWifiStatus.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.icon_wifi_offline));
        }
        mDeviceControlView.setBattery(masterDetail.getBattery());
        mDeviceControlView.ivDeviceStatus.setImageResource(deviceIconResId);
        //refresh device manager list
        if (mAdapter != null) {
            mAdapter.buildItems(AppSharedPreferencesUtil.getDeviceList());
        }
    }

    /**
     * 根据在线状态和小机种类获取小机的ICON
     */
    private int getDeviceResId(boolean online) {
        // The icon follows the app-id type of the device saved in preferences, not the detail
        // being shown. For example, a PANDA id with online=true gives the online panda icon, and a
        // missing device or empty id falls back to the bear icon.
        int imgId;
        BeanDeviceDetail masterDetail = AppSharedPreferencesUtil.getCurrentDevice();
        if (masterDetail == null || TextUtils.isEmpty(masterDetail.getAppId())) {
            imgId = online ? R.drawable.icon_device_online_bear : R.drawable.icon_device_offline_bear;
        } else {
            AppConstant.AppidType appIdType = AppConstant.getAppidType(masterDetail.getAppId());
            switch (appIdType) {
                case DUCK:
                    imgId = online ? R.drawable.icon_device_online_duck : R.drawable.icon_device_offline_duck;
                    break;
                case PANDA:
                    imgId = online ? R.drawable.icon_device_online_panda : R.drawable.icon_device_offline_panda;
                    break;
                default:
                    imgId = online ? R.drawable.icon_device_online_bear : R.drawable.icon_device_offline_bear;
            }
        }
        return imgId;
    }

    /**
     * 初始化小机信息
     */
    public void initRecycler() {
        // Paints the saved device at once, before any network result arrives.
        BeanDeviceDetail currentDevice = AppSharedPreferencesUtil.getCurrentDevice();
        if (currentDevice != null) {
            refreshDeviceStatus(currentDevice);
        }
        //设置下滑刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null && getActivity() != null && !getActivity().isFinishing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        loadSettingList();
    }

    @Override
    protected void attachPresenter() {
        // The presenter must exist before initRecycler installs the swipe listener and before
        // loadData runs, which is why it is created first.
        mDeviceInfoPresenter = new DeviceInfoPresenter(getActivity());
        mDeviceInfoPresenter.attachView(this);

        initRecycler();

        loadData();
    }

    @Override
    protected void detachPresenter() {
        mDeviceInfoPresenter.detachView();
    }

    @Override
    public void onLoadDeviceInfoSuccessFul(BeanDeviceDetail masterDetail) {
        refreshDeviceStatus(masterDetail);
    }

    @Override
    public void onChangeDevice(BeanDeviceDetail masterDetail) {
        Log.i(TAG, "onChangeDevice masterDetail" + masterDetail);
        // Assumes the popup exists, that is, moreDevice has already opened it.
        mPopWindow.dismiss();
        if (masterDetail == null) {
            return;
        }
        BeanDeviceDetail current = AppSharedPreferencesUtil.getCurrentDevice();
        // Re-selecting the current device by id does nothing.
        if (current != null && TextUtils.equals(current.getId(), masterDetail.getId())) {
            Log.i(TAG, "same device,return");
            return;
        }

        //判断两个小机的AppId是否一致
        boolean restartApp = current == null || !TextUtils.equals(current.getAppId(), masterDetail.getAppId());
        //设置新的ID
        AuthManager.setDeviceInfo(masterDetail.getId(), masterDetail.getAppId());
        //保存当前选中的小机
        AppSharedPreferencesUtil.setCurrentDevice(masterDetail);
        //刷新小机信息
        onLoadDeviceInfoSuccessFul(masterDetail);
        //加载新小机数据
        loadData();
        //发送消息，界面需要刷新
        IntentUtil.sendChangeDevice(restartApp);
    }

    @OnClick({R.id.iv_more_device})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_more_device) {
            moreDevice();
        }
    }

    private void moreDevice() {
        List<BeanDeviceDetail> loginData = AppSharedPreferencesUtil.getDeviceList();
        // An empty device list only logs a warning; no popup is shown.
        if (loginData.size() == 0) {
            Log.w(TAG, "[moreDevice] loginData is null");
            return;
        }
        if (loginData != null && loginData.size() != 0) {
            View topview = LayoutInflater.from(
                    getContext()).inflate(R.layout.popwin_more_device, null);

            // With focus, a background drawable and outside touches enabled, the popup closes when
            // the user taps outside it.
            if (mPopWindow == null) {
                mPopWindow = new PopupWindow(topview,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopWindow.setFocusable(true);
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopWindow.setOutsideTouchable(true);
                mPopWindow.setTouchable(true);
            }
            mPopWindow.showAsDropDown(ivMoreDevice);

            fillDeviceList(topview, loginData);
        } else {
            PreConnectActivity.launch(getContext());
        }
    }

    /**
     * 刷新列表
     *
     * @param topView
     * @param datas
     */
    private void fillDeviceList(View topView, List<BeanDeviceDetail> datas) {
        // The first call binds the list and adapter inside the popup view; later calls only
        // rebuild the items on the existing adapter.
        if (mRvDeviceList == null) {
            mRvDeviceList = topView.findViewById(R.id.rv_device_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRvDeviceList.setLayoutManager(linearLayoutManager);

            mAdapter = new DeviceListAdapter(getContext());
            mAdapter.setBabyActivityView(this);
            mRvDeviceList.setAdapter(mAdapter);
        }
        if (mAdapter != null) {
            mAdapter.buildItems(datas);
        }
    }

    /**
     * isCharging is only logged; the icon depends on level alone. For example, 20 or below
     * (negative values included) gives level_1, 45 gives level_3, 80 gives level_4, and anything
     * above 80 keeps level_5. Does nothing while the view is unbound.
     */
    public void setBatteryInfo(boolean isCharging, int level) {
        if (ivPower == null) {
            return;
        }
        Log.i(TAG, "[setBatteryInfo] isCharging=" + isCharging + " level=" + level);
        int batteryResId = R.drawable.icon_battery_level_5;
        if (level <= 20) {
            batteryResId = R.drawable.icon_battery_level_1;
        } else if (level > 20 && level <= 40) {
            batteryResId = R.drawable.icon_battery_level_2;
        } else if (level > 40 && level <= 60) {
            batteryResId = R.drawable.icon_battery_level_3;
        } else if (level > 60 && level <= 80) {
            batteryResId = R.drawable.icon_battery_level_4;
        }
        ivPower.setImageDrawable(SkinManager.getInstance().getDrawable(batteryResId));
    }
}
