/*
 * Sends the study-report and sync requests to the server as JSON through HttpUtils.asyncPost. Each
 * public method checks that the ids and callback are present and picks its endpoint URL from
 * SDKConfig.ENV. It then starts the body with buildRequestJson, which needs an account token from
 * AccountUtil, adds its own fields and posts it, and the reply goes straight to the caller's
 * callback. A rejected input or a missing token ends the call with only a log line, except in
 * syncSwitch and sendHeartbeat, which report a missing token through onFail. One shared instance
 * is reached through getInstance.
 */
package com.lanvara.sdk.study;

import android.text.TextUtils;
import android.util.Log;

import com.lanvara.stpapp.utils.HttpUtils;
import com.lanvara.sdk.AccountUtil;
import com.lanvara.sdk.SDKConfig;

import org.json.JSONObject;

/**
 * 通过代码来使用Server端的接口，数据交互使用JSON。
 */
public class PicBookManager {
    private static final String TAG = PicBookManager.class.getSimpleName();
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PicBookManager instance = null;
    // 点读列表
    public static final String LIST_TYPE_POINT_READ = "point-reading";
    // 跟读列表
    public static final String LIST_TYPE_FOLLOW_READ = "follow-reading";

    /**
     * One HttpUtils serves every request made through the singleton.
     */
    private HttpUtils httpUtils = new HttpUtils();

    private PicBookManager() {
    }

    /**
     * synchronized so two threads calling at once cannot each build their own instance.
     */
    public static synchronized PicBookManager getInstance() {
        if(instance == null) {
            instance = new PicBookManager();
        }

        return instance;
    }

    /**
     * 获取绘本列表，根据from和size获取
     * @param from id号
     * @param size 读取数量
     * @param responeseCallback 回调接口
     */
    public void fetchPicBookList(String appId, String userId, String clientId, int from, int size, HttpUtils.HttpResponeseCallback responeseCallback) {
        // Any empty id or a null callback drops the request after a warning, and the callback is
        // not called, so a caller waiting on it hears nothing; from and size are not checked.
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(clientId) || responeseCallback == null) {
            Log.w(TAG, "[fetchPicBookList] input param is invalid. appId=" + appId + " userId=" + userId +
                    " clientId" + clientId + " from=" + from + " size=" + size + " responeseCallback=" + responeseCallback);
            return;
        }

        String url = getBookListUrl();

