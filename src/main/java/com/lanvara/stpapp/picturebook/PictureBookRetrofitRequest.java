/*
 * Wraps one Retrofit/OkHttp client and sends GET or POST requests whose responses are reduced to
 * ResultSupport objects for a ResultListener. Before any call, validateRequest checks network
 * availability and a non-empty URL, and it reports a failure synchronously. Otherwise the call is
 * queued asynchronously. enqueueCall then parses the Gson JsonObject body into code and msg, and
 * it flattens the "data" member to a string in mData. HTTP errors and transport failures go to
 * onError, while every parsed 2xx body goes to onSuccess, whatever its code.
 */
package com.lanvara.stpapp.picturebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.util.LogUtils;
import com.lanvara.appcommon.util.NetUtils;
import com.lanvara.basic.error.NetError;
import com.lanvara.basic.error.NetworkError;
import com.lanvara.basic.error.RequestError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.subscriptions.CompositeSubscription;

public class PictureBookRetrofitRequest {

    public static final String TAG = "PBRetrofitRequest";
    private ApiService apiService;

    private Context context;
    private static PictureBookRetrofitRequest instance;
    private Map<Object, CompositeSubscription> subscriptions;

    /**
     * Lazily created shared instance; the context from the first call is the one retained.
     */
    public static PictureBookRetrofitRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (PictureBookManager.class) {
                if (instance == null) {
                    instance = new PictureBookRetrofitRequest(context);
                }
            }
        }
        return instance;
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

    public PictureBookRetrofitRequest(Context context) {
        // Only the application context is kept; it is used for the network-availability check.
        this.context = context.getApplicationContext();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d("PictureBookRetrofitRequest", message, false);
            }
        });
        // BODY level logs the headers and full bodies of every request and response through
        // LogUtils.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A connect or read wait over 30 seconds, or a write over 60 seconds, ends in onFailure
        // and so in onError with -1.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Retrofit refuses to build without a base URL; an absolute URL passed through @Url
        // replaces it for each call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.github.com/") //只是解决baseurl错误的问题
                .client(okHttpClient)
                .addConverterFactory(new MyConverters())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        subscriptions = new HashMap<>();
    }

    /**
     * Adds response converters for org.json JSONObject and Bitmap return types. It is registered
     * before Gson, so it is asked first.
     */
    static final class MyConverters extends Converter.Factory {
        private MyConverters() {
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(
                Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == JSONObject.class) {
                return JsonObjectConverter.instance;
            } else if (type == Bitmap.class) {
                return BitmapConverter.instance;
            }
            // Returning null tells Retrofit to try the next factory, so the Gson JsonObject
            // results declared in ApiService are handled by GsonConverterFactory.
            return null;
        }

        static final class JsonObjectConverter implements Converter<ResponseBody, JSONObject> {
            static final JsonObjectConverter instance = new JsonObjectConverter();

            @Override
            public JSONObject convert(ResponseBody value) throws IOException {
                return toJsonObject(value);
            }

            public JSONObject toJsonObject(ResponseBody value) throws IOException {
                JSONObject json;
                try {
                    json = new JSONObject(value.string());
                } catch (JSONException e) {
                    // Parse failures are rethrown as Gson's unchecked JsonParseException, so
                    // callers see the same exception type as with Gson parsing.
                    throw new JsonParseException(e.getMessage());
                }

                return json;
            }
        }

        static final class BitmapConverter implements Converter<ResponseBody, Bitmap> {
            static final BitmapConverter instance = new BitmapConverter();

            @Override
            public Bitmap convert(ResponseBody value) throws IOException {
                return toBitmap(value);
            }

            public Bitmap toBitmap(ResponseBody value) throws IOException {
                byte[] data = value.bytes();
                if (data == null) {
                    throw new IOException("response is null");
                }
                // BitmapFactory returns null for bytes it cannot decode, and that case is turned
                // into an IOException.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    throw new IOException("fail to decode response");
                }
                return bitmap;
            }
        }
    }

    /**
     * 发送get请求
     */
    public void get(String path, final ResultListener listener) {
        Log.d(TAG, "[onResponse] get请求url：" + path);
        // On failure, validateRequest has already notified the listener, so nothing is queued.
        if (validateRequest(path, listener)) {
            Call<JsonObject> call = apiService.get(path);
            enqueueCall(call, listener);
        }
    }

    /**
     * 发送post请求
     */
    public void post(String path, String params, final ResultListener listener) {
        Log.d(TAG, "[onResponse] post请求url：" + path);
        if (validateRequest(path, listener)) {
            MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
            // The params string is sent as the raw JSON body; this method does not encode or check
            // it.
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params);
            Call<JsonObject> post = apiService.post(path, body);
            enqueueCall(post, listener);
        }
    }

    /**
     * Queues the call asynchronously and maps each outcome to the listener. A null listener makes
     * the response be ignored.
     */
    private void enqueueCall(Call<JsonObject> call, final ResultListener listener) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (listener == null) {
                    Log.d(TAG, "[onResponse] listener is null");
                    return;
                }
                if (response == null) {
                    Log.d(TAG, "onResponse] response is null");
                    listener.onError(-1, "无结果返回");
                    return;
                }

                // isSuccessful covers HTTP 2xx only; the server's own code field is left for the
                // listener to judge.
                if (response.isSuccessful()) {
                    Log.d(TAG, "[onResponse] 响应:" + response.body().toString());
                    // Gson fills code and msg; the key "data" does not match the field mData, so
                    // mData keeps its "" default until set below.
                    ResultSupport result = new Gson().fromJson(response.body().toString(), ResultSupport.class);
                    try {
                        // An array is stored as JSON text: {"code":0,"data":[1,2]} gives mData
                        // "[1,2]".
                        JSONArray jsonArray = new JSONObject(response.body().toString()).optJSONArray("data");
                        if (jsonArray != null) {
                            result.setmData(jsonArray.toString());
                            listener.onSuccess(result);
                            return;
                        }

                        // An object is stored the same way: "data":{"id":3} gives mData {"id":3}
                        // as text.
                        JSONObject jsonObject = new JSONObject(response.body().toString()).optJSONObject("data");
                        if (jsonObject != null) {
                            result.setmData(jsonObject.toString());
                            listener.onSuccess(result);
                            return;
                        }

                        // For a scalar, optString gives its string form, for example "data":5
                        // gives "5"; a missing or null data member gives "".
                        String data = new JSONObject(response.body().toString()).optString("data");
                        result.setmData(data);
                        listener.onSuccess(result);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result.setmData("");
                        listener.onSuccess(result);
                    }
                } else {
                    // The HTTP status and reason phrase are passed on, for example 404 and its
                    // message.
                    listener.onError(response.raw().code(), response.raw().message());
                    Log.d(TAG, "{onResponse] http code=" + response.raw().code() + " message=" + response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (listener != null) {
                    // A transport failure uses code -1; the localized message may be null.
                    listener.onError(-1, t.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Returns true only when the device reports a network and the URL is non-empty. Each failure
     * is delivered to the listener right away, on the calling thread.
     */
    private boolean validateRequest(String url, ResultListener resultListener) {
        int code = -1;
        NetError error = null;
        if (!NetUtils.isNetworkAvailable(context)) {
            error = new NetworkError("当前网络不可用");
            // No network is the only case with a specific code, -5001; an empty URL keeps the
            // default -1.
            code = -5001;
        } else if (TextUtils.isEmpty(url)) {
            error = new RequestError("请求连接为空!");
        }

        if (error != null) {
            deliverError(resultListener, code, error.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Logs the error and forwards it to the listener, if there is one.
     */
    private void deliverError(final ResultListener resultListener, int errorCode, String message) {
        LogUtils.d("PictureBookRetrofitRequest", "deliverError code: " + errorCode + "; message:" + message);
        if (resultListener != null) {
            resultListener.onError(errorCode, message);
        }
    }
}
