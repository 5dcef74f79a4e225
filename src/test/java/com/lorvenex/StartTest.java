package com.lorvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Gives the resource id that the view's background drawable was inflated from, so indicators
	 * can be compared with R.drawable ids instead of drawable objects.
	 */
	private static int bg(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void appStartsServiceConfigAndLauncher() {
		// All four checks rely only on the application having been created, since no activity is
		// built in this test.
		assertTrue(app instanceof ZbskApplication);
		assertEquals(Zbskservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(app, GlobalConfig.instance().getApplicationContext());
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, GlobalConfig.instance().getScreenWidth());
		assertEquals(WhatsNew.class.getName(), app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
	}

	@Test
	public void firstRunThenLaterRuns() throws Exception {
		// Cleared first so that the check after one checkbox click sees only that click's entry.
		GlobalConfig.instance().favorString = "";
		WhatsNew first = Robolectric.buildActivity(WhatsNew.class).setup().get();
		ViewPager pager = (ViewPager) first.findViewById(R.id.view_pager);
		// Six guide pages; moving to page 1 must mark indicator two as current and indicator one
		// as not.
		assertEquals(6, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		assertEquals(R.drawable.fyzb_page_now, bg(first.findViewById(R.id.indicator_two)));
		assertEquals(R.drawable.fyzb_page, bg(first.findViewById(R.id.indicator_one)));
		// On the last page, index 5, indicator five must show the empty drawable once the looper
		// has run what the page change posted.
		pager.setCurrentItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.empty, bg(first.findViewById(R.id.indicator_five)));

		// the follow page: valid categories, cached from res/raw/category
		assertEquals(TestSupport.categories().replace("\n", ""),
				SharedPreferenceUtil.getString(app, "zbsh_category_all", "category_data", null));
		ExpandableListView list = (ExpandableListView) first.findViewById(R.id.category_list);
		ExpandableListAdapter cats = list.getExpandableListAdapter();
		assertEquals(2, cats.getGroupCount());
		assertEquals("体育赛事", cats.getGroup(0));
		assertEquals("游戏电竞", cats.getGroup(1));
		// The first child of group 0 holds a nested ExpandableListView whose nine groups are
		// expected to be the leagues under the first category.
		ExpandableListView leagues = (ExpandableListView) cats.getChildView(0, 0, true, null, list).findViewById(R.id.whats_new_cat_list);
		ExpandableListAdapter teams = leagues.getExpandableListAdapter();
		assertEquals(9, teams.getGroupCount());
		((CheckBox) teams.getChildView(0, 0, false, null, leagues).findViewById(R.id.history)).performClick();
		// Checking the first team of the first league adds a "league_team," entry with a trailing
		// comma, here "yingchao_曼联,".
		assertEquals("yingchao_曼联,", GlobalConfig.instance().favorString);

		// start with a network: MainActivity
		((ViewGroup) list.getParent()).getChildAt(1).performClick();
		// The click just above goes to the list's sibling at index 1, the start button; with the
		// default network active it must start MainActivity and finish WhatsNew.
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(first.isFinishing());

		// start without one: the no network dialog
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
		// Robolectric's ActivityManager reports no tasks until some are set, so this task puts
		// WhatsNew on top before the offline start.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, WhatsNew.class);
		shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		WhatsNew offline = Robolectric.buildActivity(WhatsNew.class).setup().get();
		// The start handler is called directly with a null view; with no default network it must
		// show a dialog, start nothing and leave the activity running.
		offline.startbutton(null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(offline.isFinishing());

		// later runs: the main layout, then MainActivity after a second
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("zbsk.first.time", false).commit();
		// With zbsk.first.time false, the launcher shows the tab host layout at once and starts
		// MainActivity only after one second of looper time.
		WhatsNew later = Robolectric.buildActivity(WhatsNew.class).setup().get();
		assertTrue(later.findViewById(android.R.id.tabhost) != null);
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(later.isFinishing());
	}

	@Test
	public void backgroundSyncCachesAndBroadcasts() throws Exception {
		TestSupport.feed();
		// Building WhatsNew registers its receiver, so the data_changed intent has a receiver
		// before MainActivity exists.
		Robolectric.buildActivity(WhatsNew.class).setup();
		// no MainActivity yet: the receiver is WhatsNew's
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("data_changed")));

		GlobalConfig.instance().favorString = "";
		TestSupport.cache(app);
		// LoadDataTask runs in line, so its titles are written before the sync's
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView follow = (TextView) main.tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		// With favorString empty, the follow tab counts zero games.
		assertEquals("关注(0)", follow.getText());
		// Both caches are emptied so the checks below can only pass if the sync itself rewrites
		// them.
		SharedPreferenceUtil.saveString(app, "zbsk_game_all", "game_game_data", "");
		SharedPreferenceUtil.saveString(app, "zbsh_category_all", "category_data", "");

		// One followed entry for the sync; after the broadcast the follow tab must show a count of
		// 1.
		GlobalConfig.instance().favorString = "xijia_allteams,";
		// updateData is called directly on a created service, without startCommand, so the sync
		// runs once in this test's thread.
		Robolectric.buildService(Zbskservice.class).create().get().updateData();
		String games = SharedPreferenceUtil.getString(app, "zbsk_game_all", "game_game_data", "");
		String categories = TestSupport.categories().replace("\n", "");
		assertTrue(games.contains("\"games\""));
		assertEquals(categories, SharedPreferenceUtil.getString(app, "zbsh_category_all", "category_data", ""));
		// The first broadcast must be data_changed and carry the same game and category strings
		// that were just cached.
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("data_changed", sent.getAction());
		assertEquals(games, sent.getStringExtra("gamestring"));
		assertEquals(categories, sent.getStringExtra("categorystring"));
		// Idling delivers the broadcast to MainActivity, whose follow tab is then expected to read
		// 关注(1).
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("关注(1)", follow.getText());
	}
}
