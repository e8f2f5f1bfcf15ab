/*
 * Shows short, centered toasts from any caller using the application context in
 * BaseApplication.mApp, which must be set before the first call; empty or null text shows nothing.
 */
package com.lanvara.appcommon.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lanvara.appcommon.BaseApplication;

public class Toaster {

	/**
	 * Used only below API 9, where one toast has its text replaced on each call; on later versions
	 * a new toast is made per call and this stays null.
	 */
	private static Toast cachedToast;

	public static void show(int resId) {
		show(BaseApplication.mApp.getString(resId));
	}

    public static void show(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            showToast(text);
        }
	}



	private static void showToast(CharSequence text) {
		if (Build.VERSION.SDK_INT < 9) {
			if (cachedToast != null) {
				cachedToast.setText(text);
			} else {
				cachedToast = Toast.makeText(BaseApplication.mApp, text,
						Toast.LENGTH_SHORT);
                cachedToast.setGravity(Gravity.CENTER, 0, 0);
			}
			cachedToast.show();
		} else {
			Toast toast = Toast.makeText(BaseApplication.mApp, text,
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}


}
