package com.lanvara.stpapp.bind.bluetooth.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.stpapp.bind.bluetooth.adapter.EspBleDevice;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SearchDeviceActivityView;
import com.lanvara.stpapp.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for Bluetooth LE devices for up to SCAN_TIME ms. Each named device is listed once, and a
 * later sighting only updates its rssi. The checked device is the one doNextStep goes on with.
 */
public class SearchDeviceActivityPresenterImpl extends BasePresenter<SearchDeviceActivityView> implements SearchDeviceActivityPresenter {

    private static final String TAG = SearchDeviceActivityPresenterImpl.class.getSimpleName();
    private static final long SCAN_TIME = 10 * 1000;

    private final List<EspBleDevice> espBleDevices = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;
    private boolean isScanning;

    /**
     * Scan results arrive on the main thread.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onDeviceFound(result.getDevice(), result.getRssi());
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "[onScanFailed] errorCode=" + errorCode);
            isScanning = false;
            handler.removeCallbacks(scanTimeout);
            if (getActivityView() != null && espBleDevices.isEmpty()) {
                getActivityView().showNoDevice();
            }
        }
    };

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
            if (getActivityView() != null && espBleDevices.isEmpty()) {
                getActivityView().showNoDevice();
            }
        }
    };

    /**
     * Starts a new scan with an empty list. Without Bluetooth LE (or with Bluetooth off) the view
     * is told at once that there is no device.
     */
    @Override
    public void startScan() {
        stopScan();
        espBleDevices.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            if (getActivityView() != null) {
                getActivityView().showNoDevice();
            }
            return;
        }
        if (getActivityView() != null) {
            getActivityView().showSearching();
        }
        isScanning = true;
        scanner.startScan(scanCallback);
        handler.postDelayed(scanTimeout, SCAN_TIME);
    }

    @Override
    public void stopScan() {
        handler.removeCallbacks(scanTimeout);
        if (isScanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        isScanning = false;
    }

    /**
     * The list the view shows; rows are added while scanning.
     */
    @Override
    public List<EspBleDevice> getEspBleDevices() {
        return espBleDevices;
    }

    /**
     * Goes on with the checked device. With none checked the view gets an error text.
     */
    @Override
    public void doNextStep() {
        for (EspBleDevice espBleDevice : espBleDevices) {
            if (espBleDevice.checked) {
                stopScan();
                if (getActivityView() != null) {
                    getActivityView().gotoSetWifiInfoActivity(espBleDevice.device);
                }
                return;
            }
        }
        if (getActivityView() != null) {
            getActivityView().showError("请选择要连接的设备");
        }
    }

    @Override
    public void detachView() {
        stopScan();
        super.detachView();
    }

    private void onDeviceFound(BluetoothDevice device, int rssi) {
        // Devices without a name cannot be told apart by the user, so they are not listed.
        if (TextUtils.isEmpty(device.getName())) {
            return;
        }
        EspBleDevice espBleDevice = new EspBleDevice(device);
        espBleDevice.rssi = rssi;
        int index = espBleDevices.indexOf(espBleDevice);
        if (index >= 0) {
            espBleDevices.get(index).rssi = rssi;
            return;
        }
        espBleDevices.add(espBleDevice);
        Log.d(TAG, "[onDeviceFound] name=" + device.getName() + " address=" + device.getAddress());
        if (getActivityView() != null) {
            getActivityView().onFindDevice(espBleDevice);
        }
    }
}
