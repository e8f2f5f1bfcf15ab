/*
 * Runs the app's HTTP requests with Retrofit, OkHttp and RxJava and reports each outcome to a
 * ResultListener. post, postForm and update each build a request body, get an
 * Observable<JSONObject> from the API service and hand it to execute. execute makes the call and
 * parses the reply with a ResultBuilder on an I/O thread, then delivers the result on the main
 * thread. Live subscriptions are grouped by caller key in a shared map so the stop methods can
 * cancel them. init must be called once before any request, because it creates the client, the API
 * service and that map.
 */
package com.lanvara.basic.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.util.JsonUtil;
import com.lanvara.appcommon.util.LogUtils;
import com.lanvara.appcommon.util.NetUtils;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.error.ErrorCodeManager;
import com.lanvara.basic.error.NetError;
import com.lanvara.basic.error.NetworkError;
import com.lanvara.basic.error.RequestError;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RetrofitRequest {
    public static final String TAG = "RetrofitRequest";
    /**
     * Created eagerly; its fields stay null until init runs.
     */
    private static RetrofitRequest instance = new RetrofitRequest();

    /**
     * Maps each caller key to that caller's live request subscriptions. Entries are added in
     * onStart, pruned on completion or error, and dropped whole by the stop methods.
     */
    private Map<Object, CompositeSubscription> subscriptions;
    private ApiService apiService;
    private Context context;
    private HttpDns httpDns;

    public static RetrofitRequest getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;

        HttpLoggingInterceptor interceptor2 = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d(TAG, message, false);
            }
        });
        // BODY level logs headers and full request and response bodies through LogUtils.
        interceptor2.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Pins one host name to a fixed IP list so it skips system DNS; every other host resolves
        // normally.
        httpDns=new HttpDns();
        List<String> ips=new ArrayList<String>();
        ips.add("203.0.113.206");
        httpDns.updateDns("api-test.example",ips);


        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor2)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .dns(httpDns)
                .build();

        // MyConverters is registered before the Gson factory, so JSONObject and Bitmap response
        // types are handled by it first.
        apiService = new Retrofit.Builder()
                .baseUrl("https://api.github.com/").client(client)
                .addConverterFactory(new MyConverters())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);

        subscriptions = new HashMap<Object, CompositeSubscription>();
    }

    private RetrofitRequest() {
    }


    public void post(final Object who, String uri, Object reqBody, final HttpRequest.ResultBuilder<JSONObject> builder, final ResultListener listener) {
        // When the check fails, the listener has already been told through deliverError and no
        // request is made.
        if (checkRequest(uri, listener)) {
            final String jsonObj = JsonUtil.toJsonString(reqBody);
            Log.d(TAG, "reqJson = " + jsonObj + "; url = " + uri);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObj);
            Observable<JSONObject> observable = apiService.post(uri, body);
            execute(who, observable, false, builder, listener);
        }
    }

    /**
     * Reports only the first problem found and returns false. No network gives code -5001 with a
     * network message; an empty URL keeps code -1 with a request message.
     */
    private boolean checkRequest(String url, ResultListener listener) {
        NetError error = null;
        int errorCode = -1;
        if (!NetUtils.isNetworkAvailable(context)) {
            errorCode = -5001;
            error = new NetworkError("当前网络不可用");
        } else if (TextUtils.isEmpty(url)) {
            error = new RequestError("请求连接为空!");
        }

        if (error != null) {
            deliverError(listener, errorCode, error.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Builds a form body by joining key=value pairs with & in the map's iteration order. {a=1,
     * b=2} gives "a=1&b=2", or the reverse if the map iterates b first. A null or empty map sends
     * an empty body.
     */
    public void postForm(final Object who, String uri, Map<String, String> reqParams, final HttpRequest.ResultBuilder<JSONObject> builder, final ResultListener listener) {
        StringBuffer results = new StringBuffer();
        if (reqParams != null && !reqParams.isEmpty()) {
            for (Iterator<String> iterator = reqParams.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                results.append(key + "=" + reqParams.get(key));
                if (iterator.hasNext())
                    results.append("&");
            }
        }
        MediaType jsonType = null;
        jsonType = MediaType.parse("application/x-www-form-urlencoded");
        RequestBody body = RequestBody.create(jsonType, results.toString());
        Observable<JSONObject> observable = apiService.post(uri, body);
        execute(who, observable, false, builder, listener);
    }



    /**
     * Sends a multipart request with reqData serialized as a "json" form field and the file at
     * filePath as a "file" part.
     */
    public void update(final Object who, String uri, String filePath, String mimeType, Object reqData, final HttpRequest.ResultBuilder<JSONObject> builder, ResultListener listener) {

        MultipartBody.Part fileBody = createFileBody(filePath, mimeType);

        Observable<JSONObject> observable = apiService.update(uri, createJsonPart(reqData), fileBody);
        execute(who, observable, false, builder, listener);
    }

    private MultipartBody.Part createJsonPart(Object reqData) {
        return MultipartBody.Part.createFormData("json", JsonUtil.toJsonString(reqData));
    }

    /**
     * The part's file name is the last path segment, so "/sdcard/dir/pic.jpg" is sent as
     * "pic.jpg"; the file is read when OkHttp writes the body, not here.
     */
    protected MultipartBody.Part createFileBody(String fileName, String mimeType) {
        File file = new File(fileName);
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    /**
     * With sync false, type 1 runs the HTTP call and the map step on an I/O thread, and type 2
     * moves onNext, onError and onCompleted to the main thread. sync true leaves every step on the
     * subscribing thread. Every caller in this class passes false. Anything buildResult throws
     * ends the stream and arrives in onError.
     */
    private <T> void execute(final Object who, Observable<T> observable, final boolean sync, final HttpRequest.ResultBuilder<T> builder, final ResultListener listener) {
        observable
                .compose(this.<T>schedulerTransformer(sync ? 0 : 1))
                .map(new Func1<T, ResultSupport>() {
                    @Override
                    public ResultSupport call(T json) {
                        return builder.buildResult(json);
                    }
                })
                .compose(this.<ResultSupport>schedulerTransformer(sync ? 0 : 2))
                .subscribe(new Subscriber<ResultSupport>() {
                    @Override
                    public void onStart() {
                        addSubscription(who, this);
                    }

                    @Override
                    public void onCompleted() {
                        // onNext does not unregister; the subscription leaves its group here,
                        // after the reply.
                        removeSubscription(who, this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request cancelled through the stop methods is already unsubscribed, so
                        // no error reaches the listener. An exception from the listener is caught,
                        // so the subscription is still removed.
                        if (!isUnsubscribed())
                            try {
                                deliverThrowable(e, listener);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        removeSubscription(who, this);
                    }

                    @Override
                    public void onNext(ResultSupport res) {
                        // A reply with a non-zero result goes to the listener's onError even
                        // though the HTTP call succeeded; with a null listener the reply is
                        // dropped.
                        if (!isUnsubscribed() && listener != null) {

                            if (isFailure(res)) {
                                notifyResultError(res, listener);
                            } else {
                                listener.onSuccess(res);
                            }

                        }
                    }
                });
    }


    /**
     * Prefers ErrorCodeManager's message for the result code and falls back to the server's msg.
     * For example, result 1002 with no mapped text reports (1002, msg). A null result reports -1.
     */
    private void notifyResultError(ResultSupport res, ResultListener listener) {
        if (res == null) {
            listener.onError(-1, ErrorCodeManager.getErrorMsg(-1));
            return;
        }
        String errorMsg = ErrorCodeManager.getErrorMsg(res.getResult());
        if (errorMsg == null) {
            errorMsg = res.getMsg();
        }
        listener.onError(res.getResult(), errorMsg);

    }

    /**
     * Maps a stream error to a code and a user message, with checks run in order. HTTP status
     * errors and timeouts give -5001 with the default message. JSON parse errors keep -1 and the
     * default message. Other NetErrors get -1 with an internal-error message, and anything else -1
     * with an unknown-error message. Because the timeout test comes first, a NetError whose
     * message contains "Timeout" reports -5001. A null throwable gives -1 and the default message.
     */
    private void deliverThrowable(Throwable e, ResultListener listener) {
        if (listener == null) return;
        int errorCode = -1;
        String errorMsg = "网络连接失败，请稍后重试";
        if (e != null)
            if (e instanceof HttpException) {
                errorCode = -5001;
            } else if (e instanceof JsonParseException) {
                // keeps the default code and message
            } else if (e instanceof SocketTimeoutException || isTimeoutMessage(e.getMessage())) {
                errorCode = -5001;
            } else if (e instanceof NetError) {
                errorMsg = "内部异常，请稍后重试";
            } else {
                errorMsg = "未知错误，请稍后重试";
            }

        deliverError(listener, errorCode, errorMsg);
    }

    /**
     * Case-sensitive substring test: "Read timed out" matches, while "TIMEOUT" and "time out" do
     * not.
     */
    private boolean isTimeoutMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return false;
        return msg.contains("timed out") || msg.contains("Timed Out") || msg.contains("Timeout");
    }

    /**
     * Always logs, even when there is no listener to notify.
     */
    private void deliverError(ResultListener listener, int code, String message) {
        LogUtils.d(TAG,"deliverError code: "+code+"; message:"+message);
        if (listener != null) {
            listener.onError(code, message);
        }

    }

    /**
     * 0 is the only success code; a null result counts as failure.
     */
    private boolean isFailure(ResultSupport result) {
        return result == null || 0 != result.getResult();
    }

    /**
     * type 1: subscribe on the io scheduler, 2: observe on the main thread, anything else: unchanged
     */
    private <T> Observable.Transformer<T, T> schedulerTransformer(final int type) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                switch (type) {
                    case 1:
                        return tObservable.subscribeOn(Schedulers.io());
                    case 2:
                        return tObservable.observeOn(AndroidSchedulers.mainThread());
                    default:
                        return tObservable;
                }
            }
        };
    }

    public void stopHttpRequest(Object requestId) {
        // The group is removed before unsubscribing because an unsubscribed CompositeSubscription
        // unsubscribes anything added to it later. Leaving it mapped would cancel the caller's
        // next requests at once. An unknown id does nothing.
        CompositeSubscription subscription = subscriptions.remove(requestId);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void stopAllHttpRequest() {
        // The values are copied before clear because values() is a live view that clear would
        // empty before the loop ran.
        List<CompositeSubscription> aliveRequests = new ArrayList<>(subscriptions.values());
        subscriptions.clear();
        for (CompositeSubscription sub : aliveRequests) {
            if (sub != null && !sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
    }

    private void removeSubscription(Object who, Subscription subscription) {
        // The group stays in the map even when it becomes empty and is reused for the caller's
        // later requests.
        CompositeSubscription subscriptions = this.subscriptions.get(who);
        if (subscriptions != null) {
            subscriptions.remove(subscription);
        }
    }

    private void addSubscription(Object who, Subscription subscription) {
        // Creates the caller's group on its first request.
        CompositeSubscription subscriptions = this.subscriptions.get(who);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            this.subscriptions.put(who, subscriptions);
        }
        subscriptions.add(subscription);
    }

    public static class TrustAllCerts implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Handles only JSONObject and Bitmap response types; returning null for any other type lets
     * Retrofit ask the next registered factory, here Gson.
     */
    static final class MyConverters extends Converter.Factory {

        private MyConverters() {
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit
                retrofit) {
            if (type == JSONObject.class)
                return MyConverters.JsonObjectConverter.INSTANCE;
            if (type == Bitmap.class) {
                return BitmapConverter.INSTANCE;
            }
            return null;
        }

        static final class JsonObjectConverter implements Converter<ResponseBody, JSONObject> {
            static final MyConverters.JsonObjectConverter INSTANCE = new MyConverters.JsonObjectConverter();

            /**
             * Reads the whole body as text. Malformed JSON is rethrown as Gson's
             * JsonParseException, so deliverThrowable reports it as a parse error with code -1.
             */
            public JSONObject convert(ResponseBody value) throws IOException {
                try {
                    return new JSONObject(value.string());
                } catch (JSONException e) {
                    throw new JsonParseException(e.getMessage());
                }
            }
        }


        static final class BitmapConverter implements Converter<ResponseBody, Bitmap> {
            static final MyConverters.BitmapConverter INSTANCE = new MyConverters.BitmapConverter();

            /**
             * decodeByteArray returns null for bytes it cannot decode; that case becomes an
             * IOException, so it reaches onError instead of passing on a null Bitmap.
             */
            public Bitmap convert(ResponseBody value) throws IOException {
                byte[] content = value.bytes();
                if (content == null) {
                    throw new IOException("response is null");
                }
                Bitmap map = BitmapFactory.decodeByteArray(content, 0, content.length);
                if (map == null) {
                    throw new IOException("fail to decode response");
                }
                return map;
            }
        }
    }


}
