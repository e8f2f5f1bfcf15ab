/*
 * Builds JSON POST requests for the picture-book report service and sends them asynchronously
 * through the single HttpUtils held by a lazily created singleton. Each public fetch method first
 * rejects the call when appId, userId, clientId or the callback is missing. It then picks a fixed
 * endpoint URL, starts from the common body made by buildRequestBody, adds its own paging,
 * date-range or filter fields, and posts the body. Responses are not parsed here: the caller's
 * HttpResponeseCallback gets the status code and raw text. If the body cannot be built, the
 * request is dropped and the callback is never called.
 */
package com.lanvara.stpapp.study.logic;

import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.SDKConfig;
import com.lanvara.stpapp.utils.HttpUtils;

import org.json.JSONObject;

public class PicBookManager {
    private static final String logTag = PicBookManager.class.getSimpleName();
    /**
     * Sent as the "type" field of report-list and trend requests; FollowReadPresenterImpl passes
     * this value to request follow-reading reports.
     */
    public static final String LIST_TYPE_FOLLOW_READ = "follow-reading";
    public static final String LIST_TYPE_POINT_READ = "point-reading";

    /**
     * Created once in the private constructor and shared by every request made through the
     * singleton; each asyncPost call carries its own callback, so concurrent requests do not share
     * result handling.
     */
    private HttpUtils httpUtils;
    private static PicBookManager instance;

