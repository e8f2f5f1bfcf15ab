/*
 * Device page that shows the selected device's name, battery, Wi-Fi state and online icon, and
 * lets the user switch device, add one, or open SD card management or the editor. attachPresenter
 * creates the two presenters, paints the cached current device and requests fresh details. Those
 * details come back through onLoadDeviceInfoSuccessFul into refreshDeviceStatus. Resume, unhide
 * and pull-to-refresh repeat the same request. The device-switch popup and its list are built on
 * first use and then reused, and picks made in that list come back through onChangeMaster or
 * onAddMaster. Most other callbacks of the two view interfaces have empty bodies here.
 */
package com.lanvara.stpapp.baby.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.stpapp.AppConstant;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.adapter.DeviceListAdapter;
import com.lanvara.stpapp.baby.presenter.BabyActivityPresenterImpl;
import com.lanvara.stpapp.baby.ui.view.BabyActivityView;
import com.lanvara.stpapp.baby.ui.widget.DeviceControlView;
import com.lanvara.stpapp.bean.AlarmEntity;
import com.lanvara.stpapp.bean.AlarmListData;
import com.lanvara.stpapp.bean.CustomAlbumEntity;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.home.presenter.DeviceInfoPresenter;
import com.lanvara.stpapp.home.presenter.DeviceInfoPresenterImpl;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenter;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenterImpl;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.home.ui.view.DeviceInfoView;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.sdcard.ui.activity.SdcardManageActivity;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.view.StpEditorActivity;

import java.util.List;

