/*
 * Thin wrapper over OkHttp for JSON POST and plain GET, with one client per instance. post and get
 * run synchronously and hand back the raw Response. asyncPost enqueues the call and reports
 * through HttpResponeseCallback.
 */
package com.lanvara.stpapp.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client = new OkHttpClient();

    public static interface HttpResponeseCallback {

        /**
         * Request to success
         */
        public void onSuccess(int code, String data);

        /**
         * Request fails
         */
        public void onFail(String message);
    }

    public HttpUtils() {
    }

    /**
     * Blocks the calling thread until the server answers; the caller owns the returned Response
     * and should close it.
     */
    public Response post(String url, String json) throws IOException {

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        return client.newCall(request).execute();

    }

    /**
     * Without a callback nothing is sent. The callback methods run on OkHttp's worker thread, not
     * on the caller's thread.
     */
    public void asyncPost(String url, String json, final HttpResponeseCallback callback) {
        if (callback == null) {
            return;
        }
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP status, error codes included, arrives here as onSuccess; string()
                // reads the whole body.
                callback.onSuccess(response.code(), response.body().string());
            }
        });

    }

    public Response get(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        return client.newCall(request).execute();
    }

}
