package com.lorvenex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import feed.FeedServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Shared by the tests: the feed stand-in as the app's HTTP proxy, the app's caches, the looper.
 */
public class TestSupport {
	private static int port;

	/** Starts the feed stand-in once and points the app's HTTP at it, as the start does. */
	public static int feed() throws Exception {
		if (port == 0) {
			port = FeedServer.start(0);
		}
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
		for (long t = 0; t < ms; t += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
