/*
 * Turns a ResultSupport into a typed result for UI code. It reads the subclass's type argument by
 * reflection and either passes the data string through raw or parses it with Gson. Success and
 * failure are both posted to the main thread through a Handler. A server code of 0 means success;
 * any other code, a parse exception or a transport error becomes onResultFailed with only the
 * numeric code.
 */
package com.lanvara.stpapp.picturebook;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CommonResultListener<T> extends ResultListener {
    private Handler handler;

    public CommonResultListener(){
        // Bound to the main looper, so the listener can be built on any thread and its callbacks
        // still run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSuccess(ResultSupport result) {
        Log.d("CommonResultListener", "thread main:"+(Looper.myLooper() == Looper.getMainLooper()));
        if(result.getCode() == 0) {
            // This reads the type argument only when the concrete class directly extends
            // CommonResultListener<X>, for example an anonymous new
            // CommonResultListener<Book>(){}; a deeper subclass may yield a non-parameterized
            // superclass and so falls back to Object.
            Type superClass = getClass().getGenericSuperclass();
            Type realType = null;
            if (superClass instanceof ParameterizedType) {
                realType = ((ParameterizedType) (superClass)).getActualTypeArguments()[0];
            } else {
                realType = Object.class;
            }
            // Object and String results are passed through as the raw data string
            boolean isString = false;
            // A parameterized argument such as List<Book> is not a Class, so isString stays false
            // and Gson parses with the full generic type.
            if (realType instanceof Class) {
                Class clazz = (Class) realType;
                String simpleName = clazz.getSimpleName();
                switch (simpleName) {
                    case "Object":
                    case "String":
                        isString = true;
                        break;
                    default:
                        isString = false;
                }
            }
            try {
                Log.d("CommonResultListener", "data result:"+result.getmData());
                if (isString) {
                    notifySuccess((T)result.getmData());
                } else {
                    // For a Book listener with data {"id":3}, Gson builds a Book; Gson returns
                    // null for an empty string, so mData "" yields a null result rather than an
                    // exception.
                    notifySuccess(new Gson().fromJson(result.getmData(), realType));
                }
            } catch (Exception e) {
                Log.e("CommonResultListener", "call back exception!", e);
                // A JSON syntax or type mismatch is reported with the server code, which here is
                // 0.
                notifyFailure(result.getCode(), e.getMessage());
            }
        }else {
            notifyFailure(result.getCode(), "");
        }
    }

    private void notifySuccess(final T data){
        handler.post(new Runnable() {
            @Override
            public void run() {
                onResultSuccess(data);
            }
        });
    }

    private void notifyFailure(final int code, final String msg){
        // The message is only logged; onResultFailed receives just the code.
        Log.d("CommonResultListener", "callResultFailed code:"+code + " msg:"+msg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                onResultFailed(code);
            }
        });
    }

    @Override
    public void onError(int code, String msg) {
        notifyFailure(code, msg);
    }

    public abstract void onResultSuccess(T result);
    public abstract void onResultFailed(int code);
}
