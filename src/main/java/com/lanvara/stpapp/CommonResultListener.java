/*
 * Turns the network layer's raw result callbacks into typed callbacks delivered on the main
 * thread. onSuccess checks the result code and converts the "data" model into T: a plain string
 * when T is String or Object, otherwise Gson parses it into the type argument found by reflection.
 * It then posts onResultSuccess. Non-zero codes, parse exceptions and onError all go through
 * dispatchFailure, where a few codes get app-wide handling first, and only some of them stop
 * onResultFailed from being called.
 */
package com.lanvara.stpapp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CommonResultListener<T> extends ResultListener {

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onSuccess(ResultSupport data) {
        Log.d("CommonResultListener", "thread main:" + (Looper.myLooper() == Looper.getMainLooper()));
        // A result of 0 means success; any other value goes straight to failure with an empty
        // message.
        if (data.getResult() == 0) {
            Type type = getGenericType();
            boolean isString = false;
            if (type instanceof Class) {
                switch (((Class) type).getSimpleName()) {
                    case "String":
                    case "Object":
                        isString = true;
                        break;
                }
            }
            try {
                // A missing data model becomes an empty string, which Gson turns into null for
                // non-string types, so onResultSuccess can receive null.
                String dataResult = data.getModel("data") != null ?
                        data.getModel("data").toString() : "";
                Log.d("CommonResultListener", "data result:" + (dataResult));
                if (isString) {
                    this.dispatchSuccess((T) dataResult);
                } else {
                    this.dispatchSuccess(new Gson().fromJson(dataResult, type));
                }
            } catch (Exception e) {
                Log.e("CommonResultListener", "call back exception!", e);
                // A parse failure still reports data.getResult(), which is 0 here, so it reaches
                // onResultFailed(0).
                this.dispatchFailure(data.getResult(), e.getMessage());

            }
        } else {
            this.dispatchFailure(data.getResult(), "");
        }
    }

    private Type getGenericType() {
        // The type argument is read from the concrete subclass's declared superclass, so an
        // anonymous new CommonResultListener<MasterStatusData>(){} yields MasterStatusData. A
        // subclass that does not name the argument directly falls back to Object and gets the raw
        // string.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            type = Object.class;
        }
        return type;
    }

    //切换到main线程
    private void dispatchSuccess(final T result) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResultSuccess(result);
            }
        });
    }

    private void dispatchFailure(final int code, String msg) {
        Log.d("CommonResultListener", "callResultFailed code:" + code + " msg:" + msg);
        if (handleCommonError(code)) {
            return;//如果是常见错误处理掉就不掉onResultFailed
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResultFailed(code);
            }
        });
    }

    @Override
    public void onError(int code, String msg) {
        dispatchFailure(code, msg);
    }

    /**
     * Returns true only for -602, -102 and -312; -5001, -321 and -10000 are logged or toasted but
     * still reach onResultFailed.
     */
    private boolean handleCommonError(int code) {
        boolean isCommonHandled = false;
        if (-602 == code) {
            //token过期 去登录
            Log.d("CommonResultListener", "onCommonError send broadcast token timeout" + code);
            IntentUtil.sendReceiverTokenInvalid();
            isCommonHandled = true;
        } else if (-102 == code) {
            //token失效，有人在其它端重新登录 去登录
            Log.d("CommonResultListener", "onCommonError send broadcast token invalid other login" + code);
            IntentUtil.sendReceiverTokenInvalidWithHasOtherLogin();
            isCommonHandled = true;
        } else if (-5001 == code) {
            //网络错误
            Log.d("CommonResultListener", "onCommonError network error" + code);
        } else if (-321 == code) {
            Log.d("CommonResultListener", "onCommonError master is offline" + code);
            Toaster.show(R.string.master_off_line);
        } else if (-10000 == code) {
            Log.d("CommonResultListener", "onCommonError master is on dormanc past" + code);
            Toaster.show(R.string.master_is_on_dormanc_past);
        } else if (-312 == code) {
            // Removes the stored details of the current master before broadcasting.
            AccountUtil.delMasterDetail(AccountUtil.getCurrentMaster());
            IntentUtil.sendReceiverMasterNotBind();
            isCommonHandled = true;
        }

        return isCommonHandled;
    }


    public abstract void onResultSuccess(T data);

    public abstract void onResultFailed(int errorCode);

}
