package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.view.PreConnectActivityView;
import com.lanvara.stpapp.bind.ui.LocationHelper;
import com.lanvara.stpapp.utils.DialogUtil;

/**
 * First step of Bluetooth network setup: the user puts the device into config mode, and "next"
 * goes on to the device search once the phone's Bluetooth and location are on.
 */
public class PreConnectActivity extends PlusBaseActivity implements PreConnectActivityView {

    private static final int REQUEST_LOCATION_PERMISSION = 1;

    /**
     * True when an existing device's network is changed, false when a device is added.
     */
    private boolean isReturn;

    /**
     * url is not used by the Bluetooth flow; every caller passes null. NEW_TASK lets a
     * non-Activity context start this screen.
     */
    public static void launch(Context context, boolean isReturn, String url) {
        Intent intent = new Intent(context, PreConnectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isReturn", isReturn);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_pre_connect;
    }

    @Override
    public void attachPresenter() {
    }

    @Override
    public void detachPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReturn = getIntent().getBooleanExtra("isReturn", false);
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                checkConnectCondition();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Bluetooth is asked for first, then location (a Bluetooth scan needs the permission and a
     * provider switched on). Each prompt sends the user away; "next" checks again afterwards.
     */
    private void checkConnectCondition() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showOpenBluetoothDialog();
        } else if (LocationHelper.getInstance().checkLocationCondition(this) != 3) {
            showOpenLocationDialog();
        } else {
            gotoFindDeviceActivity();
        }
    }

    @Override
    public void showOpenBluetoothDialog() {
        DialogUtil.showConfirmDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
        }, "打开蓝牙", "去打开", "设备配网需要使用手机蓝牙，请打开蓝牙");
    }

    /**
     * A missing permission is requested; with the permission granted the location settings
     * open.
     */
    @Override
    public void showOpenLocationDialog() {
        DialogUtil.showConfirmDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (LocationHelper.getInstance().checkLocationCondition(PreConnectActivity.this) < 2) {
                    ActivityCompat.requestPermissions(PreConnectActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                } else {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        }, "打开定位", "去打开", "搜索蓝牙设备需要定位权限，并打开手机定位");
    }

    @Override
    public void gotoFindDeviceActivity() {
        SearchDeviceActivity.launch(this, isReturn);
    }
}
