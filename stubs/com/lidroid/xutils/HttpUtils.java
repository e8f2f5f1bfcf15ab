// Stand-in for xUtils 2's HttpUtils: only the download this app uses, done over OkHttp.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;

/**
 * Starts downloads. Up to three run at once on worker threads; more wait their turn.
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils download");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Downloads url into the file at target. With autoResume an existing file is continued (a
     * Range request) when the server allows it, else rewritten; with autoRename the file takes the
     * name the server gives. The returned handler can cancel it.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<>(CLIENT, url, target, autoResume, autoRename, callback);
        EXECUTOR.execute(handler);
        return handler;
    }
}
