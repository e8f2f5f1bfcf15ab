/*
 * Wraps the system WifiManager with helpers to switch the Wi-Fi radio, scan, read the current
 * connection, hold a WifiLock, and enable saved networks by index, network id or SSID. The hotspot
 * state is read and switched off by reflection on WifiManager methods that are not public API.
 * wifiInfo is taken at construction only when Wi-Fi is on and is refreshed only by connect(), so
 * getters such as getSSID, getNetworkId and getIPAddress report that snapshot, not the live state;
 * disconnectWifi clears it. creatWifiLock must run before acquireWifiLock or releaseWifiLock.
 */
package com.lanvara.appcommon.task;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public class WifiController {
    private static final String logTag = "WifiController";
    private WifiManager wifiManager;
    /**
     * Connection snapshot; null when Wi-Fi was off at construction or after disconnectWifi.
     */
    private WifiInfo wifiInfo;
    private List<ScanResult> scanResults;
    /**
     * Filled only by connectConfiguration, so getConfiguration returns null until that has run.
     */
    private List<WifiConfiguration> configurations;
    WifiManager.WifiLock wifiLock;

    public WifiController(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
    }

    // 打开网卡
    public void openNetCard() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    // 关闭网卡
    public void closeNetCard() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }

    // 检测网卡
    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * Returns one of WifiManager's WIFI_STATE_* constants, for example WIFI_STATE_DISABLED.
     */
    public int checkNetCardState() {
        return wifiManager.getWifiState();
    }

    // 开始扫描
    public void startScan() {
        // Only requests a scan; results arrive later with SCAN_RESULTS_AVAILABLE_ACTION and are
        // read through getWifiList.
        wifiManager.startScan();
    }

    // 关闭wifi热点
    public boolean closeWifiAp() {
        if (isWifiApEnabled()) {
            try {
                // getWifiApConfiguration and setWifiApEnabled are looked up by reflection; if
                // either is missing or the call fails, the exception is caught and false is
                // returned.
                Method getWifiApConfiguration = wifiManager.getClass().getMethod("getWifiApConfiguration");
                getWifiApConfiguration.setAccessible(true);
                WifiConfiguration config = (WifiConfiguration) getWifiApConfiguration.invoke(wifiManager);
                Method setWifiApEnabled = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                // The hotspot is switched off with its current configuration, and the hidden
                // method's boolean result is passed back.
                return (boolean) setWifiApEnabled.invoke(wifiManager, config, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // Wifi热点是否启动
    public boolean isWifiApEnabled() {
        try {
            // Any reflection failure is reported as the hotspot being off.
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 得到网络列表
    public List<ScanResult> getWifiList() {
        // Reads the results of the latest completed scan and also caches them in scanResults.
        scanResults = wifiManager.getScanResults();
        return scanResults;
    }

    // 计算信号强度
    public int calculateSignalLevel(int rssi, int size) {
        // Maps an RSSI in dBm to a level from 0 to size - 1; for example, with size 5 a strong
        // signal gives 4.
        return WifiManager.calculateSignalLevel(rssi, size);
    }

    // 连接
    public void connect() {
        // Starts no connection; it only refreshes the cached wifiInfo from the current connection.
        wifiInfo = wifiManager.getConnectionInfo();
    }

    // 取得当前连接的wifi信息
    public WifiInfo getCurrWifiInfo() {
        return wifiInfo;
    }

    // 断开当前连接的网络
    public void disconnectWifi() {
        // The id is read before wifiInfo is cleared. With no snapshot, only disconnect() runs, so
        // no saved network is disabled.
        int netId = getNetworkId();
        if (wifiInfo != null) {
            wifiManager.disableNetwork(netId);// 关闭当前Wifi连接
        }
        wifiManager.disconnect();
        wifiInfo = null;
    }

    // 检查当前网络状况
    public void checkNetWorkState() {
        if (wifiInfo != null) {
        }
    }

    // 得到连接的ID
    public int getNetworkId() {
        return (wifiInfo == null) ? 0 : wifiInfo.getNetworkId();
    }

    // 得到IP地址
    public int getIPAddress() {
        // Returns WifiInfo's packed int form of the address, or 0 without a snapshot.
        return (wifiInfo == null) ? 0 : wifiInfo.getIpAddress();
    }

    // 锁定WifiLock
    public void acquireWifiLock() {
        wifiLock.acquire();
    }

    // 解锁WifiLock
    public void releaseWifiLock() {
        // 判断时候锁定
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    // 创建一个WifiLock
    public void creatWifiLock() {
        wifiLock = wifiManager.createWifiLock("Test");
    }

    // 得到配置好的网络
    public List<WifiConfiguration> getConfiguration() {
        return configurations;
    }

    // 指定配置好的网络进行连接
    public void connectConfiguration(int index) {
        // Re-reads the saved networks on each call and caches them for getConfiguration. index is
        // a position in that list, not a network id, and an index at or past the list size does
        // nothing.
        configurations = wifiManager.getConfiguredNetworks();
        // 索引大于配置好的网络索引返回
        if (configurations == null || index >= configurations.size()) {
            return;
        }
        // 连接配置好的指定ID的网络
        enableNetwork(configurations.get(index).networkId);
    }

    public void enableNetwork(int id) {
        wifiManager.enableNetwork(id, true);
    }

    public String getMacAddress() {
        return (wifiInfo == null) ? "NULL" : wifiInfo.getMacAddress();
    }

    public String getSSID() {
        if (wifiInfo == null) return null;
        if (TextUtils.isEmpty(wifiInfo.getSSID())) return null;
        // The values "0" and "0x" are treated as having no SSID.
        if (wifiInfo.getSSID().equals("0") || wifiInfo.getSSID().equals("0x")) {
            return null;
        } else {
            // Quote characters are stripped; for example, a quoted "Home" becomes Home.
            return wifiInfo.getSSID().replaceAll("\"", "");
        }
    }

    public String getBSSID() {
        return (wifiInfo == null) ? "NULL" : wifiInfo.getBSSID();
    }

    // 获取所有网络连接信息
    public String getWifiInfo() {
        return (wifiInfo == null) ? "NULL" : wifiInfo.toString();
    }

    public boolean addNetwork(WifiConfiguration wcg) {
        // If the system rejects the configuration it returns -1, and enabling that id then reports
        // false. Passing true asks the system to connect to this network, disabling the others.
        int wcgID = wifiManager.addNetwork(wcg);
        return wifiManager.enableNetwork(wcgID, true);
    }

    /**
     * 直接连接网络
     *
     * @param id
     * @return
     */
    public boolean addNetwork(int id) {
        return wifiManager.enableNetwork(id, true);
    }

    /**
     * If no saved network matches, false is returned and nothing is enabled.
     */
    public boolean addNetwork(String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        int id = findConfigWifiId(ssid);
        if (id < 0) return false;
        return wifiManager.enableNetwork(id, true);
    }

    /**
     * 获取已配置网络的ID
     *
     * @param ssid
     * @return, 0:未配置
     */
    public int getLastConfigWifiId(String ssid) {
        int id = findConfigWifiId(ssid);
        // Maps not found (-1) to 0, the documented value for an unconfigured network.
        return (id < 0) ? 0 : id;
    }

    private int findConfigWifiId(String ssid) {
        try {
            // getConfiguredNetworks can return null, for example with Wi-Fi off; the loop then
            // throws, which is caught and ends in -1.
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks(); // 获取网络列表。
            for (WifiConfiguration cf : list) {
                // Saved SSIDs are normally stored in quotes, so both the raw and quoted forms are
                // compared; for example, Home matches a saved "Home" in quotes. A null ssid throws
                // here and also ends in -1. The first match wins.
                if (ssid.equals(cf.SSID) || ("\"" + ssid + "\"").equals(cf.SSID)) {
                    return cf.networkId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