        try {
            // null means there is no account token, and buildRequestJson has already logged it.
            JSONObject jsonObject = buildRequestJson(appId, userId, clientId);
            if(jsonObject == null) {
                return;
            }
            // from and size go out as numbers beside the shared appId, userId, clientId and token
            // fields.
            jsonObject.put("from", from);
            jsonObject.put("size", size);
            String json = jsonObject.toString();
            Log.d(TAG, "url=" + url);
            // The reply reaches responeseCallback, as onSuccess with the status code and body or
            // as onFail with a message; callers such as HistoryReportManager treat any code but
            // 200 as an error.
            httpUtils.asyncPost(url, json, responeseCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Starts every request body with appId, userId, clientId and token, with the token read from
     * AccountUtil at each call. An empty token, or a JSON error, gives null, and each caller
     * treats null as the end of the request. "token" is written twice and ends up holding the
     * account token, because a later put replaces an earlier value for the same key.
     */
    private JSONObject buildRequestJson(String appId, String userId, String clientId) {
        try {
            String token = AccountUtil.getToken();
            if(TextUtils.isEmpty(token)) {
                Log.e(TAG, "[prepareRequest] token is empty.");
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("appId", appId);
            json.put("userId", userId);
            json.put("token", "");
            json.put("clientId", clientId);
            json.put("token", token);
            return json;
        } catch (Exception e) {
            Log.e(TAG, "[prepareRequest] err=" + e.toString());
            return null;
        }
    }

    /**
     * 获取绘本列表，根据startDate和endDate获取
     * @param startDate 起始日期
     * @param endDate 结束日期
     * @param responeseCallback 回调接口
     */
    public void fetchPicBookList(String appId, String userId, String clientId, String startDate, String endDate, HttpUtils.HttpResponeseCallback responeseCallback) {
        // Date-range form of fetchPicBookList; TodayReportManager passes today's date as both
        // start and end to get a single day.
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(clientId) || responeseCallback == null) {
            Log.w(TAG, "[fetchPicBookList] input param is invalid. appId=" + appId + " userId=" + userId +
                    " clientId" + clientId + " startDate=" + startDate + " endDate=" + endDate + " responeseCallback=" + responeseCallback);
            return;
        }
        String url = getBookListUrl();

        try {
            JSONObject jsonObject = buildRequestJson(appId, userId, clientId);
            if(jsonObject == null) {
                return;
            }

            // The date strings are sent as given, with no check here on their format or order.
            jsonObject.put("start", startDate);
            jsonObject.put("end", endDate);
            String json = jsonObject.toString();
            Log.d(TAG, "url=" + url);
            httpUtils.asyncPost(url, json, responeseCallback);
        } catch (Exception e) {
        }
    }

    /**
     * 获取报告列表，根据from和size获取
     * @param type 列表的类型
     * @param withDetail 是否包含详情
     * @param from ID
     * @param size 期望读取的数量
     * @param responeseCallback 回调接口
     */
    public void fetchReportList(String appId, String userId, String masterId, String type, int withDetail, int from, int size, HttpUtils.HttpResponeseCallback responeseCallback) {
        // Same checks as fetchPicBookList, with masterId sent under "clientId".
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(masterId) || responeseCallback == null) {
            Log.w(TAG, "[fetchPicBookList] input param is invalid. appId=" + appId + " userId=" + userId +
                    " clientId" + masterId + " from=" + from + " size=" + size + " responeseCallback=" + responeseCallback);
            return;
        }
        String url = getReportListUrl();

        try {
            JSONObject jsonObject = buildRequestJson(appId, userId, masterId);
            if(jsonObject == null) {
                return;
            }

            // type selects the list, such as LIST_TYPE_POINT_READ or LIST_TYPE_FOLLOW_READ, and
            // withDetail goes out as the given int.
            jsonObject.put("type", type);
            jsonObject.put("withDetail", withDetail);
            jsonObject.put("from", from);
            jsonObject.put("size", size);
            String json = jsonObject.toString();
            Log.d(TAG, "[fetchReportList] url=" + url);
            httpUtils.asyncPost(url, json, responeseCallback);
        } catch (Exception e) {
        }
    }

    /**
     * 获取报告列表，根据start和end的日期获取
     */
    public void fetchReportList(String appId, String userId, String masterId, String type, int withDetail, String start, String end, HttpUtils.HttpResponeseCallback responeseCallback) {
        // Date-range form of fetchReportList: it posts to the same list URL with "start" and "end"
        // in place of "from" and "size".
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(masterId) || responeseCallback == null) {
            Log.w(TAG, "[fetchPicBookList] input param is invalid. appId=" + appId + " userId=" + userId +
                    " clientId" + masterId + " withDetail=" + withDetail + " startDate=" + start + " endDate=" + end + " responeseCallback=" + responeseCallback);
            return;
        }

        String url = getReportListUrl();

        try {
            JSONObject jsonObject = buildRequestJson(appId, userId, masterId);
            if(jsonObject == null) {
                return;
            }
            jsonObject.put("type", type);
            jsonObject.put("withDetail", withDetail);
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            String json = jsonObject.toString();
            Log.d(TAG, "url=" + url);
            httpUtils.asyncPost(url, json, responeseCallback);
        } catch (Exception e) {

        }
    }

    /**
     * 获取报告Trend
     * @param type 报告的类型
     * @param start 报告的开始时间
     * @param end 报告的结束时间
     * @param responeseCallback 回调
     */
    public void fetchReportTrend(String appId, String userId, String clientId, String type, String start, String end, HttpUtils.HttpResponeseCallback responeseCallback) {
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(clientId) || responeseCallback == null) {
            Log.w(TAG, "[fetchPicBookList] input param is invalid. appId=" + appId + " userId=" + userId +
                    " clientId" + clientId + " startDate=" + start + " endDate=" + end + " responeseCallback=" + responeseCallback);
            return;
        }
        // Posts to the trend endpoint with type, start and end; HistoryReportManager uses it for
        // the "pic-book", point-reading and "duration" trends.
        String url = getReportTrendUrl();

