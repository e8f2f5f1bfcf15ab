/*
 * Persists login-related app state in a single private SharedPreferences file, each value under
 * its own key. Plain values go through the typed getters and setters at the bottom. Device lists,
 * the current device, baby info and hardware info are stored as Gson JSON strings and parsed back
 * on each read, so every read returns a new object. Writes use apply(), which updates the
 * in-memory preferences at once and saves to disk in the background. logout() clears only the
 * account-bound entries.
 */
package com.lanvara.stpapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.device.bean.BeanDeviceHardwareList;
import com.lanvara.sdk.util.GsonUtils;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharePreference工具类，使用统一的SharePreference文件存储所有的数据，通过不同的key进行区分
 */
public class AppSharedPreferencesUtil {

    private static final String TAG = "AppSharedPreferencesUtil";
    private static final String FILE_COMMON = "common";
    // 验证码时间
    private static final String KEY_VALID_CODE_TIME = "KEY_VALID_CODE_TIME";
    // 用户手机号
    private static final String KEY_USER_PHONE = "KEY_USER_PHONE";
    // 设备列表
    private static final String KEY_DEVICE_LIST = "KEY_DEVICE_LIST";
    // 当前操作设备
    private static final String KEY_CURRENT_DEVICE = "KEY_CURRENT_DEVICE";
    // 宝宝信息
    private static final String KEY_BABY_INFO = "KEY_BABY_INFO";
    // 接受用户协议
    private static final String KEY_ACCEPT_USER_GUIDE = "ACCEPT_USER_GUIDE";
    // 冲突消息
    private static final String KEY_CONFLICT_MSG = "KEY_CONFLICT_MSG";
    // 硬件数据
    private static final String KEY_HARD_WARE_INFO = "KEY_HARD_WARE_INFO";

    /**
     * Phone number, verification-code time and agreement acceptance are left in place, so they
     * survive a logout; only the conflict message and the device, baby and hardware data are
     * reset.
     */
    public static void logout() {
        Log.i(TAG, "logout");
        // putString with null removes the key, so afterwards getConflictMsg returns its empty
        // default.
        setConflictMsg(null);
        setDeviceList(null);
        // Gson serializes null as the text "null", so the stored value is not empty; the matching
        // getter still returns null because parsing "null" yields null.
        setCurrentDevice(null);
        setBabyInfo(null);
        setHardWareInfo(null);
    }

    // -------------------------------VALID_CODE_TIME-----------------------------------

    public static void setValidCodeTime(long time) {
        setStringValue(KEY_VALID_CODE_TIME, String.valueOf(time));
    }

    public static long getValidCodeTime() {
        // The time round-trips as decimal text, e.g. 1500 is stored as "1500"; a missing key
        // parses the "0" default, and non-numeric text under this key would throw
        // NumberFormatException.
        return Long.parseLong(getStringValue(KEY_VALID_CODE_TIME, "0"));
    }

    // -------------------------------USER_PHONE-----------------------------------

    public static void setUserPhone(String phone) {
        setStringValue(KEY_USER_PHONE, phone);
    }

    public static String getUserPhone() {
        return getStringValue(KEY_USER_PHONE, "");
    }

    // -------------------------------DEVICE_LIST-----------------------------------

