/*
 * Stores the running application in static mApp during onCreate so other classes can reach it.
 */
package com.lanvara.appcommon;

import android.app.Application;

public class BaseApplication extends Application {

	public static final String TAG = "BaseApplication";

	public static BaseApplication mApp;

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
	}

}
