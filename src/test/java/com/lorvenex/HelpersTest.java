/*
 * Robolectric tests of helpers the screens use: GameAdapter rows from stored data, the
 * BasicToolUtil fast-click counter, network and foreground checks, JSONUtil validity, RemindHelper
 * and SharedPreferenceUtil round trips, enum lookups by key, and GlobalConfig's start-up values
 * and device id. Each test calls the helpers directly against the Robolectric application, whose
 * shadows supply network, task and settings state.
 */
package com.lorvenex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvenex.game.Game;
import com.lorvenex.remind.RemindHelper;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskDirectionEnum;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** GameAdapter and the helpers the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void gameAdapterListsSecondCategoryLeagues() throws Exception {
		// Seeds the stored data through TestSupport before the adapter reads it.
		TestSupport.cache(app);
		GameAdapter adapter = new GameAdapter(app, "all");
		int before = adapter.getCount();
		// initGame adds three league rows, each titled with the league name and its count in
		// brackets.
		adapter.initGame();
		assertEquals(before + 3, adapter.getCount());
		String[] rows = {"英雄联盟LPL(4)", "DOTA2职业联赛(3)", "WCG世界总决赛(2)"};
		for (int i = 0; i < 3; i++) {
			TextView title = (TextView) adapter.getView(i, null, new FrameLayout(app)).findViewById(R.id.league_name_count);
			assertEquals(rows[i], title.getText().toString());
		}
		// before the first sync no games are stored; a single category has no second one to list
		SharedPreferenceUtil.saveString(app, "zbsk_game_all", "game_game_data", "");
		SharedPreferenceUtil.saveString(app, "zbsh_category_all", "category_data",
				"{\"categories\":[{\"_id\":\"sport\",\"name\":\"体育赛事\",\"leagues\":[{\"_id\":\"nba\",\"name\":\"NBA\"}]}]}");
		adapter = new GameAdapter(app, "all");
		adapter.initGame();
		assertEquals(before + 3, adapter.getCount());
	}

	@Test
	public void fastClickToastsOnEverySixthFastClick() throws Exception {
		// Called once without an assertion, since its result depends on earlier calls to the
		// shared counter.
		BasicToolUtil.isFastClick();
		ShadowToast.reset();
		// Fast clicks until the toast brings the shared counter back to zero.
		for (int i = 0; i < 6 && ShadowToast.shownToastCount() == 0; i++) assertTrue(BasicToolUtil.isFastClick());
		ShadowToast.reset();
		// The counter is back at zero, so these three fast clicks raise no toast.
		for (int i = 0; i < 3; i++) assertTrue(BasicToolUtil.isFastClick());
		Thread.sleep(600);
		// The pause is longer than the fast-click window, so this click returns false.
		assertFalse(BasicToolUtil.isFastClick());
		for (int i = 0; i < 2; i++) assertTrue(BasicToolUtil.isFastClick());
		assertEquals(0, ShadowToast.shownToastCount());
		// The test expects the slow click neither to count nor to clear the counter: three plus
		// two fast clicks give no toast, and the sixth fast one does.
		assertTrue(BasicToolUtil.isFastClick());
		assertEquals("少年,慢点...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void networkAndForegroundChecks() {
		ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
		cm.clearAllNetworks();
		cm.setActiveNetworkInfo(null);
		// With no active network, both checks are false.
		assertFalse(BasicToolUtil.isConnectingToInternet(app));
		assertFalse(BasicToolUtil.isWifiState(app));
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		cm.setActiveNetworkInfo(mobile);
		assertTrue(BasicToolUtil.isConnectingToInternet(app));
		// A connected mobile network counts as online but not as wifi.
		assertFalse(BasicToolUtil.isWifiState(app));
		cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(BasicToolUtil.isWifiState(app));

		// A null context gives false.
		assertFalse(BasicToolUtil.isActivityAtTop(null));
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, MainActivity.class);
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
		// The shadow's task list has this app's MainActivity on top. Changing the same task
		// object's topActivity to another app's component then flips the result.
		assertTrue(BasicToolUtil.isActivityAtTop(app));
		task.topActivity = new ComponentName("other.app", "other.app.Main");
		assertFalse(BasicToolUtil.isActivityAtTop(app));
	}

	@Test
	public void jsonChecks() {
		// Each check accepts only its own kind of JSON and rejects null.
		assertTrue(JSONUtil.isValidJSONArray("[1,{}]"));
		assertFalse(JSONUtil.isValidJSONArray("{}"));
		assertFalse(JSONUtil.isValidJSONArray(null));
		assertTrue(JSONUtil.isValidJSONObject("{\"a\":[]}"));
		assertFalse(JSONUtil.isValidJSONObject("[1]"));
		assertFalse(JSONUtil.isValidJSONObject(null));
	}

	@Test
	public void remindGamesAndPrefsRoundTrip() {
		Game g = new Game();
		g.setId("g1");
		g.setName("湖人-勇士");
		g.setStart(1700000000000L);
		g.setAlarmCount(2);
		LinkedList<Game> games = new LinkedList<Game>();
		games.add(g);
		// The game read back from RemindHelper keeps its id, name, start and alarm count.
		RemindHelper.instance().saveRemindGames(games);
		Game back = RemindHelper.instance().getRemindGames().getFirst();
		assertEquals("g1", back.getId());
		assertEquals("湖人-勇士", back.getName());
		assertEquals(1700000000000L, back.getStart().longValue());
		assertEquals(2, back.getAlarmCount());

		// A missing key gives the default.
		assertEquals(7, SharedPreferenceUtil.getInt(app, "f", "n", 7));
		SharedPreferenceUtil.saveInt(app, "f", "n", 3);
		assertEquals(3, SharedPreferenceUtil.getInt(app, "f", "n", 7));
		SharedPreferenceUtil.saveString(app, "f", "s", "v");
		assertEquals("v", SharedPreferenceUtil.getString(app, "f", "s", "d"));
		// Key s holds a string, so reading it as an int gives the default 7.
		assertEquals(7, SharedPreferenceUtil.getInt(app, "f", "s", 7));
		SharedPreferenceUtil.removeKey(app, "f", "s");
		// After removeKey, the default comes back.
		assertEquals("d", SharedPreferenceUtil.getString(app, "f", "s", "d"));
	}

	@Test
	public void enumMapping() {
		// Every constant round-trips through its key. Null, empty and unknown keys fall back to
		// OTHER, and direction lookups fall back to UP.
		for (StatEnum e : StatEnum.values()) assertEquals(e, StatEnum.createStatEnum(e.getKey()));
		assertEquals(StatEnum.OTHER, StatEnum.createStatEnum(null));
		assertEquals(StatEnum.OTHER, StatEnum.createStatEnum(""));
		assertEquals(StatEnum.OTHER, StatEnum.createStatEnum("crash2"));
		for (ZbskDirectionEnum e : ZbskDirectionEnum.values()) assertEquals(e, ZbskDirectionEnum.createEnum(e.getDesc()));
		assertEquals(ZbskDirectionEnum.UP, ZbskDirectionEnum.createEnum("x"));
		assertEquals(ZbskDirectionEnum.UP, ZbskDirectionEnum.createEnum(null));
	}

	@Test
	public void globalConfigFilledAtStart() throws Exception {
		GlobalConfig config = GlobalConfig.instance();
		// GlobalConfig already holds the application and screen metrics, though this test has not
		// called init yet.
		assertSame(app, config.getApplicationContext());
		assertEquals("1.0", config.getCurVersion());
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, config.getScreenWidth());
		assertTrue(config.getScreenWidth() > 0 && config.getScreenHeight() > 0 && config.getScreenDensity() > 0);
		// Robolectric's device has no ANDROID_ID, which a device has; given one, init derives the id from it.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		config.init(app);
		// The device id is the name-based UUID of the ANDROID_ID's UTF-8 bytes, computed again by
		// each init.
		assertEquals(UUID.nameUUIDFromBytes("a1b2c3".getBytes("utf8")).toString(), config.getDeviceID());
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		config.init(app);
		// For this ANDROID_ID value, init produces an id other than its name-based UUID.
		assertNotEquals(UUID.nameUUIDFromBytes("9774d56d682e549c".getBytes("utf8")).toString(), config.getDeviceID());
	}
}
