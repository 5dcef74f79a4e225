/*
 * Drives the ZBSKPlayer activity under Robolectric together with the LibVLC instance that Util
 * gives for the application. Each test builds the activity from an intent carrying url, name, fifo
 * and type extras. It then checks playback on that instance, the overlay texts, dialogs and
 * toasts, and whether the activity finishes. The main looper is idled by hand so that broadcasts,
 * clicks and timed work have run before each assertion.
 */
package com.lorvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.lorvenex.playerActivity.ZBSKPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.LibVLC;
import org.videolan.vlc.Util;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The playback assertions read this instance, so they hold only if the player drives the same
	 * one that Util returns for app.
	 */
	private final LibVLC vlc = Util.getLibVlcInstance(app);

	private ZBSKPlayer player(String url, String fifo, String type) {
		Intent intent = new Intent(app, ZBSKPlayer.class).putExtra("url", url).putExtra("name", "CCTV5--西甲第15轮")
				.putExtra("fifo", fifo).putExtra("type", type);
		// setup() takes the activity through create, start, resume and visible, so views and
		// playback are in place when it returns.
		return Robolectric.buildActivity(ZBSKPlayer.class, intent).setup().get();
	}

	@Test
	public void playsWithControls() {
		ZBSKPlayer p = player("http://live.sportsfeed.example/cctv5.m3u8", null, "m3u8");
		assertTrue(vlc.isPlaying());
		assertEquals("CCTV5--西甲第15轮", ((TextView) p.findViewById(R.id.player_overlay_title)).getText());
		TextView info = (TextView) p.findViewById(R.id.player_overlay_info);
		// Each click on the size button must show the next label in this list, so the loop checks
		// the order of the cycle and not only which labels exist.
		for (String label : new String[] {"横向填充", "纵向填充", "全屏填充", "16:9", "4:3", "中心填充", "最佳填充"}) {
			p.findViewById(R.id.player_overlay_size).performClick();
			assertEquals(label, info.getText());
		}

		// With no active network and a connectivity broadcast, the player sees a lost connection;
		// idling the looper delivers the broadcast before playback and the toast are checked.
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(vlc.isPlaying());
		assertEquals("网络断开连接,请检查网络连接", ShadowToast.getTextOfLatestToast());

		p.findViewById(R.id.backbtn).performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void errorAndEndFinish() {
		// An empty url with type m3u8 must bring up an error dialog, and its positive button must
		// finish the activity once the looper has run.
		ZBSKPlayer broken = player("", null, "m3u8");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(broken.isFinishing());

		// a fengyun source plays the fifo, not its url
		ZBSKPlayer p = player("", app.getFilesDir() + "/fifo", "fengyun");
		assertTrue(vlc.isPlaying());
		// The length is 2000 ms and the looper clock moves 2100 ms, 100 past the end, by which
		// time the activity must be finishing.
		vlc.setLength(2000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertTrue(p.isFinishing());
	}
}
