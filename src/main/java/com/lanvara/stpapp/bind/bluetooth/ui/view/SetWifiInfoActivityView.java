/*
 * View callbacks for choosing Wi-Fi settings: ask the user to turn on Wi-Fi, show the SSID of the
 * current connection, and list scanned access points as Android ScanResult entries.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.view;

import android.net.wifi.ScanResult;

import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

public interface SetWifiInfoActivityView extends BaseView {

    /**
     * 显示打开wifi对话框
     */
    void showOpenWifiDialog();

    /**
     * 显示当前连接wifi
     * @param wifiSsid
     */
    void showCurrentWifi(String wifiSsid);

    /**
     * 显示扫描到wifi热点列表
     * @param scanResults
     */
    void showWifiList(List<ScanResult> scanResults);

}
