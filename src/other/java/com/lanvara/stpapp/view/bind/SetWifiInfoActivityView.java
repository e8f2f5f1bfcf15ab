/*
 * Callbacks for choosing Wi-Fi: prompt to enable it, show the current SSID, and list scanned
 * networks as ScanResult entries.
 */
package com.lanvara.stpapp.view.bind;

import android.net.wifi.ScanResult;

import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

public interface SetWifiInfoActivityView extends BaseView {
    void showOpenWifiDialog();

    void showCurrentWifi(String ssid);

    void showWifiList(List<ScanResult> wifiList);
}
