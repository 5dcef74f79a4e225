/*
 * Starts a background service and initializes global configuration when the application process is
 * created.
 */
package com.lorvenex;

import android.app.Application;
import android.content.Intent;

public class ZbskApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Intent intent = new Intent(this, Zbskservice.class);
		// startService returns before the service itself is created.
		startService(intent);
		GlobalConfig.instance().init(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
