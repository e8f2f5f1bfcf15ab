/*
 * Collects the Wi-Fi name and password that a Bluetooth device should join. The device and the
 * isChangeNetwork flag arrive in the intent built by launch. Each onResume either asks for Wi-Fi
 * to be turned on, or fills the SSID field and the list of scanned names; a tap on a name copies
 * it into the field. On connect, both inputs are checked and handed with the device to
 * SendWifiInfoActivity.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.task.WifiController;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.bean.bluetooth.BlufiParams;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SetWifiInfoActivityView;
import com.lanvara.stpapp.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi form for the chosen device: the SSID starts as the phone's current network and can be
 * picked from the scanned ones; "connect" sends the SSID and password on to the device.
 */
public class SetWifiInfoActivity extends PlusBaseActivity implements SetWifiInfoActivityView {

    /**
     * Intent key for the BluetoothDevice; launch writes it and onCreate reads it.
     */
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";

    @Bind(R.id.et_ssid)
    EditText etSSID;
    @Bind(R.id.et_passwd)
    EditText etPasswd;
    @Bind(R.id.lv_wifi)
    ListView lvWifi;

    private BluetoothDevice bluetoothDevice;
    /**
     * Not used on this screen; it is only carried from the intent to SendWifiInfoActivity.
     */
    private boolean isChangeNetwork;

    public static void launch(Context context, BluetoothDevice bluetoothDevice, boolean isChangeNetwork) {
        Intent intent = new Intent(context, SetWifiInfoActivity.class);
        intent.putExtra(EXTRA_DEVICE, bluetoothDevice);
        // This key is a literal here and the same literal in onCreate, so the two must stay equal.
        intent.putExtra("isChangeNetwork", isChangeNetwork);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_set_wifi_info;
    }

    /**
     * The activity has no presenter, so both hooks are empty.
     */
    @Override
    public void attachPresenter() {
    }

    @Override
    public void detachPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableExtra returns null when the intent lacks the extra, and that null is what
        // later goes into BlufiParams.
        bluetoothDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
        isChangeNetwork = getIntent().getBooleanExtra("isChangeNetwork", false);
    }

    /**
     * Re-read on every resume, so a network chosen in the system settings shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        WifiController wifiController = new WifiController(this);
        if (!wifiController.isWifiEnabled()) {
            showOpenWifiDialog();
            // Returning skips the scan. The settings screen opened by the dialog comes back
            // through onResume, which checks again.
            return;
        }
        showCurrentWifi(wifiController.getSSID());
        // The list is read right after the scan is requested, from whatever results the controller
        // returns at that moment.
        wifiController.startScan();
        showWifiList(wifiController.getWifiList());
    }

    @OnClick({R.id.iv_back, R.id.btn_connect})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect:
                // The SSID is trimmed but the password is not, so spaces in a password are sent as
                // typed.
                String ssid = etSSID.getText().toString().trim();
                String passwd = etPasswd.getText().toString();
                if (TextUtils.isEmpty(ssid)) {
                    Toaster.show("请输入WiFi名称");
                    return;
                }
                // The device is sent no empty password, so an open network cannot be used.
                if (TextUtils.isEmpty(passwd)) {
                    Toaster.show("请输入WiFi密码");
                    return;
                }
                // The device is passed twice: on its own, and inside BlufiParams together with the
                // SSID and password.
                SendWifiInfoActivity.launch(this, bluetoothDevice,
                        new BlufiParams(bluetoothDevice, ssid, passwd), isChangeNetwork);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showOpenWifiDialog() {
        DialogUtil.showConfirmDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button opens the system Wi-Fi settings; when that screen closes,
                // onResume runs again.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }, "打开WiFi", "去打开", "请打开手机WiFi并连接设备要使用的网络");
    }

    /**
     * A typed SSID is kept; the current network only fills an empty field.
     */
    @Override
    public void showCurrentWifi(String wifiSsid) {
        // Example: with an empty field, a current SSID "Home" fills it; with "Office" already
        // typed, it stays "Office"; an empty wifiSsid changes nothing.
        if (!TextUtils.isEmpty(wifiSsid) && TextUtils.isEmpty(etSSID.getText())) {
            etSSID.setText(wifiSsid);
        }
    }

    /**
     * Each SSID is listed once; tapping one puts it into the SSID field.
     */
    @Override
    public void showWifiList(List<ScanResult> scanResults) {
        final List<String> ssids = new ArrayList<>();
        if (scanResults != null) {
            for (ScanResult scanResult : scanResults) {
                // Empty SSIDs are skipped and a name seen before is dropped, so three access
                // points named "Lab" give one row.
                if (!TextUtils.isEmpty(scanResult.SSID) && !ssids.contains(scanResult.SSID)) {
                    ssids.add(scanResult.SSID);
                }
            }
        }
        // A new adapter and listener are set on every call, replacing the previous list.
        lvWifi.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ssids));
        lvWifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ssids is the same list the adapter shows, so the position indexes it directly.
                etSSID.setText(ssids.get(position));
            }
        });
    }
}
