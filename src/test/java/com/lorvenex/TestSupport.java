package com.lorvenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import feed.FeedServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Shared by the tests: the feed stand-in as the app's HTTP proxy, the app's caches, the looper.
 */
public class TestSupport {
	private static int port;

	/** Starts the feed stand-in once and points the app's HTTP at it, as the start does. */
	public static int feed() throws Exception {
		// Port 0 asks FeedServer for any free port. The port it returns is kept, so later calls
		// reuse the running server.
		if (port == 0) {
			port = FeedServer.start(0);
		}
		// The app's HTTP goes through this proxy, and FeedServer routes by path alone, so the
		// app's own URLs reach it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	public static String categories() throws Exception {
		return new String(Files.readAllBytes(Paths.get("src/main/res/raw/category")), StandardCharsets.UTF_8);
	}

	/** Caches the bundled categories and the feed's games, as the first run and the sync do. */
	public static String cache(Context context) throws Exception {
		feed();
		String games = HttpUtils.getRequest(Constants.GAME_URL, null);
		SharedPreferenceUtil.saveString(context, "zbsh_category_all", "category_data", categories());
		SharedPreferenceUtil.saveString(context, "zbsk_game_all", "game_game_data", games);
		return games;
	}

	/** Runs the main looper for about ms milliseconds while background work goes on. */
	public static void run(long ms) throws InterruptedException {
		// The real sleep gives background threads time, and the looper clock moves by the same 50
		// ms so posted delays fall due. ms is rounded up to a multiple of 50, so run(120) takes
		// 150 ms.
		for (long t = 0; t < ms; t += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** A finger's tap at x, y of the view, then the main looper runs what it posted. */
	public static void tap(View v, float x, float y) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the window at the middle of the shown word. */
	public static void tapWord(Activity activity, String word) {
		// Idling first lets pending layout finish, so the view has its size and place before its
		// middle is worked out.
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		ArrayList<View> found = new ArrayList<View>();
		window.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// Throws if no shown view holds the word. With several matches, the first is tapped.
		View v = found.get(0);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Window coordinates are used because the tap goes to the decor view: a 100x40 view at
		// 20,300 is tapped at 70,320.
		tap(window, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
	}
}
