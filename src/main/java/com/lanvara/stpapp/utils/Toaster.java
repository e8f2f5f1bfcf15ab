/*
 * Shows short, centered toasts through one shared Toast built on the application context; each new
 * message reuses that toast and swaps its text instead of queuing another toast.
 */
package com.lanvara.stpapp.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lanvara.stpapp.MyApplication;

public class Toaster {
    private static final String TAG = "Toaster";
    private static Toast mToast;

    public static void show(int resId) {
        String toast = MyApplication.getApp().getString(resId);
        show(toast);
    }

    public static void show(CharSequence text) {

        if (TextUtils.isEmpty(text)) {
            return;
        }

        showToast(text);
    }

    /**
     * Only the first call builds and centers the toast; later calls reuse it.
     */
    private static void showToast(CharSequence text) {
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(MyApplication.getApp(), text, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
    }
}
