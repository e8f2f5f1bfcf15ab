/*
 * Static entry point for HTTP calls that forwards each one to the RetrofitRequest singleton, so
 * init must run before any request. The Context argument only serves as a grouping key.
 * String.valueOf turns it into the id under which the request's subscription is tracked.
 * stopHttpRequest with the same Context cancels every request started under that key.
 */
package com.lanvara.basic.net;

import android.content.Context;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.error.NetError;

import java.util.Map;

public class HttpRequest {
    public static void init(Context context) {
        RetrofitRequest.getInstance().init(context);
    }

    public static void post(Context connectionId, String url, Object reqData, ResultBuilder builder, ResultListener listener) {
        RetrofitRequest.getInstance().post(String.valueOf(connectionId), url, reqData, builder, listener);
    }

    /**
     * Uses the shared object builder, so the reply's "data" must be a JSON object or absent.
     */
    public static void post(Context connectionId, String url, Object reqData, final ResultListener listener) {
        post(connectionId, url, reqData, DataBuilder.getObjectDataBuilder(), listener);
    }

    public static void postForm(Context connectionId, String url, Map<String, String> reqData, ResultBuilder builder, ResultListener listener) {
        RetrofitRequest.getInstance().postForm(String.valueOf(connectionId), url, reqData, builder, listener);
    }



    public static void update(Context connectionId, String url, String filePath, String mimeType, Object reqData, ResultBuilder builder, ResultListener listener) {
        RetrofitRequest.getInstance().update(String.valueOf(connectionId), url, filePath, mimeType, reqData, builder, listener);
    }

    /**
     * 暂停指定连接做的 http 请求
     */
    public static void stopHttpRequest(Context connectionId) {
        RetrofitRequest.getInstance().stopHttpRequest(String.valueOf(connectionId));
    }

    /**
     * 停止所有http连接
     */
    public static void stopAllHttpRequest() {
        RetrofitRequest.getInstance().stopAllHttpRequest();
    }

    /**
     * Turns the converted response into a ResultSupport; it runs on the I/O thread inside
     * RetrofitRequest.execute, and anything it throws reaches the listener's onError.
     */
    public static abstract class ResultBuilder<T> {
        protected abstract ResultSupport buildResult(T result) throws NetError;
    }

}
