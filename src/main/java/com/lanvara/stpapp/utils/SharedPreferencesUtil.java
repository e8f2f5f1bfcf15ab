/*
 * Persists app settings and per-master flags as key/value pairs in one private SharedPreferences
 * file, named by prefsName. Every typed getter and setter passes a fixed key string to the generic
 * get/set*Value helpers near the end of the class, and those open the file through
 * BaseApplication.mApp, so that field must be set before any method here runs. Some keys get a
 * master id appended, so each master keeps its own value. The isGuide* methods return true once
 * and then clear their own flag.
 */
package com.lanvara.stpapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.stpapp.R;

/**
 * Stateless holder of static accessors; the only state is the preferences file itself, shared by
 * all callers.
 */
public class SharedPreferencesUtil {

    public static void setTypeEnv(int value) {
        setIntValue(typeEnvKey, value);
    }

    public static int getTypeEnv() {
        // -1 is the "never set" value, so callers can tell an unset environment from any stored
        // non-negative type.
        return getIntValue(typeEnvKey, -1);
    }

    /**
     * Key strings are the persisted identity of each value; renaming one makes previously saved
     * data unreachable, and the getter falls back to its default.
     */
    private static String typeEnvKey = "typeEnv";

    public static void setAcceptUserGuide(boolean type) {
        setBooleanValue(acceptUserGuideKey, type);
    }

    public static boolean getAcceptUserGuide() {
        return getBooleanValue(acceptUserGuideKey, false);
    }

    private static String acceptUserGuideKey = "ACCEPT_USER_GUIDE";

    public static void setUserPhone(String phone) {
        setStringValue(userPhoneKey, phone);
    }

    public static String getUserPhone() {
        return getStringValue(userPhoneKey, "");
    }

    private static String userPhoneKey = "KEY_USER_PHONE";

    public static void setNavColor(int color) {
        setIntValue(navColorKey, color);
    }

    /**
     * The caller supplies the fallback, so the first launch shows whatever colour the caller
     * passes until setNavColor has been called.
     */
    public static int getNavColor(int defaultColor) {
        return getIntValue(navColorKey, defaultColor);
    }

    private static String navColorKey = "NAV_COLOR";

    public static void setThemeColor(int color) {
        setIntValue(themeColorKey, color);

    }

    public static int getThemeColor(int defaultColor) {
        return getIntValue(themeColorKey, defaultColor);
    }

    private static String themeColorKey = "THEME_COLOR";

    public static void setCharacterColor(int color) {
        setIntValue(characterColorKey, color);
    }

    public static int getCharacterColor(int defaultColor) {
        return getIntValue(characterColorKey, defaultColor);
    }

    private static String characterColorKey = "CHARACTER_COLOR";

    public static void setCurrSkillId(int skillId) {
        setIntValue(currSkillIdKey, skillId);
    }

    public static int getCurrSkillId(int defaultSkillId) {
        return getIntValue(currSkillIdKey, defaultSkillId);
    }

    private static String currSkillIdKey = "KEY_CURR_SKILL_ID";

    public static void setPlayerWidth(int width) {
        setIntValue(playerWidthKey, width);
    }

    public static int getPlayerWidth(int defaultWidth) {
        return getIntValue(playerWidthKey, defaultWidth);
    }

    private static String playerWidthKey = "KEY_PLAYER_WIDTH";

    public static void setPlayerHeight(int height) {
        setIntValue(playerHeightKey, height);
    }

    public static int getPlayerHeight(int defaultHeight) {
        return getIntValue(playerHeightKey, defaultHeight);
    }

    private static String playerHeightKey = "KEY_PLAYER_HEIGHT";

    public static void setMasterInitDay(String date) {
        setStringValue(masterInitDayKey, date);
    }

    public static String getMasterInitDay(String defaultDate) {
        return getStringValue(masterInitDayKey, defaultDate);
    }

    private static String masterInitDayKey = "KEY_MASTER_INIT_DAY";

    public static void setFloatingX(int x) {
        setIntValue(floatingXKey, x);
    }

    public static int getFloatingX(int defX) {
        return getIntValue(floatingXKey, defX);
    }

