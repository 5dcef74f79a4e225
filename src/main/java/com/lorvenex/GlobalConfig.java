/*
 * Holds app-wide settings in one shared instance that is created on first use. init takes a
 * Context and records the application context, screen metrics, package version and a device UUID,
 * and the getters then return those cached values. The server time offset is stored separately
 * through setServerTimeOffset. Until init succeeds, the getters return the defaults ("0", 0,
 * null).
 */
package com.lorvenex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.lorvenex.game.League;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GlobalConfig {
	private static GlobalConfig sInstance;

	public String favorString="";
	private String platform;
	private Context appContext;
	private int screenWidth;
	private int screenHeight;
	private float screenDensity;
	private int screenDensityDpi;
	private long serverTimeOffset;
	private UUID deviceUuid;
	private String versionName = "0";
	private int versionCode = 0;
	private String phoneNumber = null;

	public ArrayList<List<League>> leagueLists =new ArrayList<List<League>>();
	/**
	 * Reads the package version first, then the telephony data; any exception in either block is
	 * swallowed, so the remaining fields keep their defaults.
	 */
	public void init(Context context) {
		if (context != null)
			appContext = context.getApplicationContext();
		applyDisplayMetrics(context.getResources().getDisplayMetrics());

		String pkName = appContext.getPackageName();
		try {
			PackageInfo packageInfo = appContext.getPackageManager()
					.getPackageInfo(pkName, 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;// 当前应用的版本号
		} catch (Exception e) {
		}

		try {
			TelephonyManager tm = (TelephonyManager) appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			phoneNumber = tm.getLine1Number();
			String deviceId = tm.getDeviceId();
			// A telephony device id is hashed into a name-based UUID, so the same id always yields
			// the same UUID; the early return skips the ANDROID_ID fallback.
			if (deviceId != null) {
				deviceUuid = UUID.nameUUIDFromBytes(deviceId
						.getBytes("utf8"));
				return;
			}

			deviceId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// This ANDROID_ID value is shared by many devices, so a random id is used instead
			if ("9774d56d682e549c".equals(deviceId)) {
				// This random UUID differs on each run of init, since nothing here stores it.
				deviceUuid = UUID.randomUUID();
			} else {
				deviceUuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
			}

		} catch (Exception e) {
		}
	}

	private void applyDisplayMetrics(DisplayMetrics dm) {
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		screenDensity = dm.density;
		screenDensityDpi = dm.densityDpi;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public float getScreenDensity() {
		return screenDensity;
	}

	public int getScreenDensityDpi() {
		return screenDensityDpi;
	}

	public long getServerTimeOffset() {
		return serverTimeOffset;
	}

	public void setServerTimeOffset(long serverTimeOffset) {
		this.serverTimeOffset = serverTimeOffset;
	}

	/**
	 * Depends on init having set deviceUuid, which is null before that.
	 */
	public String getDeviceID() {
		return deviceUuid.toString();
	}

	public String getPlatform() {
		return platform;
	}

	private GlobalConfig() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static GlobalConfig instance() {
		if (sInstance == null)
			sInstance = new GlobalConfig();

		return sInstance;
	}

	public Context getApplicationContext() {
		return appContext;
	}
	
	public String getCurVersion(){
		return versionName;
	}
	
	public int getVersionCode(){
		return versionCode;
	}
	
	/**
	 * Returns the same versionName as getCurVersion.
	 */
	public String getClientVersion(){
		return versionName;
	}
}
