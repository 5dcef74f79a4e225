/*
 * Robolectric tests of FavorActivity, the source chooser. They check its header, the ordering and
 * speed bars of its sources, the text-live button, closing by button or swipe, and which player
 * each source type launches. game() reads a game from the feed through HttpUtils, and favor()
 * starts the chooser with the extras the schedule passes.
 */
package com.lorvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvenex.game.Game;
import com.lorvenex.game.Games;
import com.lorvenex.game.PlayAddr;
import com.lorvenex.playerActivity.LiveWebView;
import com.lorvenex.playerActivity.WebPagerPlayer;
import com.lorvenex.playerActivity.ZBSKPlayer;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SourcesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** A game as the feed serves it. */
	private static Game game(String id) throws Exception {
		// Each call fetches and parses the whole feed again, so a Game changed by one test step
		// never affects a later call.
		TestSupport.feed();
		for (Game g : new Gson().fromJson(HttpUtils.getRequest(Constants.GAME_URL, null), Games.class).getGames()) {
			if (g.getId().equals(id)) {
				return g;
			}
		}
		throw new AssertionError(id);
	}

	/** The source chooser with the extras the schedule gives it. */
	private FavorActivity favor(Game g) {
		Intent intent = new Intent(app, FavorActivity.class).putExtra("name", g.getName())
				.putExtra("teamA", g.getTeamA()).putExtra("teamB", g.getTeamB()).putExtra("start", g.getStart())
				.putExtra("startString", g.getStartString()).putExtra("cid", g.getCid())
				.putExtra("textLiveReady", g.getTextLiveReady()).putExtra("textLivePage", g.getTextLivePage())
				.putParcelableArrayListExtra("playAddr", g.getPlayAddr());
		return Robolectric.buildActivity(FavorActivity.class, intent).setup().get();
	}

	/** (今日) or (明日) when the game's day in UTC+8 is today or tomorrow. */
	private String day(long start) {
		ZoneId cn = ZoneId.of("Asia/Shanghai");
		long d = ChronoUnit.DAYS.between(LocalDate.now(cn), Instant.ofEpochMilli(start).atZone(cn).toLocalDate());
		// Uses the app's own strings, so the expected suffix matches whatever the activity shows.
		return d == 0 ? app.getString(R.string.today_string) : d == 1 ? app.getString(R.string.tomorrow_string) : "";
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void chooserShowsSortedSources() throws Exception {
		Game g = game("g3");
		FavorActivity a = favor(g);
		View screen = a.getWindow().getDecorView();
		assertEquals("皇家马德里 VS 巴塞罗那", text(screen, R.id.match_title));
		// The start-time text holds the day suffix followed by a space; for other days the suffix
		// is empty and only the space is required.
		assertTrue(text(screen, R.id.match_start_time).contains(day(g.getStart()) + " "));
		assertEquals("共3个视频源", text(screen, R.id.video_sources_title));
		LinearLayout list = (LinearLayout) a.findViewById(R.id.source_list_linear_layout);
		// Sources appear in descending speed order (5, 4, 2); only the first row's button reads
		// 推荐.
		String[] names = {"CCTV5", "风云直播", "PPTV"};
		int[] speeds = {5, 4, 2};
		assertEquals(3, list.getChildCount());
		// Advances the main looper 1.5 s before any bar width is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// A full bar is 87 dp; a row's width is bar / 5 * speed with integer division. At density
		// 1 that gives 87 / 5 = 17, so speed 4 yields 68 px.
		int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 87, a.getResources().getDisplayMetrics());
		for (int i = 0; i < 3; i++) {
			View row = list.getChildAt(i);
			assertEquals(names[i], text(row, R.id.page_link_name_text_view));
			assertEquals(i == 0 ? "推荐" : "观看", text(row, R.id.page_link_favor_btn));
			assertEquals(bar / 5 * speeds[i], row.findViewById(R.id.imageView_speedProgress).getLayoutParams().width);
		}
		// g3 has text-live data and shows the transcript button, while g11 hides it.
		assertEquals(View.VISIBLE, a.findViewById(R.id.relativeLayout_livetranscript).getVisibility());
		TestSupport.tapWord(a, "关闭");
		assertTrue(a.isFinishing());

		Game t = game("g11");
		FavorActivity b = favor(t);
		assertTrue(text(b.getWindow().getDecorView(), R.id.match_start_time).contains(day(t.getStart()) + " "));
		assertEquals(View.GONE, b.findViewById(R.id.relativeLayout_livetranscript).getVisibility());
		View scroll = b.findViewById(R.id.SpeedScrollView);
		long now = SystemClock.uptimeMillis();
		int y = scroll.getHeight() - 5;
		// A DOWN alone does not close the chooser; the UP 190 px to the right, near the bottom of
		// the scroll view, finishes it.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		assertFalse(b.isFinishing());
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, y, 0));
		assertTrue(b.isFinishing());
	}

	@Test
	public void sourcesOpenTheirPlayers() throws Exception {
		FavorActivity a = favor(game("g3"));
		LinearLayout list = (LinearLayout) a.findViewById(R.id.source_list_linear_layout);
		// An m3u8 source opens ZBSKPlayer with its URL and a name joining source, game and the two
		// teams.
		list.getChildAt(0).findViewById(R.id.page_link_favor_btn).performClick();
		Intent m3u8 = shadowOf(a).getNextStartedActivity();
		assertEquals(ZBSKPlayer.class.getName(), m3u8.getComponent().getClassName());
		assertEquals("http://live.sportsfeed.example/cctv5.m3u8", m3u8.getStringExtra("url"));
		assertEquals("CCTV5--西甲第15轮--皇家马德里vs巴塞罗那", m3u8.getStringExtra("name"));
		// A fengyun source also opens ZBSKPlayer, adding its type and a fifo path under the files
		// directory.
		list.getChildAt(1).findViewById(R.id.page_link_favor_btn).performClick();
		Intent fengyun = shadowOf(a).getNextStartedActivity();
		assertEquals(ZBSKPlayer.class.getName(), fengyun.getComponent().getClassName());
		assertEquals("fengyun", fengyun.getStringExtra("type"));
		assertEquals(a.getFilesDir() + "/fifo", fengyun.getStringExtra("fifo"));
		a.findViewById(R.id.button_livetranscript).performClick();
		Intent text = shadowOf(a).getNextStartedActivity();
		assertEquals(LiveWebView.class.getName(), text.getComponent().getClassName());
		assertEquals("http://live.sportsfeed.example/text/10003.html", text.getStringExtra("liveurl"));

		// a page without scheme gets http://, one with https:// keeps it; a type no player takes shows a toast
		Game g = game("g2");
		// Adds an rtmp source of speed 1 and an https page of speed 0; sorting puts g2's own page
		// first, then these two in that order.
		g.getPlayAddr().add(new Gson().fromJson("{\"name\":\"RTMP\",\"type\":\"rtmp\",\"url\":\"rtmp://live.sportsfeed.example/2\",\"speed\":1}", PlayAddr.class));
		g.getPlayAddr().add(new Gson().fromJson("{\"name\":\"HTTPS\",\"type\":\"page\",\"url\":\"https://live.sportsfeed.example/2\",\"speed\":0}", PlayAddr.class));
		FavorActivity b = favor(g);
		list = (LinearLayout) b.findViewById(R.id.source_list_linear_layout);
		list.getChildAt(0).findViewById(R.id.page_link_name_text_view).performClick();
		Intent page = shadowOf(b).getNextStartedActivity();
		assertEquals(WebPagerPlayer.class.getName(), page.getComponent().getClassName());
		assertEquals("http://live.sportsfeed.example/douyu/2", page.getStringExtra("playurl"));
		list.getChildAt(2).findViewById(R.id.page_link_name_text_view).performClick();
		assertEquals("https://live.sportsfeed.example/2", shadowOf(b).getNextStartedActivity().getStringExtra("playurl"));
		// The speed bar is clickable too; for rtmp the chooser shows a toast and starts nothing.
		list.getChildAt(1).findViewById(R.id.relativeLayout_speedBar).performClick();
		assertEquals("暂不支持这种播放模式", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(b).getNextStartedActivity());
	}
}