        try {
            JSONObject jsonObject = buildRequestJson(appId, userId, clientId);
            if(jsonObject == null) {
                return;
            }
            jsonObject.put("type", type);
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            String json = jsonObject.toString();
            Log.d(TAG, "url=" + url);
            httpUtils.asyncPost(url, json, responeseCallback);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the sync switch, with "enable" set to 1 when isRobortInitiate is true and 0 otherwise;
     * enableSync must be non-empty.
     */
    public void syncSwitch(final String appId, final String userId, final String masterId, final String enableSync, final boolean isRobortInitiate, final HttpUtils.HttpResponeseCallback responeseCallback) {
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(masterId) ||
                TextUtils.isEmpty(enableSync) || responeseCallback == null) {
            Log.w(TAG, "[syncSwitch] param is invalid.");
            return;
        }

        if(TextUtils.isEmpty(enableSync)) {
            Log.e(TAG, "[syncSwitch] token is empty.");
            responeseCallback.onFail("token is empty");
            return;
        }

        String url = getSyncSwitchUrl();

        try {
            // With no account token the callback is told of the failure.
            JSONObject jsonObject = buildRequestJson(appId, userId, masterId);
            if(jsonObject == null) {
                responeseCallback.onFail("token is empty");
                return;
            }
            // Replaces the account token written by buildRequestJson with enableSync, so the
            // server gets enableSync under "token". The account token only decides whether the
            // request goes out at all.
            jsonObject.put("token", enableSync);
            jsonObject.put("enable", isRobortInitiate ? 1 : 0);
            String json = jsonObject.toString();
            Log.d(TAG, "[syncSwitch] url=" + url);
            httpUtils.asyncPost(url, json, responeseCallback);
        } catch (Exception e) {
            // A JSON error here is logged, and the callback is not called.
            Log.w(TAG, "[syncSwitch] err=" + e.toString());
        }
    }

    /**
     * As in syncSwitch, enableSync goes out as "token" in place of the account token. With no
     * account token, the callback is told of the failure.
     */
    public void sendHeartbeat(final String appId, final String userId, final String masterId, final String enableSync, final HttpUtils.HttpResponeseCallback responeseCallback) {
        // Same input checks as syncSwitch, and no "enable" field is sent.
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(masterId) ||
                TextUtils.isEmpty(enableSync) || responeseCallback == null) {
            Log.w(TAG, "[sendHeartbeat] param is invalid.");
            return;
        }

        String url = getHeartbeatUrl();

        try {
            JSONObject jsonObject = buildRequestJson(appId, userId, masterId);
            if(jsonObject == null) {
                responeseCallback.onFail("token is empty");
                return;
            }
            jsonObject.put("token", enableSync);
            String json = jsonObject.toString();
            Log.d(TAG, "[sendHeartbeat] url=" + url);
            httpUtils.asyncPost(url, json, responeseCallback);
        } catch (Exception e) {
            Log.w(TAG, "[sendHeartbeat] err=" + e.toString());
        }
    }

    /**
     * Only SDKConfig.ENV == SDKConfig.ONLINE_ENV selects the https host. Every other value selects
     * the test host over http. The other URL getters follow the same rule.
     */
    private String getBookListUrl() {
        // ENV is read on every call, so a change to SDKConfig.ENV applies to the next request
        // built.
        if(SDKConfig.ENV == SDKConfig.ONLINE_ENV) {
            return "https://api.sdk-service.example/interact/report/book-list";
        } else {
            return "http://test-api.sdk-service.example/interact/report/book-list";
        }
    }

    /**
     * Report list endpoint, used by both forms of fetchReportList.
     */
    private String getReportListUrl() {
        if(SDKConfig.ENV == SDKConfig.ONLINE_ENV) {
            return "https://api.sdk-service.example/interact/report/list";
        } else {
            return "http://test-api.sdk-service.example/interact/report/list";
        }
    }

    /**
     * Trend endpoint, used only by fetchReportTrend.
     */
    private String getReportTrendUrl() {
        if(SDKConfig.ENV == SDKConfig.ONLINE_ENV) {
            return "https://api.sdk-service.example/interact/report/trend";
        } else {
            return "http://test-api.sdk-service.example/interact/report/trend";
        }
    }

    private String getSyncSwitchUrl() {
        if(SDKConfig.ENV == SDKConfig.ONLINE_ENV) {
            return "https://api.sdk-service.example/interact/push/sync-switch";
        } else {
            return "http://test-api.sdk-service.example/interact/push/sync-switch";
        }
    }

    private String getHeartbeatUrl() {
        if(SDKConfig.ENV == SDKConfig.ONLINE_ENV) {
            return "https://api.sdk-service.example/interact/push/sync-heartbeat";
        } else {
            return "http://test-api.sdk-service.example/interact/push/sync-heartbeat";
        }
    }
}
