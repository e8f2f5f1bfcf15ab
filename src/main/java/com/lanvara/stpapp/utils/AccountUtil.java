/*
 * Static helpers over the persisted login data, where every read goes through SerialUtil and every
 * master-list change reads the data, edits the list, then writes the whole object back. The
 * current master is the first entry flagged used. The version, baby info, user and volume helpers
 * key off it, and reading it can itself persist a change when no entry is flagged. Side maps for
 * versions, master info, baby info, messages and responses are stored separately through
 * SerialUtil, mostly keyed by master id. Volume helpers translate between a stored volume and a
 * level index into VOLUME_VALUES.
 */
package com.lanvara.stpapp.utils;

import android.text.TextUtils;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.bean.InfoItem;
import com.lanvara.stpapp.bean.ResponseListData;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.MsgData;
import com.lanvara.stpapp.model.data.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountUtil {

    private static final String TAG = "AccountUtil";

    /**
     * Ascending volume thresholds; a level is an index into this array, so level 0 is 50 and level
     * 6 is 100.
     */
    public static final int[] VOLUME_VALUES = {50, 55, 65, 75, 85, 90, 100};

    /**
     * True only when the id is non-empty and some non-null stored master has an equal id; missing
     * login data or an empty master list gives false.
     */
    public static boolean isHaveMasterID(String id) {
        LoginData loginData = getLoginData();
        if (loginData == null || loginData.getMasters() == null
                || loginData.getMasters().isEmpty() || TextUtils.isEmpty(id)) {
            return false;
        }
        boolean result = false;
        for (MasterDetail master : loginData.getMasters()) {
            if (master != null && id.equals(master.getId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Counts non-null entries only, so a list holding nulls reports fewer than its size; missing
     * login data gives 0.
     */
    public static int getMasterCount() {
        LoginData loginData = getLoginData();
        int count = 0;
        if (loginData != null && loginData.getMasters() != null) {
            if (!loginData.getMasters().isEmpty()) {
                for (MasterDetail masterDetail : loginData.getMasters()) {
                    if (masterDetail != null) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Linear search that skips null entries and entries with an empty id, returning the first
     * match; an empty argument, missing login data or no match gives null.
     */
    public static MasterDetail getMasterById(String masterId) {
        if (TextUtils.isEmpty(masterId)) {
            return null;
        }
        LoginData data = getLoginData();
        if (data == null) {
            return null;
        }
        List<MasterDetail> list = data.getMasters();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (MasterDetail masterDetail : list) {
            if (masterDetail != null && !TextUtils.isEmpty(masterDetail.getId())) {
                if (masterDetail.getId().equals(masterId)) {
                    return masterDetail;
                }
            }
        }
        return null;
    }

    public static String getCurrentMasterId() {
        MasterDetail detail = getCurrentMaster();
        if (detail != null) {
            return detail.getId();
        }
        return null;
    }

    /**
     * Returns the first master flagged used, in list order. If none is flagged it falls back to
     * the first entry and calls setCurrentMasterId, which rewrites every flag, saves the login
     * data and points AccountManager at that id, so this read can persist a change. Null when
     * there is no login data or no masters.
     */
    public static MasterDetail getCurrentMaster() {
        LoginData data = getLoginData();
        if (data == null)
            return null;
        List<MasterDetail> master = data.getMasters();
        if (master != null && !master.isEmpty()) {
            // Iterates a copy of the stored list, because the fallback below reads and saves the
            // login data again through setCurrentMasterId.
            List<MasterDetail> masterDetails = new ArrayList<>();
            masterDetails.addAll(master);
            for (MasterDetail masterDetail : masterDetails) {
                if (masterDetail.isUsed()) {
                    return masterDetail;
                }
            }
            MasterDetail masterDetail = masterDetails.get(0);
            setCurrentMasterId(masterDetail.getId());
            return masterDetail;
        }
        return null;
    }

    /**
     * Removes the entry equal to the argument and saves only when something was removed; the
     * result says whether it was.
     */
    public static boolean delMasterDetail(MasterDetail masterDetail) {
        if (masterDetail == null) {
            return false;
        }
        LoginData loginData = getLoginData();
        if (loginData == null) {
            return false;
        }
        List<MasterDetail> masters = loginData.getMasters();
        if (masters != null && !masters.isEmpty()) {
            boolean rsp = masters.remove(masterDetail);
            if (rsp) {
                loginData.setMasters(masters);
                setLoginData(loginData);
            }
            return rsp;
        } else {
            return false;
        }
    }

    public static void setMasterDetail(MasterDetail masterDetail) {
        upsertMasterDetail(masterDetail, true);
    }

    /**
     * Adds or replaces a master, matched through indexOf and so by MasterDetail's equals. A new
     * entry is flagged used without clearing the other flags, so several may end up flagged and
     * getCurrentMaster then returns the first of them. Null or id-less input and missing login
     * data change nothing.
     */
    private static void upsertMasterDetail(MasterDetail masterDetail, boolean enabled) {
        if (masterDetail == null || TextUtils.isEmpty(masterDetail.getId())) {
            return;
        }
        LoginData loginData = getLoginData();
        if (loginData == null) {
            return;
        }
        List<MasterDetail> masterList = loginData.getMasters();
        if (masterList != null && !masterList.isEmpty()) {
            int index = masterList.indexOf(masterDetail);
            if (index < 0) {
                masterDetail.setUsed(true);
                masterDetail.setEnabled(enabled);
                masterList.add(masterDetail);
            } else {
                // Carry the stored used flag over, so updating a master's details never changes
                // which one is current.
                masterDetail.setUsed(masterList.get(index).isUsed());
                masterDetail.setEnabled(enabled);
                // Remove and reinsert at the same index so the list order is kept.
                masterList.remove(index);
                masterList.add(index, masterDetail);
            }
            loginData.setMasters(masterList);
            setLoginData(loginData);
        } else {
            // With no list yet, the new master becomes the only entry and is flagged used.
            masterDetail.setUsed(true);
            masterDetail.setEnabled(enabled);
            masterList = new ArrayList<>();
            masterList.add(masterDetail);
            loginData.setMasters(masterList);
            setLoginData(loginData);
        }
    }

    /**
     * Marks the matching master as used and every other one as unused, then points AccountManager
     * at that id. An id that matches none leaves all masters unused; an empty id does so without
     * touching AccountManager. Exceptions are logged, not thrown.
     */
    public static void setCurrentMasterId(String masterId) {
        try {
            LoginData loginData = getLoginData();
            if (loginData == null) {
                return;
            }
            List<MasterDetail> masterList = loginData.getMasters();
            if (masterList == null || masterList.isEmpty()) {
                return;
            }
            MasterDetail currentDetail = null;
            for (MasterDetail masterDetail : masterList) {
                if (masterDetail == null) {
                    continue;
                }
                if (TextUtils.equals(masterId, masterDetail.getId())) {
                    masterDetail.setUsed(true);
                    currentDetail = masterDetail;
                } else {
                    masterDetail.setUsed(false);
                }
            }
            loginData.setMasters(masterList);
            setLoginData(loginData);
            // An empty id only clears the flags; the SDK keeps the device id it works on.
            if (TextUtils.isEmpty(masterId)) {
                return;
            }
            AccountManager accountManager = new AccountManager(MyApplication.mApp);
            accountManager.setDeviceId(masterId);
            accountManager.setAppID(currentDetail != null ? currentDetail.getAppId() : "YOUR_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike delMasterDetail, this requires a logged-in user, reports nothing, and saves the login
     * data even when nothing matched.
     */
    public static void deleteMaster(MasterDetail masterDetail) {
        if (!isLogin()) {
            return;
        }
        LoginData loginData = getLoginData();
        List<MasterDetail> masterList = loginData.getMasters();
        if (masterList != null && !masterList.isEmpty()) {
            masterList.remove(masterDetail);
            loginData.setMasters(masterList);
            setLoginData(loginData);
        }
    }

    /**
     * Returns an empty string when no one is logged in; a logged-in user always has a non-empty
     * id, because isLogin checks for it.
     */
    public static String getUserId() {
        if (!isLogin()) {
            return "";
        }
        LoginData data = getLoginData();
        if (data == null) {
            return "";
        }
        return data.getUserId();
    }

    /**
     * Finds the logged-in user among the current master's users by user id. Any exception, such as
     * no current master or a null users list, is swallowed and gives null, as does no match.
     */
    public static User getCurrentUser() {
        try {
            for (User user : getCurrentMaster().getUsers()) {
                if (user.getUserId().equals(getUserId())) {
                    return user;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Size of the current master's user list; 0 when the list is empty or null, or when there is
     * no current master (that exception is caught and printed).
     */
    public static int getUserNum() {
        try {
            ArrayList<User> users = getCurrentMaster().getUsers();
            if (users != null && !users.isEmpty()) {
                return users.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * False when there is no current user, because the null dereference lands in the catch.
     */
    public static boolean isManager() {
        try {
            User user = getCurrentUser();
            return user.isManager();
        } catch (Exception e) {
        }
        return false;
    }

    public static void clearCache() {
        // login data
        SerialUtil.writeLoginData(null);
    }

    /**
     * Set login data
     */
    public static void setLoginData(LoginData data) {
        SerialUtil.writeLoginData(data);
    }

    /**
     * Returns login data
     */
    public static LoginData getLoginData() {
        return SerialUtil.readLoginData();
    }

    /**
     * Logged in means login data exists and carries a non-empty user id.
     */
    public static boolean isLogin() {
        boolean result = false;
        LoginData loginData = getLoginData();
        if (loginData != null && !TextUtils.isEmpty(loginData.getUserId())) {
            result = true;
        }
        return result;
    }

    /**
     * Stores the version under the current master's id in the shared version map and ignores a
     * null version. With no current master the id used as the key is null.
     */
    public static void setMasterVersion(String masterVersion) {
        if(masterVersion==null){
            return;
        }
        try {
            Map<String, String> map = loadMasterVersions();
            if (map==null){
                map = new HashMap<>();
            }
            String id = getCurrentMasterId();
            map.put(id,masterVersion);
            saveMasterVersions(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null when no map is stored, the map is empty, or it has no entry for the current master.
     */
    public static String getCurrentMasterVersion() {
        try {
            Map<String, String> map = loadMasterVersions();
            if (map==null || map.isEmpty()){
                return null;
            }
            return map.get(getCurrentMasterId());
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Set the cache list.
     */
    public static void setMsgCacheDataList(Map<String, List<MsgData>> data) {
        SerialUtil.writeMsgCache(data);
    }

    /**
     * Get the cache list.
     */
    public static Map<String, List<MsgData>> getMsgCacheDataList() {
        return SerialUtil.readMsgCacheDataList();
    }

    /**
     * Save version information list.
     */
    private static void saveMasterVersions(Map<String, String> versionList) {
        SerialUtil.writeMasterVersion(versionList);
    }

    /**
     * Load version information list.
     */
    private static Map<String, String> loadMasterVersions() {
        return SerialUtil.readMasterVersion();
    }

    /**
     * Set master info
     */
    public static void setMasterInfo(String masterId, List<InfoItem> data) {
        // Read-modify-write of the whole per-master map; null or empty data removes the master's
        // entry instead of storing it.
        Map<String, List<InfoItem>> map = SerialUtil.readMasterInfo();
        if (map == null) {
            map = new HashMap<>();
        }
        if (data != null && data.size() > 0) {
            map.put(masterId, data);
        } else {
            map.remove(masterId);
        }
        SerialUtil.writeMasterInfo(map);
    }

    /**
     * Get master info.
     */
    public static List<InfoItem> getMasterInfo(String masterId) {
        // Returns an empty list only when no map is stored; a stored map without this id gives
        // null, so callers must handle both.
        Map<String, List<InfoItem>> map = SerialUtil.readMasterInfo();
        if (map != null) {
            return map.get(masterId);
        }
        return new ArrayList<>(0);
    }

    /**
     * Set response list data.
     */
    public static void setResponseMap(Map<String, List<ResponseListData>> map) {
        SerialUtil.writeResponseList(map);
    }

    /**
     * Get response data.
     */
    public static Map<String, List<ResponseListData>> getResponseMap() {
        return SerialUtil.readResponseList();
    }

    /**
     * Returns the baby information of the current account.
     */
    public static BabyInfoData getCurrentBabyInfoData() {
        return getCurrentBabyInfoData(getCurrentMasterId());
    }

    /**
     * Null when no map is stored or the map has no entry for this id.
     */
    public static BabyInfoData getCurrentBabyInfoData(String masterId) {
        Map<String, BabyInfoData> dataList = SerialUtil.readBabyInfoDataList();
        if (dataList != null) {
            return dataList.get(masterId);
        }
        return null;
    }

    public static void setCurrentBabyInfoData(BabyInfoData infoData) {
        setCurrentBabyInfoData(getCurrentMasterId(), infoData);
    }

    /**
     * Ignores null data and data without a baby id, so an entry can't be cleared through this
     * method. Otherwise it stores the data under the id and saves the whole map.
     */
    public static void setCurrentBabyInfoData(String masterId, BabyInfoData infoData) {
        if (infoData != null && !TextUtils.isEmpty(infoData.getBabyId())) {
            Map<String, BabyInfoData> dataList = SerialUtil.readBabyInfoDataList();
            if (dataList == null) {
                dataList = new HashMap<>();
            }
            if (infoData != null) {
                dataList.put(masterId, infoData);
            } else {
                dataList.remove(masterId);
            }
            SerialUtil.writeBabyInfoDataList(dataList);
        }

    }

    /**
     * Gets baby age information for the current master.
     */
    public static int getMasterBabyAge() {
        // 0 when there is no current master.
        int result = 0;
        MasterDetail masterDetail = getCurrentMaster();
        if (masterDetail != null) {
            result = masterDetail.getAge();
        }
        return result;
    }

    /**
     * Highest valid level: 6 for the seven thresholds.
     */
    public static int getMaxVolumeLevel() {
        return VOLUME_VALUES.length - 1;
    }

    /**
     * Maps the stored volume to the highest level whose threshold does not exceed it, scanning
     * from the top. For example, volume 70 skips 100, 90, 85 and 75, then stops at 65, which is
     * level 2. Anything below 50, or no current master, gives level 0, the same as 50. The cast
     * drops any fraction of the volume first.
     */
    public static int getCurVolumeLevel() {
        MasterDetail masterDetail = getCurrentMaster();
        int volume = masterDetail != null ? (int) masterDetail.getVolume() : 0;
        int result = 0;
        for (int i = VOLUME_VALUES.length - 1; i >= 0; i--) {
            if (volume >= VOLUME_VALUES[i]) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Inverse of the level lookup: level 3 gives 75, and a level outside 0 to 6 gives 0.
     */
    public static int getVolumeByLevel(int level) {
        if (level >= 0 && level < VOLUME_VALUES.length) {
            return VOLUME_VALUES[level];
        }
        return 0;
    }
}