    private static String floatingXKey = "KEY_FLOATING_X";

    public static void setFloatingY(int y) {
        setIntValue(floatingYKey, y);
    }

    public static int getFloatingY(int defY) {
        return getIntValue(floatingYKey, defY);
    }

    private static String floatingYKey = "KEY_FLOATING_Y";

    public static void setLaskHeartbeat(long time) {
        setLongValue(lastHeartbeatCheckKey, time);
    }

    public static long getLaskHeartbeat() {
        // 0 means no heartbeat time has ever been stored.
        return getLongValue(lastHeartbeatCheckKey, 0);
    }

    private static String lastHeartbeatCheckKey = "KEY_LAST_HEARTBEAT_CHECK";

    public static void setHealthScore(int score) {
        setIntValue(healthScoreKey, score);
        // Writing any score, including 0, also sets the isHealthed flag, so isHealthed() turns
        // true after the first score is saved and nothing in this class sets it back to false.
        setBooleanValue(isHealthedKey, true);
    }

    public static int getHealthScore() {
        return getIntValue(healthScoreKey, 0);
    }

    private static String healthScoreKey = "KEY_HEALTH_SCORE";

    public static void setFloating(boolean f) {
        setBooleanValue(floatingKey, f);
    }

    public static boolean getFloating() {
        // Defaults to true, so floating is treated as on until setFloating(false) is stored.
        return getBooleanValue(floatingKey, true);
    }

    private static String floatingKey = "KEY_FLOATING";

    public static void setAtHome(boolean atHome) {
        setBooleanValue(atHomeKey, atHome);
    }

    public static boolean isAtHome() {
        return getBooleanValue(atHomeKey, false);
    }

    private static String atHomeKey = "KEY_AT_HOME";

    public static boolean isHealthed() {
        return getBooleanValue(isHealthedKey, false);
    }

    private static String isHealthedKey = "KEY_IS_HEALTHED";

    public static boolean isDownloadDialogShowed() {
        return getBooleanValue(downloadResKey, false);
    }

    public static void setDownloadDialogShow(boolean b) {
        setBooleanValue(downloadResKey, b);
    }

    private static String downloadResKey = "KEY_DOWNLOAD_RES";

    public static void setAnimConfigVersioncode(String versionCode) {
        // A null or empty version is ignored and the previous value stays; if none was ever
        // stored, the getter returns "0".
        if (TextUtils.isEmpty(versionCode)) {
            return;
        }
        setStringValue(animConfigVersionCodeKey, versionCode);
    }

    public static String getAnimConfigVersioncode() {
        return getStringValue(animConfigVersionCodeKey, "0");
    }

    private static String animConfigVersionCodeKey = "KEY_ANIM_CONFIG_VERSION_CODE";

    public static void setAnimDownloadConfigUrl(String url) {
        // Null or empty URLs are dropped, so a stored URL can only be replaced, not cleared,
        // through this setter.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setStringValue(animDownloadUrlKey, url);
    }

    public static String getAnimDownloadConfigUrl() {
        return getStringValue(animDownloadUrlKey, "");
    }

    private static String animDownloadUrlKey = "KEY_ANIM_DOWNLOAD_URL";

    public static boolean getNeedUpdate() {
        return getBooleanValue(appNeedUpdateKey, false);
    }

    public static void setNeedUpdate(boolean b) {
        setBooleanValue(appNeedUpdateKey, b);
    }

    private static String appNeedUpdateKey = "KEY_APP_NEED_UPDATE";

    public static boolean getAnimDownError() {
        return getBooleanValue(animDownErrorKey, false);
    }

    public static void setAnimDownError(boolean b) {
        setBooleanValue(animDownErrorKey, b);
    }

    /**
     * The stored key is spelled exactly as written here; correcting its spelling would orphan
     * flags already saved under it.
     */
    private static String animDownErrorKey = "KEY_ANIM_DOWN_ERRRO";

    public static void setMsgFirstId(String masterId, int fistId) {
        // The key is the prefix plus the master id, e.g. masterId "12" gives "KEY_MSG_FIRST_ID12";
        // a null id concatenates as "null" and gets its own key.
        setIntValue(msgFirstIdKey + masterId, fistId);
    }

