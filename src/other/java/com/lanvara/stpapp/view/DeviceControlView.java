/*
 * A control bar for the current device with network, volume and settings entries, plus public
 * views for wifi status, device status and battery that other code updates directly. Clicks route
 * through onClick. Network opens the pre-connect screen when a current device is stored, and
 * settings opens the settings screen. Volume checks the stored device's online flag, then fetches
 * the device detail through DeviceManager, stores it and opens a volume dialog.
 * AppSharedPreferencesUtil holds the current device that these paths read and write.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bind.PreConnectActivity;
import com.lanvara.stpapp.setting.SettingNormalActivity;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.Toaster;

public class DeviceControlView extends RelativeLayout implements View.OnClickListener {

    private final LinearLayout llNetwork;
    public ImageView ivWifiStatus;
    public LinearLayout llVolume;
    private final ImageView ivPower;
    private final LinearLayout llDeviceSetting;
    public ImageView ivDeviceStatus;
    public TextView battery_tv;

    /**
     * Reused only while it is showing; a closed or absent dialog is replaced by a new one.
     */
    private VolumeDialog volDialog;

    public DeviceControlView(Context context) {
        this(context, null);
    }

    public DeviceControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_device_control, this, true);
        llNetwork = findViewById(R.id.ll_network);
        llNetwork.setOnClickListener(this);
        ivWifiStatus = findViewById(R.id.iv_wifi_status);
        llVolume = findViewById(R.id.ll_volume);
        llVolume.setOnClickListener(this);
        ivPower = findViewById(R.id.iv_power);
        llDeviceSetting = findViewById(R.id.ll_device_setting);
        llDeviceSetting.setOnClickListener(this);
        ivDeviceStatus = findViewById(R.id.iv_device_status);
        battery_tv = findViewById(R.id.battery_tv);
    }

    private void changeNetwork() {
        BeanDeviceDetail masterDeatail = AppSharedPreferencesUtil.getCurrentDevice();
        // With no stored device, only an error is logged and the network screen is not opened.
        if (masterDeatail == null) {
            Log.e(TAG, "[changeNetwork] masterDeatail is null");
            return;
        }
        PreConnectActivity.launch(getContext());
    }

    private void showVolumeDialog() {
        // Prevents stacking a second dialog if a fetch succeeds while one is already open.
        if (volDialog == null || !volDialog.isShowing()) {
            volDialog = new VolumeDialog(getContext());
            volDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_network:
                changeNetwork();
                break;
            case R.id.ll_volume:
                // Checks the cached device, not a fresh one; the detail is fetched only after this
                // passes.
                if (isMasterOnline()) {
                    refreshVolume();
                } else {
                    Toaster.show("设备不在线，请联网后再试");
                }
                break;
            case R.id.ll_device_setting:
                SettingNormalActivity.launch(getContext());
                break;
            default:
                break;
        }
    }

    public void setBattery(int value) {
        // E.g. 80 shows as "80%"; the value is not range-checked.
        battery_tv.setText(value + "%");
    }

    private void refreshVolume() {
        DeviceManager.getDeviceDetail(MyApplication.getApp(), new CommonResultListener<BeanDeviceDetail>() {
            @Override
            public void onResultSuccess(BeanDeviceDetail beanDeviceDetail) {
                // A null detail ends quietly, with no store, no dialog and no toast.
                if (beanDeviceDetail == null) return;
                // Stored before the dialog is created, so anything reading the cached device
                // afterwards sees the fresh detail.
                AppSharedPreferencesUtil.setCurrentDevice(beanDeviceDetail);
                showVolumeDialog();
            }

            @Override
            public void onResultFailed(int code, String msg) {
                Toaster.show("获取音量信息失败");
            }
        });
    }

    private boolean isMasterOnline() {
        BeanDeviceDetail deviceDetail = AppSharedPreferencesUtil.getCurrentDevice();
        // Returns false when no device is stored.
        return deviceDetail != null && deviceDetail.isOnline();
    }

    private static final String TAG = DeviceControlView.class.getSimpleName();
}
