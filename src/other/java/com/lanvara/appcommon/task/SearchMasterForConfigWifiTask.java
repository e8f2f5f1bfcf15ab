/*
 * Background task that scans for nearby Wi-Fi networks and hands the collected ScanResults to
 * CommonTask through its object field. doInBackground registers a scan-results receiver on the
 * application, turns off the hotspot, switches Wi-Fi on and starts a scan. It then blocks on
 * lockKey until the receiver flags that results arrived or 60 seconds pass. Results are
 * de-duplicated, Wi-Fi is switched back off if it was off or turning off before, and the receiver
 * is removed in every path. It returns true only when at least one network was collected.
 */
package com.lanvara.appcommon.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.lanvara.appcommon.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 探测可用wifi
 */
public class SearchMasterForConfigWifiTask extends CommonTask {

    /**
     * Only set by the two-argument constructor. Registering and unregistering go through the
     * application object.
     */
    private Context context;

    /** 接收wifi扫描结果的广播 */
    private WifiReceiver wifiReceiver;

    public SearchMasterForConfigWifiTask(Context context, OnTaskExecuteListener listener) {
        super(listener);
        this.context = context;
    }

    public SearchMasterForConfigWifiTask(OnTaskExecuteListener listener) {
        super(listener);
    }

    /**
     * Static, so each run's new controller replaces the one shared by all instances.
     */
    private static WifiController wifiController;
    /**
     * String literals are interned, so every instance of this task locks, waits and notifies on
     * the same monitor.
     */
    private final String lockKey = "LOCK";

    /** Set under lockKey once the scan results broadcast has arrived. */
    private boolean scanResultsReceived;

    @Override
    protected Boolean doInBackground(Object... params) {
        try {

            final ArrayList<ScanResult> datas = new ArrayList<>();
            try {
                // The receiver is registered before startScan, so a quickly delivered result is
                // not missed.
                registerWifiReceiver();
                wifiController = new WifiController(context);

                wifiController.closeWifiAp();// 先关闭wifiAp
                // The prior radio state is recorded before the radio is switched on so it can be
                // restored below.
                int wifiState = wifiController.checkNetCardState();
                wifiController.openNetCard(); // 打开网卡
                wifiController.startScan(); // 开始Wifi扫描

                synchronized (lockKey) {
                    // Checking the flag under the lock covers a broadcast that arrived before this
                    // point. Without a notify, wait returns after 60000 ms and the latest results
                    // are read anyway.
                    if (!scanResultsReceived) {
                        lockKey.wait(60000);
                    }
                }

                List<ScanResult> resultList = wifiController.getWifiList();
                if (resultList != null && !resultList.isEmpty()) {
                    for (int i = 0; i < resultList.size(); i++) {
                        ScanResult result = resultList.get(i);

                        if (!datas.contains(result)) {
                            datas.add(result);
                        }
                    }
                }
                // Only a radio that was off or turning off is switched back off; for example, a
                // state of WIFI_STATE_ENABLED before the task leaves Wi-Fi on.
                if (wifiState == WifiManager.WIFI_STATE_DISABLED || wifiState == WifiManager.WIFI_STATE_DISABLING) {
                    wifiController.closeNetCard();// 关闭网卡
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                unregisterWifiReceiver();
            }

            if (!datas.isEmpty()) {
                // The list is exposed through the inherited object field for whoever consumes the
                // task's result.
                object = datas;
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // The inner handler swallows scan errors, so only failures outside it are stored in
            // excption.
            excption = e;
        }
        return false;
    }

    /**
     * 清除广播监听
     */
    private void unregisterWifiReceiver() {
        try {
            if (wifiReceiver != null) {
                // unregisterReceiver throws when the receiver is not registered. That exception is
                // ignored, so unregistering from both onReceive and the finally block does no
                // harm.
                BaseApplication.mApp.unregisterReceiver(wifiReceiver);
            }
        } catch (Exception e) {
        }
        wifiReceiver = null;
    }

    /**
     * 注册广播监听
     */
    private void registerWifiReceiver() {
        try {
            // Removes any receiver left from an earlier run before a new one is registered.
            unregisterWifiReceiver();
            if (wifiReceiver == null) {
                wifiReceiver = new WifiReceiver();
            }
            // The receiver is registered on the application object, not on the task's context
            // field.
            BaseApplication.mApp.registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    synchronized (lockKey) {
                        // The flag is set before notify, so a thread that has not started waiting
                        // yet still sees that results arrived.
                        scanResultsReceived = true;
                        lockKey.notify();
                    }
                    // The receiver removes itself after the first scan-results broadcast, so later
                    // broadcasts are not handled.
                    unregisterWifiReceiver();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