    public static int getMsgFirstId(String masterId) {
        return getIntValue(msgFirstIdKey + masterId, 0);
    }

    private static String msgFirstIdKey = "KEY_MSG_FIRST_ID";

    public static void setFamilyDynamicsFirstId(String masterId, int fistId) {
        setIntValue(familyDynamicsFirstIdKey + masterId, fistId);
    }

    public static int getFamilyDynamicsFirstId(String masterId) {
        return getIntValue(familyDynamicsFirstIdKey + masterId, 0);
    }

    private static String familyDynamicsFirstIdKey = "KEY_FAMILY_DYNAMICS_FIRST_ID";

    public static void setKeyboardHeight(int height) {
        setIntValue(keyboardHeightKey, height);
    }

    public static int getKeyboardHeight() {
        // When no height is stored, the fallback is the keyboard_height dimension from resources,
        // converted to pixels on each call.
        return getIntValue(keyboardHeightKey, BaseApplication.mApp.getResources().getDimensionPixelSize(R.dimen.keyboard_height));
    }

    private static String keyboardHeightKey = "KEY_KEYSET_HEIGHT";

    public static void setMasterVersion(String version) {
        setStringValue(masterVersionKey, version);
    }

    public static String getMasterVersion() {
        return getStringValue(masterVersionKey, "");
    }

    private static String masterVersionKey = "KEY_MASTER_VERSION";

    public static boolean getMasterPlay() {
        return getBooleanValue(masterPlayKey, false);
    }

    private static String masterPlayKey = "KEY_MASTER_PLAY";

    public static void setMasterPlay(boolean b) {
        setBooleanValue(masterPlayKey, b);
    }

    private static String masterUpdateTimeKey = "MASTER_UPDATE_TIME";
    public static void setMasterUpdingStartTime(long start) {
        // The key depends on whichever master AccountUtil reports as current at call time, so
        // switching masters switches which timestamp is written and read.
        String currentMasterId = AccountUtil.getCurrentMasterId();
        setLongValue(masterUpdateTimeKey+currentMasterId, start);
    }
    public static long getMasterUpdingStartTime() {
        String currentMasterId = AccountUtil.getCurrentMasterId();
        // -1 means no update start has been recorded for this master.
        return getLongValue(masterUpdateTimeKey+currentMasterId, -1);
    }
    public static void resetMasterUpdateingTime() {
        // Resets only the current master's timestamp to -1, the same value the getter returns when
        // nothing is stored, so a reset and a never-set entry read the same.
        setMasterUpdingStartTime(-1);
    }

    /**
     * Clears the given master's timestamp without consulting AccountUtil, for a master that may
     * not be the current one.
     */
    public static void resetMasterUpdateingTime(String masterId) {
        setLongValue(masterUpdateTimeKey+masterId, -1);
    }

    private static String masterDetailLoadedKey = "KEY_MASTER_DETAIL_API_LOAD_FINISH";
    public static boolean getMasterDetailLoaded() {
        return getBooleanValue(masterDetailLoadedKey, false);
    }
    public static void setMasterDetailLoaded() {
        // Only ever writes true; this class offers no way to clear the flag again.
        setBooleanValue(masterDetailLoadedKey, true);
    }

    private static String operationShowTimesKey = "KEY_OPERATION_AUTO_SHOWD_S";
    private static String operationShowTimesPlusKey = "KEY_OPERATION_AUTO_SHOWD_PLUS";
    public static int getOperationShowTimes(boolean plus) {
        // plus picks between two independent counters, e.g. getOperationShowTimes(true) reads only
        // the PLUS key and never the other one.
        return getIntValue(plus ? operationShowTimesPlusKey : operationShowTimesKey, 0);
    }

    public static void setOperationShowTiems(boolean plus, int times) {
        setIntValue(plus ? operationShowTimesPlusKey : operationShowTimesKey, times);
    }

    /**
     * All keys in this class share this single file, so prefix-plus-id keys and fixed keys must
     * stay distinct.
     */
    private static String prefsName = "common";

