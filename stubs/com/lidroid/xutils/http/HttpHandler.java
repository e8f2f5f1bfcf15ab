// Stand-in for xUtils 2's HttpHandler: only the members this app calls.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download, run on a worker thread by HttpUtils. It streams the response body into the target
 * file and reports to its callback on the main thread, onLoading at most every RATE_MS.
 */
public class HttpHandler<T> implements Runnable {

    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }

    /**
     * A fixed interval for onLoading here, whereas xUtils 2 takes the interval from the callback's
     * own rate setting.
     */
    private static final long RATE_MS = 500;
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"?([^\";]+)\"?");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final String url;
    private final String target;
    private final boolean autoResume;
    private final boolean autoRename;
    private volatile RequestCallBack<T> callBack;
    private volatile State state = State.WAITING;
    private volatile boolean cancelled;
    private volatile Call call;

    public HttpHandler(OkHttpClient client, String url, String target, boolean autoResume, boolean autoRename,
                RequestCallBack<T> callBack) {
        this.client = client;
        this.url = url;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
        this.callBack = callBack;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Stops the download; the callback gets onCancelled instead of a result. The bytes already
     * written stay in the file, so a later download with autoResume continues from them.
     */
    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public RequestCallBack<T> getRequestCallBack() {
        return callBack;
    }

    public void setRequestCallBack(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        if (cancelled) {
            finishCancelled();
            return;
        }
        state = State.STARTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        });
        File file = new File(target);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        long existing = autoResume && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (existing > 0) {
            request.header("Range", "bytes=" + existing + "-");
        }
        call = client.newCall(request.build());
        // A single attempt: an I/O error goes straight to onFailure, whereas xUtils 2 retries a
        // failed request a set number of times before reporting it.
        try (Response response = call.execute()) {
            int code = response.code();
            if (code == 416) {
                finishFailed(new HttpException(code, "maybe the file has downloaded completely"), response.message());
                return;
            }
            if (code >= 300) {
                finishFailed(new HttpException(code, response.message()), response.message());
                return;
            }
            boolean append = existing > 0 && code == 206;
            long current = append ? existing : 0;
            ResponseBody body = response.body();
            long length = body.contentLength();
            long total = length < 0 ? -1 : length + current;
            state = State.LOADING;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= RATE_MS) {
                        lastReport = now;
                        postLoading(total, current);
                    }
                }
            }
            if (cancelled) {
                finishCancelled();
                return;
            }
            postLoading(total, current);
            if (autoRename) {
                file = renamed(file, response.header("Content-Disposition"));
            }
            state = State.SUCCESS;
            final ResponseInfo<T> info = (ResponseInfo<T>) new ResponseInfo<File>(file, code, response.message(), total);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onSuccess(info);
                    }
                }
            });
        } catch (IOException e) {
            if (cancelled) {
                finishCancelled();
            } else {
                finishFailed(new HttpException(e), e.getMessage());
            }
        }
    }

    /**
     * With autoRename the file takes the name the server gives in Content-Disposition, unless a
     * file of that name is already there.
     */
    private static File renamed(File file, String disposition) {
        if (TextUtils.isEmpty(disposition)) {
            return file;
        }
        Matcher m = FILE_NAME.matcher(disposition);
        if (!m.find()) {
            return file;
        }
        File named = new File(file.getParentFile(), new File(m.group(1)).getName());
        return !named.exists() && file.renameTo(named) ? named : file;
    }

    private void postLoading(final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onLoading(total, current, false);
                }
            }
        });
    }

    private void finishFailed(final HttpException error, final String msg) {
        state = State.FAILURE;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }

    private void finishCancelled() {
        state = State.CANCELLED;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onCancelled();
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