    private PicBookManager(){
        this.httpUtils = new HttpUtils();
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance; the static field is never reset here, so every later call returns that same
     * object.
     */
    public synchronized static PicBookManager getInstance(){
        if(instance == null){
            instance = new PicBookManager();
        }
        return instance;
    }

    /**
     * 获取绘本列表
     * @param appId
     * @param userId
     * @param clientId
     * @param token
     * @param from
     * @param size
     * @param responeseCallback
     */
    public void fetchPicBookList(String appId,
                                 String userId,
                                 String clientId,
                                 String token,
                                 int from,
                                 int size,
                                 HttpUtils.HttpResponeseCallback responeseCallback){
        // Only the three identifiers and the callback are checked, and TextUtils.isEmpty treats
        // null and "" alike; token, from and size are sent unchecked.
        if(TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(clientId) ||
                responeseCallback == null){
            Log.w(logTag, "[fetchPicBookList] input param is invalid. appId=" + appId
                    + " userId=" + userId
                    + " clientId" + clientId
                    + " from=" + from
                    + " size=" + size
                    + " responeseCallback=" + responeseCallback);
            // Rejected input ends here without calling the callback, so the caller gets neither
            // onSuccess nor onFail and only the log records it.
            return;
        }
        String url = getBookListUrl();
        try{
            JSONObject jsonObject = buildRequestBody(appId,
                    userId,
                    clientId,
                    token);
            // buildRequestBody has already logged its exception when it returns null, so this path
            // just stops without a request.
            if(jsonObject == null){
                return;
            }
            // Paging values are written unchanged, so zero or negative values reach the server as
            // given.
            jsonObject.put("from", from);
            jsonObject.put("size", size);
            String json = jsonObject.toString();
            // Returns at once; the result arrives later through responeseCallback. Any exception
            // thrown in this try block is swallowed by the empty catch, which also leaves the
            // callback uncalled.
            httpUtils.asyncPost(url, json, responeseCallback);
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * 获取绘本列表
     * @param appId
     * @param userId
     * @param clientId
     * @param token
     * @param startDate
     * @param endDate
     * @param responeseCallback
     */
    public void fetchPicBookList(String appId,
                                 String userId,
                                 String clientId,
                                 String token,
                                 String startDate,
                                 String endDate,
                                 HttpUtils.HttpResponeseCallback responeseCallback){
        // Same input rule as the paging overload; startDate and endDate are not checked and may be
        // null or empty.
        if(TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(clientId) ||
                responeseCallback == null){
            Log.w(logTag, "[fetchPicBookList] input param is invalid. appId=" + appId
                    + " userId=" + userId
                    + " clientId" + clientId
                    + " startDate=" + startDate
                    + " endDate=" + endDate
                    + " responeseCallback=" + responeseCallback);
            return;
        }
        String url = getBookListUrl();
        try{
            JSONObject jsonObject = buildRequestBody(appId, userId, clientId, token);
            if(jsonObject == null){
                return;
            }
            // This overload sends a "start"/"end" range in place of "from"/"size"; the dates are
            // copied as strings in whatever format the caller supplies.
            jsonObject.put("start", startDate);
            jsonObject.put("end", endDate);
            String json = jsonObject.toString();
            Log.d(logTag, "url=" + url + " json=" + json);
            httpUtils.asyncPost(url, json, responeseCallback);
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * 获取绘本阅读报告
     * @param appId
     * @param userId
     * @param clientId
     * @param token
     * @param readType
     * @param onlyValid
     * @param from
     * @param size
     * @param responeseCallback
     */
    public void fetchReportList(String appId,
                                String userId,
                                String clientId,
                                String token,
                                String readType,
                                int onlyValid,
                                int from,
                                int size,
                                HttpUtils.HttpResponeseCallback responeseCallback){
        // Same identifier and callback check as the list methods; readType, onlyValid, from and
        // size are not checked.
        if(TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(clientId) ||
                responeseCallback == null){
            Log.w(logTag, "[fetchPicBookList] input param is invalid. appId=" + appId
                    + " userId=" + userId
                    + " clientId" + clientId
                    + " from=" + from
                    + " size=" + size
                    + " responeseCallback=" + responeseCallback);
            return;
        }
        String url = getReportListUrl();
        try{
            JSONObject jsonObject = buildRequestBody(appId, userId, clientId, token);
            if(jsonObject == null){
                return;
            }
            // The onlyValid argument is written under the key "withDetail", the same key the
            // date-range overload fills from its withDetail parameter.
            jsonObject.put("type", readType);
            jsonObject.put("withDetail", onlyValid);
            jsonObject.put("from", from);
            jsonObject.put("size", size);
            String json = jsonObject.toString();
            Log.d(logTag, "[fetchReportList] url=" + url + " json=" + json);
            httpUtils.asyncPost(url, json, responeseCallback);
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * 获取绘本阅读报告
     * @param appId
     * @param userId
     * @param clientId
     * @param token
     * @param readType
     * @param withDetail
     * @param startDate
     * @param endDate
     * @param responeseCallback
     */
    public void fetchReportList(String appId,
                                String userId,
                                String clientId,
                                String token,
                                String readType,
                                int withDetail,
                                String startDate,
                                String endDate,
                                HttpUtils.HttpResponeseCallback responeseCallback){
        if(TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(clientId) ||
                responeseCallback == null){
            Log.w(logTag, "[fetchPicBookList] input param is invalid. appId=" + appId
                    + " userId=" + userId
                    + " clientId" + clientId
                    + " withDetail=" + withDetail
                    + " startDate=" + startDate
                    + " endDate=" + endDate
                    + " responeseCallback=" + responeseCallback);
            return;
        }
        // Same endpoint as the paging overload of fetchReportList; only the body fields differ.
        String url = getReportListUrl();
        try{
            JSONObject jsonObject = buildRequestBody(appId, userId, clientId, token);
            if(jsonObject == null){
                return;
            }
            // The body combines the report filter ("type", "withDetail") with a start/end range;
            // FollowReadPresenterImpl calls this overload with withDetail set to 1.
            jsonObject.put("type", readType);
            jsonObject.put("withDetail", withDetail);
            jsonObject.put("start", startDate);
            jsonObject.put("end", endDate);
            String json = jsonObject.toString();
            Log.d(logTag, "url=" + url + " json=" + json);
            httpUtils.asyncPost(url, json, responeseCallback);
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * 获取阅读报告趋势图
     * @param appId
     * @param userId
     * @param clientId
     * @param token
     * @param readType
     * @param startDate
     * @param endDate
     * @param responeseCallback
     */
    public void fetchReportTrend(String appId,
                                 String userId,
                                 String clientId,
                                 String token,
                                 String readType,
                                 String startDate,
                                 String endDate,
                                 HttpUtils.HttpResponeseCallback responeseCallback){
        if(TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(clientId) ||
                responeseCallback == null){
            Log.w(logTag, "[fetchPicBookList] input param is invalid. appId=" + appId
                    + " userId=" + userId
                    + " clientId" + clientId
                    + " startDate=" + startDate
                    + " endDate=" + endDate
                    + " responeseCallback=" + responeseCallback);
            return;
        }
        // Trend requests go to their own endpoint and carry "type" and the date range, but no
        // "withDetail" or paging fields.
        String url = getReportTrendUrl();
        try{
            JSONObject jsonObject = buildRequestBody(appId, userId, clientId, token);
            if(jsonObject == null){
                return;
            }
            jsonObject.put("type", readType);
            jsonObject.put("start", startDate);
            jsonObject.put("end", endDate);
            String json = jsonObject.toString();
            Log.d(logTag, "url=" + url + " json=" + json);
            httpUtils.asyncPost(url, json, responeseCallback);
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * 构建请求体
     * @param appId
     * @param userId
     * @param clientId
     * @param token
     * @return
     */
    private JSONObject buildRequestBody(String appId,
                                        String userId,
                                        String clientId,
                                        String token){
        // A new object is built on each call, so every fetch method can add its own fields without
        // affecting other requests; a null return tells the caller that building failed.
        JSONObject jsonObject = null;
        try{
            jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("userId", userId);
            // The later put of "token" replaces this empty value, so the final body carries the
            // caller's token argument.
            jsonObject.put("token", "");
            jsonObject.put("clientId", clientId);
            jsonObject.put("token", token);
        }catch (Exception e){
            Log.e(logTag, "[prepareRequest] err=" + e.toString());
            return null;
        }
        return jsonObject;
    }

    /**
     * 图书列表URL
     * @return
     */
    private String getBookListUrl(){
        // env is fixed to "online", so this always returns the report host SDKConfig holds.
        // Setting env to "test" selects the plain-http test host. Any other value falls back to
        // defaultUrl, which equals the online address.
        String defaultUrl = SDKConfig.URL_PICBOOK_HOST + "/interact/report/book-list";
        String env = "online";
        if(env.equals("online")){
            return SDKConfig.URL_PICBOOK_HOST + "/interact/report/book-list";
        }else if(env.equals("test")){
            return "http://test-api.picbook.example/interact/report/book-list";
        }
        return defaultUrl;
    }

    /**
     * 获取阅读列表url
     * @return
     */
    private String getReportListUrl(){
        // Uses the same env selection as getBookListUrl: env is "online", so the SDKConfig host
        // plus "/interact/report/list" is returned.
        String defaultUrl = SDKConfig.URL_PICBOOK_HOST + "/interact/report/list";
        String env = "online";
        if(env.equals("online")){
            return SDKConfig.URL_PICBOOK_HOST + "/interact/report/list";
        }else if(env.equals("test")){
            return "http://test-api.picbook.example/interact/report/list";
        }
        return defaultUrl;
    }

    /**
     * 返回阅读报告趋势图URL
     * @return
     */
    private String getReportTrendUrl(){
        // Same selection as the other URL helpers, ending in "/interact/report/trend" on the
        // SDKConfig host.
        String defaultUrl = SDKConfig.URL_PICBOOK_HOST + "/interact/report/trend";
        String env = "online";
        if(env.equals("online")){
            return SDKConfig.URL_PICBOOK_HOST + "/interact/report/trend";
        }else if(env.equals("test")){
            return "http://test-api.picbook.example/interact/report/trend";
        }
        return defaultUrl;
    }
}