    /**
     * The helpers are public, so other code can read or write arbitrary keys in the same file.
     */
    public static boolean getBooleanValue(String key, boolean defaultValue) {
        // Android caches the SharedPreferences instance per name, so fetching it on every call
        // reuses the same object; reading a key that was stored with a different type throws
        // ClassCastException.
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory map at once and writes to disk in the background without
        // reporting failure, so an immediate get sees the new value.
        editor.apply();
    }

    public static void setIntValue(String key, int value) {
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getIntValue(String key, int defaultValue) {
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Returns defaultValue only when the key is absent; a key stored as another type throws
        // instead, so a key must keep one type, e.g. never read a long-written key with
        // getIntValue.
        return preferences.getInt(key, defaultValue);
    }

    public static void setLongValue(String key, long value) {
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLongValue(String key, long defaultValue) {
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultValue);
    }

    public static void setStringValue(String key, String value) {
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStringValue(String key, String defaultValue) {
        SharedPreferences preferences = BaseApplication.mApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static String getTtsNewResponseJson() {
        return getStringValue(ttsNewResponseKey, "");
    }

    public static void setTtsNewResponseJson(String json) {
        setStringValue(ttsNewResponseKey, json);
    }

    private static String ttsNewResponseKey = "KEY_TTS_NEW_RESPONSE";

    public static boolean isNotTtsVersion(String masterId) {
        // Returns true when the stored plus code is 84 or lower, e.g. 84 gives true and 85 gives
        // false; a master with no stored code reads 0 and so counts as not TTS-capable.
        return getIntValue(plusCodeKey + masterId, 0) <= 84 ? true : false;
    }

    public static void setPlusVersionCode(String masterId, int plusCode) {
        setIntValue(plusCodeKey + masterId, plusCode);
    }

    private static String plusCodeKey = "PLUS_CODE";

    public static boolean isShowNotTtsVersion(String masterId) {
        // Defaults to false, so a master with no entry is treated as not yet having been shown the
        // dialog.
        return getBooleanValue(showDialogKey + masterId, false);
    }

    public static void setShowNotTtsVersion(String masterId, boolean b) {
        setBooleanValue(showDialogKey + masterId, b);
    }
    private static String showDialogKey = "SHOW_DIALOG";

    public static boolean isFirstVideo(String masterId) {
        // Defaults to true, so a master with no stored entry counts as seeing its first video.
        return getBooleanValue(firstVideoKey + masterId, true);
    }

    public static void setFirstVideo(String masterId, boolean value) {
        setBooleanValue(firstVideoKey + masterId, value);
    }
    private static String firstVideoKey = "FIRST_VIDEO";

    private static String guideTtsKey = "KEY_GUIDE_TTS";
    /**
     * One-shot flag: the first call reads the default true, stores false and returns true; every
     * later call returns false until the key is removed.
     */
    public static boolean isGuideTts() {
        boolean b = getBooleanValue(guideTtsKey, true);
        if (b) {
            setBooleanValue(guideTtsKey, false);
        }
        return b;
    }

    private static String guideSelectKey = "KEY_GUIDE_SELECT";
    /**
     * Same read-then-clear behaviour as isGuideTts, on its own key.
     */
    public static boolean isGuideSelect() {
        boolean b = getBooleanValue(guideSelectKey, true);
        if (b) {
            setBooleanValue(guideSelectKey, false);
        }
        return b;
    }

    private static String guideMorningKey = "KEY_GUIDE_MORNING";
    /**
     * Independent one-shot flag; clearing one guide key leaves the others unchanged.
     */
    public static boolean isGuideMorning() {
        boolean b = getBooleanValue(guideMorningKey, true);
        if (b) {
            setBooleanValue(guideMorningKey, false);
        }
        return b;
    }

    private static String guideNightKey = "KEY_GUIDE_NIGHT";
    /**
     * Returns true only on the first call for this key, then stores false.
     */
    public static boolean isGuideNight() {
        boolean b = getBooleanValue(guideNightKey, true);
        if (b) {
            setBooleanValue(guideNightKey, false);
        }
        return b;
    }
}
