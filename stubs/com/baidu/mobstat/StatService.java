// Stand-in for Baidu Mobile Statistics (mobstat): keeps what it is told in the static fields below
// for tests to read, and sends nothing.
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatService {
	/** "event|label|count" per onEvent. */
	public static final List<String> events = new ArrayList<String>();
	/** Start time (ms) of each open timing, keyed "event|label". */
	public static final Map<String, Long> openTimings = new HashMap<String, Long>();
	/** "event|label|milliseconds" per onEventDuration and per closed timing. */
	public static final List<String> durations = new ArrayList<String>();
	/** Class names of the activities resumed and paused, in order. */
	public static final List<String> resumed = new ArrayList<String>();
	public static final List<String> paused = new ArrayList<String>();
	/** The last value given to setOn. */
	public static int on;

	public static void onEvent(Context context, String event, String label, int count) {
		events.add(event + "|" + label + "|" + count);
	}

	public static void onEventStart(Context context, String event, String label) {
		openTimings.put(event + "|" + label, System.currentTimeMillis());
	}

	public static void onEventEnd(Context context, String event, String label) {
		Long start = openTimings.remove(event + "|" + label);
		if (start != null) {
			durations.add(event + "|" + label + "|" + (System.currentTimeMillis() - start));
		}
	}

	public static void onEventDuration(Context context, String event, String label, long duration) {
		durations.add(event + "|" + label + "|" + duration);
	}

	public static void onResume(Activity activity) {
		resumed.add(activity.getClass().getName());
	}

	public static void onPause(Activity activity) {
		paused.add(activity.getClass().getName());
	}

	public static void setOn(Context context, int flag) {
		on = flag;
	}
}
