/*
 * Background service that polls the server for game and category data on one scheduled thread. It
 * saves non-empty responses to SharedPreferences and broadcasts them under the "data_changed"
 * action that WhatsNew registers for. onCreate schedules a ZbskservicePollRunnable bound to this
 * service, first after 50 seconds and then every five minutes; onDestroy stops it.
 */
package com.lorvenex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ZbskservicePollRunnable;

public class Zbskservice extends Service{
	// schedule
	private ScheduledExecutorService scheduler;
	
	public static final long TIME_TO_CHECK_BUFFER = 500;
	
	/**
	 * 5*60*1000 = 300000 ms. This is both the polling period and the minimum gap updateData
	 * requires between two fetches of the same kind.
	 */
	public static final long TIME_WAIT_FOR_NETWORK = 5*60*1000;

	
	/**
	 * Millisecond timestamps compared against TIME_WAIT_FOR_NETWORK; while still 0, the
	 * elapsed-time check passes.
	 */
	private long lastCategoriesFetch;
	private long lastGamesFetch;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// A single thread means scheduled runs never overlap.
		scheduler = Executors.newSingleThreadScheduledExecutor();

		scheduler.scheduleAtFixedRate(
				new ZbskservicePollRunnable(this), 
				50*1000, 
				TIME_WAIT_FOR_NETWORK, TimeUnit.MILLISECONDS);
		Log.d("SyncService", " service create");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// shutdownNow cancels pending runs and interrupts one that is in progress.
		scheduler.shutdownNow();
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);	
		Log.d("SyncService", " service start");
	}

	/**
	 * Synchronized so concurrent callers cannot interleave fetches and preference writes.
	 */
	public synchronized void updateData(){
		String categoryString = "";		
		String gameString = ""; 
		
		long currentTs = System.currentTimeMillis();

		// A single intent collects both extras, so one broadcast can carry games and categories
		// together.
		Intent intent = new Intent();

		try {
			//fetch game if it is time to
			if (currentTs - lastGamesFetch >= TIME_WAIT_FOR_NETWORK) {
					gameString = HttpUtils.getRequest("http://mini.sportsfeed.example/livetime/games.do", null);
					if (StringUtils.isNotEmpty(gameString))	{						
						SharedPreferenceUtil.saveString(getApplicationContext(), "zbsk_game_all",
								"game_game_data", gameString);						
					}
					intent.setAction("data_changed");
					intent.putExtra("gamestring", gameString);
				}

			//fetch category if it is time to
			if (currentTs - lastCategoriesFetch >= TIME_WAIT_FOR_NETWORK) {
				categoryString = HttpUtils.getRequest("http://mini.sportsfeed.example/livetime/categories.do", null);
				if (StringUtils.isNotEmpty(categoryString)){
					SharedPreferenceUtil.saveString(getApplicationContext(), "zbsh_category_all",
							"category_data", categoryString);
				}
				intent.setAction("data_changed");
				intent.putExtra("categorystring", categoryString);
			}

			// broadcast data
			if (StringUtils.isNotEmpty(categoryString) && StringUtils.isNotEmpty(gameString)){
				sendBroadcast(intent);
			}
			

		} catch (Exception e) {
			Log.e("SyncService", "update data error", e);
		}
	}
}