    public static List<BeanDeviceDetail> getDeviceList() {
        List<BeanDeviceDetail> deviceList = new ArrayList<>();
        String deviceString = getStringValue(KEY_DEVICE_LIST, "");
        // Only an absent or empty entry gives an empty list; stored JSON is parsed as it is, and a
        // stored JSON null literal makes Gson return null instead of a list.
        if (TextUtils.isEmpty(deviceString)) {
            return deviceList;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // BeanDeviceDetail objects rather than untyped maps.
        deviceList = GsonUtils.getGson().fromJson(deviceString, new TypeToken<List<BeanDeviceDetail>>() {
        }.getType());
        return deviceList;
    }

    public static void setDeviceList(List<BeanDeviceDetail> deviceList) {
        // The list is written through GsonUtils.toJsonString, a different path from the direct
        // Gson.toJson calls used for the single objects.
        setStringValue(KEY_DEVICE_LIST, GsonUtils.toJsonString(deviceList));
    }

    // -------------------------------KEY_CURRENT_DEVICE-----------------------------------

    public static BeanDeviceDetail getCurrentDevice() {
        String deviceString = getStringValue(KEY_CURRENT_DEVICE, "");
        // Empty means the value was never stored or was removed; either way the caller gets null
        // and must check for it.
        if (TextUtils.isEmpty(deviceString)) {
            return null;
        }
        BeanDeviceDetail currentDevice = GsonUtils.getGson().fromJson(deviceString, BeanDeviceDetail.class);
        return currentDevice;
    }

    public static void setCurrentDevice(BeanDeviceDetail currentDevice) {
        setStringValue(KEY_CURRENT_DEVICE, GsonUtils.getGson().toJson(currentDevice));
    }

    // -------------------------------KEY_BABY_INFO-----------------------------------

    public static void setBabyInfo(BabyInfoData babyInfoData) {
        setStringValue(KEY_BABY_INFO, GsonUtils.getGson().toJson(babyInfoData));
    }

    public static BabyInfoData getBabyInfo() {
        String babyInfoStr = getStringValue(KEY_BABY_INFO, "");
        if (TextUtils.isEmpty(babyInfoStr)) {
            return null;
        }
        BabyInfoData babyInfoData = GsonUtils.getGson().fromJson(babyInfoStr, BabyInfoData.class);
        return babyInfoData;
    }

    // -------------------------------KEY_ACCEPT_USER_GUIDE-----------------------------------

    public static void setAcceptUserGuide(boolean accept) {
        setBooleanValue(KEY_ACCEPT_USER_GUIDE, accept);
    }

    public static boolean getAcceptUserGuide() {
        // Defaults to false, so a fresh install or cleared data reads as not yet accepted; logout
        // leaves this flag untouched.
        return getBooleanValue(KEY_ACCEPT_USER_GUIDE, false);
    }
    // -------------------------------KEY_HARD_WARE_INFO-----------------------------------

    public static void setHardWareInfo(BeanDeviceHardwareList beanDeviceHardwareList) {
        setStringValue(KEY_HARD_WARE_INFO, GsonUtils.getGson().toJson(beanDeviceHardwareList));
    }

    public static BeanDeviceHardwareList getHardWareInfo() {
        String beanDeviceHardwareListStr = getStringValue(KEY_HARD_WARE_INFO, "");
        if (TextUtils.isEmpty(beanDeviceHardwareListStr)) {
            return null;
        }
        BeanDeviceHardwareList beanDeviceHardwareList = GsonUtils.getGson().fromJson(beanDeviceHardwareListStr, BeanDeviceHardwareList.class);
        return beanDeviceHardwareList;
    }

    /**
     * 获取bool数据
     *
     * @param key
     * @param defaultValue
     * @return 获取存储的设置，若不存在则返回defaultValue
     */
    public static boolean getBooleanValue(String key, boolean defaultValue) {
        // Every accessor reopens the same "common" file from the application context, and the
        // framework caches that instance per process. A key must be read with the type it was
        // written with, otherwise the getter throws ClassCastException.
        SharedPreferences setting = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return setting.getBoolean(key, defaultValue);
    }

    /**
     * 存储bool数据
     *
     * @param key
     * @param value
     */
    public static void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply() returns before the disk write finishes; a later read in the same process already
        // sees the new value.
        editor.apply();
    }

    /**
     * 存储Int数据
     *
     * @param key
     * @param value
     */
    public static void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 获取存储的Int数据
     *
     * @param key
     * @param defaultValue
     */
    public static int getIntValue(String key, int defaultValue) {
        SharedPreferences prefs = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * 存储long型数据
     *
     * @param key
     * @param value
     */
    public static void setLongValue(String key, long value) {
        SharedPreferences.Editor editor = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * @param key          关键字
     * @param defaultValue 若不存在则返回该值
     */
    public static long getLongValue(String key, long defaultValue) {
        SharedPreferences prefs = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    /**
     * 存储字符串值
     *
     * @param key   关键字
     * @param value 要存储的值
     */
    public static void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 获取存储的字符串值
     *
     * @param key          查询的关键字
     * @param defaultValue 如果不存在该关键字，则返回默认值不会进行存储
     * @return 返回存储的字符串值
     */
    public static String getStringValue(String key, String defaultValue) {
        SharedPreferences prefs = MyApplication.getApp().getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static void setConflictMsg(String conflictMsg) {
        setStringValue(KEY_CONFLICT_MSG, conflictMsg);
    }

    public static String getConflictMsg() {
        // Returns the empty default both when nothing was stored and after setConflictMsg(null)
        // removed the key.
        return getStringValue(KEY_CONFLICT_MSG, "");
    }
}
