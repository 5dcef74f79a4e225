/*
 * Robolectric tests for three web-page screens and for the live transcript screen. The shared
 * helper starts a screen with a given intent, checks that its web view loaded the expected URL,
 * then checks that the back key steps back through page history and does not close the screen. The
 * transcript test drives the screen's list through simulated time, adds many entries to check that
 * auto-scroll reaches the end, toggles auto-scroll with the checkbox, and finally destroys the
 * screen to check that its poll thread exits.
 */
package com.lorvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvenex.game.LiveTranscript;
import com.lorvenex.playerActivity.LiveTranscriptActivity;
import com.lorvenex.playerActivity.LiveWebView;
import com.lorvenex.playerActivity.WebPagerPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import unnamed.LiveTranscriptPollThread;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

	/** Starts the screen, checks the page it loads and that back walks the page history. */
	private static void loadsAndGoesBack(Class<? extends Activity> screen, Intent intent, int webView, String url) {
		// setup() drives the activity through create, start and resume, so the page has been
		// requested before the shadow is read.
		Activity a = Robolectric.buildActivity(screen, intent).setup().get();
		ShadowWebView web = shadowOf((WebView) a.findViewById(webView));
		assertEquals(url, web.getLastLoadedUrl());
		// Tells the shadow there is history to return to, so the back key should call goBack
		// instead of letting the activity finish.
		web.setCanGoBack(true);
		// onKeyDown must report the key as consumed.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(a.isFinishing());
	}

	@Test
	public void webPagesLoadAndGoBack() {
		loadsAndGoesBack(WebPagerPlayer.class, new Intent().putExtra("playurl", "http://live.sportsfeed.example/sina/1"),
				R.id.webpageview, "http://live.sportsfeed.example/sina/1");
		loadsAndGoesBack(LiveWebView.class, new Intent().putExtra("liveurl", "http://live.sportsfeed.example/text/10003.html"),
				R.id.live_web_view, "http://live.sportsfeed.example/text/10003.html");
		// No extra is given here, so the expected URL is the one this screen loads by default.
		loadsAndGoesBack(FyzbDownloadActivity.class, new Intent(), R.id.fyzb_full_webview, "http://m.sportsfeed.example/");
	}

	@Test
	public void transcriptGrowsEveryFiveSeconds() throws Exception {
		ActivityController<LiveTranscriptActivity> screen = Robolectric.buildActivity(LiveTranscriptActivity.class).setup();
		LiveTranscriptActivity a = screen.get();
		ListView list = (ListView) a.findViewById(R.id.live_transcript_list);
		// Row 0 is built straight from the adapter, since Robolectric does not lay out the list.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("管理员", ((TextView) first.findViewById(R.id.team_name)).getText());
		assertEquals("欢迎使用直播时刻文字直播！", ((TextView) first.findViewById(R.id.live_content)).getText());
		// the poll thread posts one entry at once and the next five seconds later
		TestSupport.run(5500);
		// Three rows: the welcome entry plus the two entries polled within the 5.5 seconds.
		assertEquals(3, list.getAdapter().getCount());

		// with auto-scroll on, a new entry scrolls a long list to its end
		for (int i = 0; i < 1000; i++) {
			// Adds entries straight to the screen's backing list, so the list only sees them once
			// the handler message below is processed.
			LiveTranscriptActivity.getTranscripts(a).add(new LiveTranscript("管理员", "" + i, "00:00"));
		}
		// Message 0 makes the screen refresh the list and, with auto-scroll on, scroll to the new
		// end.
		LiveTranscriptActivity.getHandler(a).sendEmptyMessage(0);
		TestSupport.run(100);
		// The last visible row must be the last index, so the list has scrolled all the way down.
		assertEquals(list.getCount() - 1, list.getLastVisiblePosition());

		assertTrue(LiveTranscriptActivity.isAutoScroll(a));
		a.findViewById(R.id.live_transcript_checkbox).performClick();
		assertFalse(LiveTranscriptActivity.isAutoScroll(a));

		// leaving the screen stops its poll thread
		screen.destroy();
		// Searches every live thread for poll threads, so the check does not depend on a reference
		// held by the screen.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof LiveTranscriptPollThread) {
				// Waits up to one second for the thread to end after destroy, rather than
				// expecting it to stop at once.
				t.join(1000);
				assertFalse(t.isAlive());
			}
		}
	}
}
