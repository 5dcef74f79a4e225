package com.lorvenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import feed.FeedServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host: the feed stand-in is started and the app's HTTP
 * reaches it as a proxy; then the manifest's Application, the service it starts and the launcher
 * run as on a device, each activity the app starts is started, and the main looper runs for
 * start.seconds seconds. Prints the screen's visible text and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		int port = FeedServer.start(0);
		// Set before the service and the launcher start, so their requests go to the feed server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));

		Application app = RuntimeEnvironment.getApplication();
		// Robolectric only records the service the Application asked for, so it is built and
		// started here.
		Intent service = shadowOf(app).getNextStartedService();
		// No flags, start id 1.
		Robolectric.buildService(Zbskservice.class, service).create().startCommand(0, 1);
		Activity top = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

		// start.seconds defaults to 8, which gives about 80 rounds of 100 ms.
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 8);
		while (System.currentTimeMillis() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Started activities are only recorded, so each is built here and becomes the top. At
			// most one is taken per round.
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				top = open(next);
			}
		}

		View screen = top.getWindow().getDecorView();
		System.out.println("== " + top.getClass().getSimpleName());
		print(screen);
		// createBitmap throws on a zero width or height, so the decor view must have been laid out
		// by now.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static Activity open(Intent intent) throws Exception {
		// Only explicit intents can be opened, because getComponent is read without a check.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static void print(View view) {
		// Hidden or clipped subtrees are skipped whole, so only visible text is printed.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
