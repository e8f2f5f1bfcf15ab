/*
 * Reads the signed-in account's stored values and the cached login record from
 * SharedPreferencesUtil, and keeps track of which master device is current. The login record is
 * stored as JSON and parsed again on every getLoginData call, so each caller gets new objects and
 * changes to them stay local until written back. getCurrentMaster returns the entry flagged as
 * used. If no entry is flagged, it calls setCurrentMasterId on the first entry. That call rewrites
 * the used flags, saves the record back and stores the master id and app id through
 * AccountManager.
 */
package com.lanvara.sdk;

import android.text.TextUtils;

import com.lanvara.appcommon.util.GsonUtils;
import com.lanvara.bean.data.MasterDetail;
import com.lanvara.jssdk.StpSDK;
import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.account.bean.LoginData;

import java.util.ArrayList;
import java.util.List;

public class AccountUtil {
    public static String getUserId() {
        return SharedPreferencesUtil.getAccountId();
    }

    public static String getToken() {
        return SharedPreferencesUtil.getAccountToken();
    }

    public static String getAppId() {
        return SharedPreferencesUtil.getAppId();
    }

    public static String getPackageId() {
        return SharedPreferencesUtil.getPackageId();
    }

    public static String getMasterId() {
        return SharedPreferencesUtil.getMasterId();
    }

    public static String getDeviceType() {
        return SharedPreferencesUtil.getDeviceType();
    }

    /**
     * Returns null when no login record has been stored. Otherwise it parses the stored JSON into
     * a new LoginData, so edits to the result are kept only if passed to
     * AccountManager.setLoginData.
     */
    public static LoginData getLoginData() {
        String data = SharedPreferencesUtil.getLogindata();
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            return GsonUtils.getGson().fromJson(data, LoginData.class);
        }
    }

    /**
     * Scans a copy of the list and returns the first master whose used flag is set. Example: [A
     * unused, B used] returns B and writes nothing. [A unused, B unused] returns A and saves A as
     * current. Returns null if there is no login record or the master list is null or empty.
     */
    public static MasterDetail getCurrentMaster() {
        LoginData loginData = getLoginData();
        if (loginData == null) {
            return null;
        }
        List<MasterDetail> masters = loginData.getMasters();
        if (masters == null || masters.isEmpty()) {
            return null;
        }
        List<MasterDetail> list = new ArrayList<>();
        list.addAll(masters);
        for (MasterDetail masterDetail : list) {
            if (masterDetail.isUsed()) {
                return masterDetail;
            }
        }

        // none marked as used: fall back to the first one
        MasterDetail masterDetail = masters.get(0);
        // Saving the fallback lets later calls normally find the first master already flagged,
        // instead of repeating this write.
        setCurrentMasterId(masterDetail.getId());
        return masterDetail;
    }

    /**
     * Sets used on each non-null master whose id equals id and clears it on all the others. It
     * then saves the record, the id as master id, and the matched master's app id. If nothing
     * matches, every flag is cleared and the app id stays at the literal default. Returns early
     * with no record, an empty id or an empty list. Exceptions are printed and swallowed.
     */
    public static void setCurrentMasterId(String id) {
        try {
            // 更新主机 used 属性
            LoginData loginData = getLoginData();
            if (loginData == null) {
                return;
            }
            if (TextUtils.isEmpty(id)) {
                return;
            }
            List<MasterDetail> masters = loginData.getMasters();
            if (masters == null || masters.isEmpty()) {
                return;
            }
            MasterDetail detail = null;
            for (MasterDetail masterDetail : masters) {
                if (masterDetail == null) {
                    continue;
                }
                if (TextUtils.equals(id, masterDetail.getId())) {
                    masterDetail.setUsed(true);
                    detail = masterDetail;
                } else {
                    masterDetail.setUsed(false);
                }
            }
            loginData.setMasters(masters);
            AccountManager accountManager = new AccountManager(StpSDK.getInstance().getContext());
            accountManager.setLoginData(loginData);
            accountManager.setDeviceId(id);
            String appId = "YOUR_APP_ID";
            if (detail != null) {
                appId = detail.getAppId();
            }
            accountManager.setAppID(appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through getCurrentMaster, so this read can itself trigger the fallback write.
     */
    public static String getCurrentMasterId() {
        MasterDetail detail = getCurrentMaster();
        if (detail != null) {
            return detail.getId();
        }
        return null;
    }

}