public class DeviceFragment extends BaseFragment implements
        SeekBar.OnSeekBarChangeListener,
        BabyActivityView,
        DeviceInfoView {

    public static final String TAG = "DeviceFragment";

    @Bind(R.id.device_control_view)
    DeviceControlView mDeviceControlView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @Bind(R.id.tv_device_name)
    TextView mDeviceName;
    @Bind(R.id.iv_more_device)
    ImageView ivMoreDevice;

    /**
     * The popup, the adapter and the list stay null until the more-device icon is first tapped and
     * showMoreDevicePopup builds them. refreshDeviceStatus only refreshes the list once the
     * adapter exists.
     */
    private PopupWindow moreDevicePopup;
    private DeviceListAdapter deviceListAdapter;
    private RecyclerView deviceListView;

    @Bind(R.id.iv_power)
    ImageView ivPower;
    @Bind(R.id.btn_stp_edit)
    Button btnStpEdit;

    private BabyActivityPresenterImpl babyActivityPresenter;
    private DeviceInfoPresenter deviceInfoPresenter;
    /**
     * Stays true until the first onResume, which lets that first resume skip loading because
     * attachPresenter already requests the device details itself.
     */
    private boolean firstLoad = true;

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_device_manager;
    }

    @Override
    public void onResume() {
        Log.d(TAG, "[onResume] isFirstLoad=" + firstLoad);
        super.onResume();
        // Every later resume, for example when returning from the SD card or editor screen,
        // reloads the details so the shown status is current.
        if (!firstLoad) {
            loadDeviceDetail();
        } else {
            firstLoad = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d(TAG, "[onHiddenChanged] hidden=" + hidden);
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden gets no onResume, so the reload is done here
        // instead; hiding it triggers nothing.
        if (!hidden) {
            loadDeviceDetail();
        }
    }

    /**
     * The result arrives asynchronously in onLoadDeviceInfoSuccessFul. babyActivityPresenter is
     * only set between attachPresenter and detachPresenter.
     */
    private void loadDeviceDetail() {
        babyActivityPresenter.loadDeviceDetail();
    }

    /**
     * Repaints the page from one MasterDetail: the battery icon, the name, the Wi-Fi icon, the
     * device icon picked by online state and app id and, once the popup list exists, the device
     * list taken from the stored login data. mDeviceName is checked for null but
     * mDeviceControlView and btnStpEdit are not, so the views must be bound when this runs.
     */
    public void refreshDeviceStatus(MasterDetail masterDetail) {
        setBatteryInfo(masterDetail.isPower(), masterDetail.getBattery());

        if (mDeviceName != null) {
            mDeviceName.setText(masterDetail.getName());
        }

        int deviceImgRes = getDeviceIcon(masterDetail.isOnline());

        if (masterDetail.isOnline()) {
            mDeviceControlView.ivWifiStatus.setImageResource(R.drawable.icon_wifi_online);
        } else {
            mDeviceControlView.ivWifiStatus.setImageResource(R.drawable.icon_wifi_offline);
        }

        mDeviceControlView.ivDeviceStatus.setImageResource(deviceImgRes);

        LoginData loginData = AccountUtil.getLoginData();
        if (deviceListAdapter != null && loginData != null) {
            List<MasterDetail> masters = loginData.getMasters();
            deviceListAdapter.buildItems(masters);
        }

        if (loginData != null) {
            loginData.getStpEditPermissions();
        }
        btnStpEdit.setVisibility(View.GONE);
    }

    /**
     * Starts from the bear pair and switches to the panda pair only when the current master's app
     * id maps to PANDA. For example, an offline device whose app id maps to PANDA gets
     * icon_device_offline_panda, while a missing master or an empty app id keeps the bear icon for
     * the given state. The app id is read from AccountUtil's current master, not from the
     * MasterDetail being shown.
     */
    private int getDeviceIcon(boolean isOnline) {
        MasterDetail currentMaster = AccountUtil.getCurrentMaster();
        int deviceImgRes = R.drawable.icon_device_offline_bear;
        if (isOnline) {
            deviceImgRes = R.drawable.icon_device_online_bear;
        } else {
            deviceImgRes = R.drawable.icon_device_offline_bear;
        }
        if (currentMaster == null || TextUtils.isEmpty(currentMaster.getAppId())) {
            return deviceImgRes;
        }
        String appid = currentMaster.getAppId();
        AppConstant.AppidType appidType = AppConstant.getAppidType(appid);
        switch (appidType) {
            case PANDA: {
                if (isOnline) {
                    deviceImgRes = R.drawable.icon_device_online_panda;
                } else {
                    deviceImgRes = R.drawable.icon_device_offline_panda;
                }
                break;
            }
            default: {
                // 未知的appid，使用默认图标
                if (isOnline) {
                    deviceImgRes = R.drawable.icon_device_online_bear;
                } else {
                    deviceImgRes = R.drawable.icon_device_offline_bear;
                }
            }
        }

        return deviceImgRes;
    }

    /**
     * Despite its name this does not build the list: it paints the cached current device, if there
     * is one, and installs the pull-to-refresh listener.
     */
    public void initRecycler() {
        MasterDetail currentMaster = AccountUtil.getCurrentMaster();
        if (currentMaster != null) {
            refreshDeviceStatus(currentMaster);
        }
        // 下拉刷新布局
        mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDeviceDetail();
                // The spinner stops after a fixed 1000 ms whether or not the load has finished.
                // The check inside skips it when the layout has been unbound or the activity is
                // finishing.
                mSwipRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipRefreshLayout != null && getActivity() != null && !getActivity().isFinishing()) {
                            mSwipRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Both presenters must be attached before initRecycler and loadDeviceDetail run, since
     * loadDeviceDetail goes through babyActivityPresenter.
     */
    @Override
    public void attachPresenter() {
        babyActivityPresenter = new BabyActivityPresenterImpl(getActivity());
        babyActivityPresenter.attachView(this);

        deviceInfoPresenter = new DeviceInfoPresenterImpl(getActivity());
        deviceInfoPresenter.attachView(this);

        initRecycler();
        loadDeviceDetail();
    }

    @Override
    public void detachPresenter() {
        // Setting babyActivityPresenter to null makes refreshDeviceAlum a no-op from here on.
        babyActivityPresenter.detachView();
        babyActivityPresenter = null;
        deviceInfoPresenter.detachView();
    }


    @Override
    public void onLoadBabyInfoSuccessFul(List<BabyInfoData> babyInfo) {

    }

    /**
     * This is where every loadDeviceDetail request ends up when it succeeds.
     */
    @Override
    public void onLoadDeviceInfoSuccessFul(MasterDetail masterDetail) {
        refreshDeviceStatus(masterDetail);
    }

    @Override
    public void onLoadDeviceAlbumSuccessFul(List<CustomAlbumEntity> albumData) {

    }

    @Override
    public void onChangeVolumeSuccessFul() {

    }

    @Override
    public void onShutdownSuccessFul() {

    }

    @Override
    public void onTurnOnLightSuccessFul() {

    }

    @Override
    public void onTurnOffLightSuccessFul() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onGetDeviceInfoFail(int code, String msg) {

    }

    @Override
    public void onGetDeviceInfoSucc(MasterDetail masterDetail) {

    }

    @Override
    public void onChangeVolumeFailure(int code) {
        showErrorMessage(code, getString(R.string.change_device_volume_failure));
    }

    /**
     * Prefers the message mapped to the error code and falls back to defaultMsg when the lookup
     * returns null or an empty string. For a code that ErrorCodeData does not know, the
     * volume-failure text passed in is shown.
     */
    private void showErrorMessage(int errorCode, String defaultMsg){
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = defaultMsg;
        }
        showError(errorMsg);
    }

    @Override
    public void onShutdownFailure(int code) {

    }

    /**
     * Runs when a device is picked in the popup list, and a null pick is ignored. The chosen id
     * becomes the current master only when the fragment is hosted by HomePageActivity, which
     * receives the result of the new MasterInfoPresenter. After that the fragment reloads its own
     * device details.
     */
    @Override
    public void onChangeMaster(MasterDetail masterDetail) {
        Log.d(TAG, "[onChangeMaster] masterDetail=" + masterDetail);
        if (masterDetail == null) {
            return;
        }
        moreDevicePopup.dismiss();

        final MasterInfoPresenter masterInfoPresenter = new MasterInfoPresenterImpl(getActivity());
        HomePageActivity activity = getHomePageActivity();
        if (activity != null ) {
            masterInfoPresenter.attachView(activity);
            AccountUtil.setCurrentMasterId(masterDetail.getId());
            masterInfoPresenter.getMasterDetailFromNet();
            loadDeviceDetail();
        }
    }

    @Override
    public void onAddMaster() {
        // The guard lets this work whether the popup was never built or is already closed.
        if ( moreDevicePopup != null && moreDevicePopup.isShowing() ) {
            moreDevicePopup.dismiss();
        }

        PreAddDeviceActivity.launch(getContext(), true, true);
    }

    /**
     * Dispatches the three clicks wired by the binder by view id; any other id does nothing.
     */
    @OnClick({ R.id.sdcard_manager_view, R.id.iv_more_device, R.id.btn_stp_edit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_stp_edit: {
                StpEditorActivity.launch(getContext());
                break;
            }
            case R.id.iv_more_device: {
                showMoreDevicePopup();
                break;
            }
            case R.id.sdcard_manager_view:
                SdcardManageActivity.launch(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Without login data nothing opens. With no devices the user goes straight to the add-device
     * flow instead of seeing an empty popup. Otherwise the popup is built once and anchored below
     * the more-device icon.
     */
    private void showMoreDevicePopup() {
        LoginData loginData = AccountUtil.getLoginData();
        if (loginData == null) {
            Log.w(TAG, "[moreDevice] loginData is null");
            return;
        }

        List<MasterDetail> masterDetails = loginData.getMasters();
        if (masterDetails == null || masterDetails.size() == 0){
            PreAddDeviceActivity.launch(getContext(), true, true);
            return;
        }

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.popwin_more_device, null );

        if ( moreDevicePopup == null ) {
            moreDevicePopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 点击空白区域消失
            moreDevicePopup.setFocusable(true);
            // The background drawable together with outside-touchable lets a tap outside close the
            // popup, and being focusable lets Back close it too.
            moreDevicePopup.setBackgroundDrawable(new BitmapDrawable());
            moreDevicePopup.setOutsideTouchable(true);
            moreDevicePopup.setTouchable(true);
        }
        moreDevicePopup.showAsDropDown(ivMoreDevice);
        // The list is rebuilt from the current login data every time the popup opens, so added or
        // removed devices appear.
        setupDeviceList(contentView, masterDetails);
    }

    /**
     * The RecyclerView and adapter are set up only once, from the first content view. The adapter
     * gets this fragment as its BabyActivityView, which is how item taps can reach onChangeMaster
     * and onAddMaster.
     */
    private void setupDeviceList(View contentView, List<MasterDetail> devices) {
        if ( deviceListView == null ) {
            deviceListView = contentView.findViewById(R.id.rv_device_list);
            LinearLayoutManager tLayoutManager = new LinearLayoutManager(getContext());
            deviceListView.setLayoutManager(tLayoutManager);
            deviceListAdapter = new DeviceListAdapter(getContext());
            deviceListAdapter.setBabyActivityView(this);
            deviceListView.setAdapter(deviceListAdapter);
        }
        if ( deviceListAdapter != null ) {
            deviceListAdapter.buildItems(devices);
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by some other activity, and in either
     * case onChangeMaster skips the switch.
     */
    private HomePageActivity getHomePageActivity() {
        if ( getActivity() == null || !(getActivity() instanceof HomePageActivity) ) {
            return null;
        }
        return (HomePageActivity) getActivity();
    }

    @Override
    public void onRestartSuccessful() {

    }

    @Override
    public void onRestartFailure(int code) {

    }

    @Override
    public void onTurnOnLockSuccess() {

    }

    @Override
    public void onTurnOnLockFail(int code) {

    }

    @Override
    public void onTurnOffLockSuccess() {

    }

    @Override
    public void onTurnOffLockFail(int code) {

    }

    @Override
    public void onTurnOnLightFailure(int code) {

    }

    @Override
    public void onTurnOffLightFailure(int code) {

    }


    /**
     * Does nothing once detachPresenter has cleared the presenter.
     */
    public void refreshDeviceAlum() {
        if (babyActivityPresenter != null)
            babyActivityPresenter.loadDeviceAlbum();
    }


    @Override
    public void onLoadAlarmListSuccess(AlarmListData alarmListData) {

    }

    @Override
    public void onLoadAlarmListFail(int code) {

    }

    @Override
    public void onChangeVolumeSuccess() {

    }

    @Override
    public void onDelayShutDownSuccess(AlarmEntity entity) {

    }

    @Override
    public void onCancelShutDownSuccess(AlarmEntity entity) {

    }

    @Override
    public void onCancelShutDownFailed(int code) {

    }


    /**
     * 设置剩余电量
     *
     * @param isPluged 是否充电
     * @param level    电量值
     */
    public void setBatteryInfo(boolean isPluged, int level) {
        // When the icon view is null, before binding or after unbind, the update is skipped.
        if (ivPower == null) {
            return;
        }
        Log.d(TAG, "[setBatteryInfo] isCharging=" + isPluged + " level=" + level);
        // Charging overrides the level. Otherwise the level picks one of five icons in steps of
        // 20. For example, 45 falls in 41 to 60 and gets icon_battery_level_3, while 0 or a
        // negative value gets icon_battery_level_1.
        if (isPluged) {
            ivPower.setImageResource(R.drawable.icon_battery_charge);
        } else if (level <= 20) {
            ivPower.setImageResource(R.drawable.icon_battery_level_1);
        } else if (level > 20 && level <= 40) {
            ivPower.setImageResource(R.drawable.icon_battery_level_2);
        } else if (level > 40 && level <= 60) {
            ivPower.setImageResource(R.drawable.icon_battery_level_3);
        } else if (level > 60 && level <= 80) {
            ivPower.setImageResource(R.drawable.icon_battery_level_4);
        } else if (level > 80) {
            ivPower.setImageResource(R.drawable.icon_battery_level_5);
        }
    }
}
