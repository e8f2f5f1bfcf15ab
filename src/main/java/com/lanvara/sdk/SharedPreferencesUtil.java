/*
 * Stores each SDK setting as a string under a fixed key in one private preferences file, using the
 * two synchronized helpers at the bottom. Every getter passes an empty default, which is returned
 * when its key has never been written. The context is fetched from StpSDK on each call, so no read
 * or write works before that context exists. AccountManager, AccountUtil, InitService and
 * StpBaseApplication all read and write through here.
 */
package com.lanvara.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvara.jssdk.StpSDK;

//配置文件
public class SharedPreferencesUtil {

    /**
     * Renaming the file or any key makes previously saved values unreachable, because reads look
     * them up under the same names.
     */
    private static String prefsName = "common";
    private static String accountIdKey = "KEY_ACCOUNT_ID";
    private static String accountTokenKey = "KEY_ACCOUNT_TOKEN";
    private static String masterIdKey = "KEY_MASTER_ID";
    private static String deviceTypeKey = "KEY_MASTER_DEVICE_TYPE";
    private static String appIdKey = "KEY_APP_ID";
    private static String packageIdKey = "KEY_PACKAGE_ID";
    private static String packageNameKey = "KEY_APP_PACKAGE_NAME";
    private static String appVersionKey = "KEY_APP_VERSION";
    private static String appCverKey = "KEY_APP_CVER";
    /**
     * Holds the JSON written by AccountManager.setLoginData and parsed back by
     * AccountUtil.getLoginData.
     */
    private static String loginDataKey = "KEY_LOGIN_DATA";


    public static String getPackageName() {
        return getStringValue(packageNameKey, "");
    }

    public static void setPackageName(String name) {
        setStringValue(packageNameKey, name);
    }

    public static String getAppVersion() {
        return getStringValue(appVersionKey, "");
    }

    public static void setAppVersion(String name) {
        setStringValue(appVersionKey, name);
    }

    public static String getAppCver() {
        return getStringValue(appCverKey, "");
    }

    public static void setAppCver(String name) {
        setStringValue(appCverKey, name);
    }

    public static String getAccountToken() {
        return getStringValue(accountTokenKey, "");
    }

    public static void setAccountToken(String token) {
        setStringValue(accountTokenKey, token);
    }

    public static String getAppId() {
        return getStringValue(appIdKey, "");
    }

    public static void setAppId(String appId) {
        setStringValue(appIdKey, appId);
    }

    public static String getPackageId() {
        return getStringValue(packageIdKey, "");
    }

    public static void setPackageId(String packageId) {
        setStringValue(packageIdKey, packageId);
    }

    public static String getMasterId() {
        return getStringValue(masterIdKey, "");
    }

    public static void setMasterId(String masterId) {
        setStringValue(masterIdKey, masterId);
    }

    public static String getDeviceType() {
        return getStringValue(deviceTypeKey, "");
    }

    public static void setDeviceType(String deviceType) {
        setStringValue(deviceTypeKey, deviceType);
    }

    public static String getAccountId() {
        return getStringValue(accountIdKey, "");
    }

    public static void setAccountId(String accountId) {
        setStringValue(accountIdKey, accountId);
    }

    /**
     * Takes the JSON as given; nothing here checks that it parses.
     */
    public static void setLoginData(String loginData){
        setStringValue(loginDataKey, loginData);
    }

    public static String getLogindata(){
        return getStringValue(loginDataKey, "");
    }

    /**
     * Requires StpBaseApplication.onCreate or InitService to have run, as the context comes from
     * StpSDK. commit() writes synchronously on the caller's thread. The class-level lock
     * serializes calls, but the separate setters are not atomic as a group.
     */
    public static synchronized void setStringValue(String key, String value) {
        SharedPreferences sp = StpSDK.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Uses the same class lock as the writer. It looks the preferences up again on each call and
     * returns devValue when the key is absent.
     */
    public static synchronized String getStringValue(String key, String devValue) {
        SharedPreferences sp = StpSDK.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(key, devValue);
    }


}
