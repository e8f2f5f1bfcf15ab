/*
 * Builds the reading-cloud request URLs and sends them through the shared
 * PictureBookRetrofitRequest. Each method joins SDKConfig.URL_READ_CLOUD_HOST, an endpoint path
 * and a query string that HttpConstants.getUrlParams makes from a HashMap of parameters. It then
 * issues a GET and hands the caller's ResultListener to it unchanged. Every endpoint shown here
 * uses GET, including user binding and logout, and no method blocks or returns a value; results
 * arrive only through the listener.
 */
package com.lanvara.stpapp.picturebook;

import android.content.Context;

import com.lanvara.sdk.SDKConfig;
import com.lanvara.stpapp.picturebook.ui.HttpConstants;

import java.util.HashMap;

public class PictureBookManager {

    /**
     * Lazily created process-wide instance, set once by getInstance and never cleared.
     */
    private static PictureBookManager instance;
    /**
     * The application context is kept so the singleton does not hold an Activity that was passed
     * in.
     */
    private Context context;

    private PictureBookManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked creation; once the instance exists, the context argument of later calls is
     * ignored.
     */
    public static PictureBookManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PictureBookManager.class) {
                if (instance == null) {
                    instance = new PictureBookManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 阅读概况
     */
    public void getReadRecord(String openid, long startTime, long endTime, ResultListener resultListener) {
        // The host value is used as given, so it must end with a separator for the appended path
        // to form a valid URL.
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/record/abstract");
        HashMap<String, Object> request = new HashMap<>();
        request.put("openId", openid);
        // Start and end go out as the long values given; no unit or range check is done here.
        request.put("start", startTime);
        request.put("end", endTime);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }

    /**
     * 阅读列表
     */
    public void getReadList(String openid, long startTime, long endTime, int page, ResultListener resultListener) {
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/record");
        HashMap<String, Object> request = new HashMap<>();
        request.put("openId", openid);
        request.put("start", startTime);
        request.put("end", endTime);
        request.put("page", page);
        // Page size is fixed at 20 rows per page; the caller supplies only the page number.
        request.put("pageSize", 20);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }

    /**
     * 获取绘本详情
     */
    public void getBookDetail(int bookId, ResultListener resultListener) {
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/user/book/query");
        HashMap<String, Object> request = new HashMap<>();
        request.put("bookId", bookId);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }


    /**
     * 获取绘本分类
     */
    public void getCategoryLabel(ResultListener resultListener) {
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/user/book/label");
        HashMap<String, Object> request = new HashMap<>();
        // Always asks the server for 6 category labels.
        request.put("length", 6);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }

    /**
     * 获取绘本列表
     */
    public void getBookList(int labelId, int page, ResultListener resultListener) {
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/user/book/label/query");
        HashMap<String, Object> request = new HashMap<>();
        request.put("labelId", labelId);
        request.put("page", page);
        // Same fixed page size of 20 as the reading list.
        request.put("pageSize", 20);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }

    /**
     * 点读返回绘本内容
     */
    public void getBookIsRead(String isbn, long partnerId, ResultListener resultListener) {
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/user/book/feedback");
        HashMap<String, Object> request = new HashMap<>();
        request.put("isbn", isbn);
        // The book is looked up by ISBN together with the partner id.
        request.put("partnerId", partnerId);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }

    /**
     * 绑定用户
     */
    public void getOpenId(String deviceId, long appId, long partnerId, ResultListener resultListener) {
        // Binding a device to a user goes out as a GET with deviceId, appId and partnerId in the
        // query string; the resulting open id comes back through the listener.
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/user/bind");
        HashMap<String, Object> request = new HashMap<>();
        request.put("deviceId", deviceId);
        request.put("appId", appId);
        request.put("partnerId", partnerId);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }

    /**
     * 退出登录
     */
    public void clean(String openId, ResultListener resultListener) {
        // Logout sends only the open id; local state is not touched here.
        StringBuffer urlString = new StringBuffer();
        urlString.append(SDKConfig.URL_READ_CLOUD_HOST)
                .append("api-cloud/user/clean");
        HashMap<String, Object> request = new HashMap<>();
        request.put("openId", openId);
        urlString.append(HttpConstants.getUrlParams(request));
        PictureBookRetrofitRequest.getInstance(context).get(urlString.toString(), resultListener);
    }
}
