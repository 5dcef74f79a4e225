/*
 * Robolectric tests of the schedule screen. They cover the tab counts, the day headers and rows,
 * both sliding drawers, the follow string, back-to-quit, and the StickyListAdapter and
 * LeagueAdapter filters. Most tests start from main(), which empties GlobalConfig's favorString,
 * caches categories and games through TestSupport, and makes AsyncTasks run inline. The
 * favorString singleton and StickyListAdapter's static game data both outlive a test. Each test
 * therefore sets them itself before asserting counts, and feed() replaces the games that every
 * adapter built afterwards reads.
 */
package com.lorvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.AdapterWrapper;
import com.google.gson.Gson;
import com.lorvenex.game.Game;
import com.lorvenex.game.Games;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.WrappedView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Fixed UTC+8 offset used to compute the expected today/tomorrow day of a start time, so a day
	 * boundary here need not match the JVM's default zone.
	 */
	private static final ZoneOffset CHINA = ZoneOffset.ofHours(8);
	private final Application app = RuntimeEnvironment.getApplication();

	/** MainActivity on the cached categories and games, its LoadDataTask run in line so that it is done after setup. */
	private MainActivity main(Intent intent) throws Exception {
		// The follow string is singleton state left over from earlier tests; emptying it makes the
		// first tab start at a count of 0.
		GlobalConfig.instance().favorString = "";
		TestSupport.cache(app);
		// AsyncTask work runs on the calling thread, so setup() returns only after the load task
		// has filled the lists.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the header view with no convertView or parent and reads its title text.
	 */
	private static String header(StickyListAdapter a, int i) {
		return text(a.getHeaderView(i, null, null), R.id.title_left_top_text);
	}

	private static String tab(MainActivity main, int i) {
		// Reads the title of tab i, a label followed by a count in parentheses.
		return text(main.tabHost.getTabWidget().getChildAt(i), android.R.id.title);
	}

	private static ExpandableListView secondLevel(MainActivity main) {
		// The right drawer holds a two-level tree: a FirstLevelAdapter whose child (0,0) view
		// contains a nested ExpandableListView of leagues and their teams, which this method
		// returns.
		ExpandableListView tree = (ExpandableListView) MainActivity.getSlidingMenu(main).getSecondaryMenu().findViewById(R.id.category_list);
		ExpandableListAdapter first = tree.getExpandableListAdapter();
		assertTrue(first instanceof MainActivity.FirstLevelAdapter);
		return (ExpandableListView) first.getChildView(0, 0, true, null, tree).findViewById(R.id.league_listview);
	}

	private static CheckBox box(ExpandableListView list, int child, int id) {
		ExpandableListAdapter a = list.getExpandableListAdapter();
		// A negative child selects the group row of group 1, otherwise that child row of group 1.
		// The favor strings asserted below show group 1 as xijia and group 0 as yingchao.
		return (CheckBox) (child < 0 ? a.getGroupView(1, false, null, list) : a.getChildView(1, child, false, null, list)).findViewById(id);
	}

	@Test
	public void scheduleLoadsFromFeed() throws Exception {
		GlobalConfig.instance().favorString = "";
		TestSupport.feed();
		final Set<String> hosts = new CopyOnWriteArraySet<String>();
		final ProxySelector proxies = ProxySelector.getDefault();
		// Wraps the default selector to record the host of every URI it is asked about, delegating
		// the actual choice to the previous selector.
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				hosts.add(uri.getHost());
				return proxies.select(uri);
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		// Categories are saved beforehand, and the loaded data is then expected to leave them
		// equal to the same JSON.
		SharedPreferenceUtil.saveString(app, "zbsh_category_all", "category_data", TestSupport.categories());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View loading = MainActivity.getLoadingView(main);
		// Polls at most 100 times, 50 ms each, until the loading view is no longer visible; the
		// bound keeps a stuck load from hanging the test.
		for (int i = 0; i < 100 && loading.getVisibility() == View.VISIBLE; i++) {
			TestSupport.run(50);
		}
		// Restored before any assertion, so a failing assertion cannot leave the recording
		// selector installed for later tests.
		ProxySelector.setDefault(proxies);
		assertEquals(Collections.singleton("mini.sportsfeed.example"), hosts);
		// The stored categories equal the source JSON with its line breaks removed.
		assertEquals(TestSupport.categories().replace("\n", ""), SharedPreferenceUtil.getString(app, "zbsh_category_all", "category_data", ""));
		String games = SharedPreferenceUtil.getString(app, "zbsk_game_all", "game_game_data", "");
		int all = 0, hot = 0;
		for (Game g : new Gson().fromJson(games, Games.class).getGames()) {
			// Expected counts: a game counts toward all only if it has a start and ends in the
			// future, and toward hot if it is also significant; tabFilters traces the same rule
			// with small data.
			if (g.getStart() != null && g.getEnd() > System.currentTimeMillis()) {
				all++;
				hot += g.getSignificant() ? 1 : 0;
			}
		}
		// Requires the feed to hold both hot and non-hot live games; otherwise the tab equalities
		// below would not tell the two counts apart.
		assertTrue(hot > 0 && all > hot);
		assertEquals("关注(0)", tab(main, 0));
		assertEquals("热点(" + hot + ")", tab(main, 1));
		assertEquals("大全(" + all + ")", tab(main, 2));
		assertEquals("全部直播(" + all + ")", main.allLiveMenuText.getText().toString());
	}

	@Test
	public void tabsShowRowsUnderDayHeaders() throws Exception {
		MainActivity main = main(null);
		// Day offset of each game from today in UTC+8: 0 expects the today suffix, 1 the tomorrow
		// suffix, and any other offset a header without a parenthesis.
		long today = LocalDate.now(CHINA).toEpochDay();
		String seen = "";
		for (int i = 0; i < main.allAdapter.getCount(); i++) {
			Game g = (Game) main.allAdapter.getItem(i);
			long day = Instant.ofEpochMilli(g.getStart()).atZone(CHINA).toLocalDate().toEpochDay() - today;
			String header = header(main.allAdapter, i);
			String suffix = day == 0 ? "(今日)" : day == 1 ? "(明日)" : "";
			assertTrue(header, suffix.isEmpty() ? !header.contains("(") : header.endsWith(suffix));
			seen += suffix;
			View row = main.allAdapter.getView(i, null, main.allList);
			// The row's time is the start formatted as HH:mm in the JVM's default zone.
			assertEquals(new SimpleDateFormat("HH:mm").format(new Date(g.getStart())), text(row, R.id.title_text));
			// In the cached data g3 is a game in progress, with league, teams and a live label on
			// its button, while g8 is upcoming and shows the remind label.
			if (g.getId().equals("g3")) {
				assertEquals("西甲第15轮", text(row, R.id.subtitle_text));
				assertEquals("皇家马德里 : 巴塞罗那", text(row, R.id.status_text));
				assertEquals("正在直播", text(row, R.id.remind_button));
			} else if (g.getId().equals("g8")) {
				assertEquals("提醒", text(row, R.id.remind_button));
			}
		}
		assertTrue(seen.contains("(今日)") && seen.contains("(明日)"));
		// The list's adapter wraps rows for sticky headers; the wrapped view of position 0 carries
		// the same header text as the adapter's own header view.
		View first = ((WrappedView) main.allList.getAdapter().getView(0, null, main.allList)).header;
		assertEquals(header(main.allAdapter, 0), "" + ((TextView) first).getText());

		View empty = main.findViewById(R.id.emptyPanel);
		// With nothing followed, tab 0 shows the empty panel; tab 2 has games, so the panel is
		// gone.
		main.tabHost.setCurrentTab(0);
		assertEquals(View.VISIBLE, empty.getVisibility());
		main.tabHost.setCurrentTab(2);
		assertEquals(View.GONE, empty.getVisibility());
	}

	@Test
	public void leftDrawerLeagues() throws Exception {
		MainActivity main = main(null);
		View menu = MainActivity.getSlidingMenu(main).getMenu();
		// Tapping the title word opens the left drawer.
		TestSupport.tapWord(main, "联赛");
		assertTrue(menu.isShown());
		// a tap on the content beside the open menu closes it
		TestSupport.tap(MainActivity.getSlidingMenu(main), menu.getRight() + 10, menu.getHeight() / 2);
		assertFalse(menu.isShown());
		// the title button closes the drawer it opened, and the close saves the follow string
		TestSupport.tapWord(main, "联赛");
		// The follow string is changed while the drawer is open; closing the drawer is what makes
		// the first tab count pick it up.
		GlobalConfig.instance().favorString = "nba_allteams,";
		main.findViewById(R.id.image_left).performClick();
		assertFalse(menu.isShown());
		assertEquals("关注(1)", tab(main, 0));
		TestSupport.tapWord(main, "联赛");
		// Each league row shows its name and game count.
		assertEquals("英超(1)", text(main.leagueAdapter.getView(0, null, null), R.id.league_name_count));
		// Position 6 is the collapsed list's toggle row, which expands the list from 10 to 13
		// rows; position 9 in the expanded list collapses it back to 10.
		main.leagueListView.performItemClick(null, 6, 6);
		assertEquals(13, main.leagueAdapter.getCount());
		main.leagueListView.performItemClick(null, 9, 9);
		assertEquals(10, main.leagueAdapter.getCount());

		// Position 1 is a league row: choosing it closes the drawer, hides the tabs, and shows
		// secondaryList filtered to that league under the league's name.
		main.leagueListView.performItemClick(null, 1, 1);
		assertFalse(menu.isShown());
		assertFalse(main.tabHost.isShown());
		assertTrue(main.secondaryList.isShown());
		assertEquals("西甲", main.allLiveTitle.getText().toString());
		// AdapterWrapper.delegate exposes the adapter underneath the sticky-header wrapper.
		ListAdapter shown = ((AdapterWrapper) main.secondaryList.getAdapter()).delegate;
		assertEquals(1, shown.getCount());
		assertEquals("xijia", ((Game) shown.getItem(0)).getLeague());

		main.findViewById(R.id.image_left).performClick();
		// The all-live entry returns from a league view to the tabs, selecting tab 2 and restoring
		// the title.
		menu.findViewById(R.id.allLiveText).performClick();
		assertFalse(main.secondaryList.isShown());
		assertTrue(main.tabHost.isShown());
		assertEquals(2, main.tabHost.getCurrentTab());
		assertEquals("全部直播", main.allLiveTitle.getText().toString());

		// The menu's main title starts FyzbDownloadActivity.
		menu.findViewById(R.id.mainTitleText).performClick();
		assertEquals(FyzbDownloadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rightDrawerFollowsAndSavesOnClose() throws Exception {
		MainActivity main = main(null);
		// Tab 0 starts empty because main() cleared the follow string.
		main.tabHost.setCurrentTab(0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.emptyPanel).getVisibility());
		TestSupport.tapWord(main, "分类");
		View menu = MainActivity.getSlidingMenu(main).getSecondaryMenu();
		assertTrue(menu.isShown());
		ExpandableListView leagues = secondLevel(main);
		((CheckBox) leagues.getExpandableListAdapter().getChildView(0, 0, false, null, leagues).findViewById(R.id.attentionCheckBox2)).performClick();
		// The team checkbox of group 0, child 0, appended one league_team token ending in a comma.
		assertEquals("yingchao_曼联,", GlobalConfig.instance().favorString);
		// The group checkbox of league 1 appends each of its teams, then the league's allteams
		// marker, after the tokens already present.
		box(leagues, -1, R.id.attentionCheckBox1).performClick();
		String favor = "yingchao_曼联,xijia_皇家马德里,xijia_巴塞罗那,xijia_马德里竞技,xijia_allteams,";
		assertEquals(favor, GlobalConfig.instance().favorString);

		// the tap beside the drawer, on the left title button, closes it and goes no further
		TestSupport.tapWord(main, "联赛");
		assertFalse(menu.isShown());
		assertFalse(MainActivity.getSlidingMenu(main).getMenu().isShown());
		// Closing the drawer saved the string under the favor_string preferences.
		assertEquals(favor, SharedPreferenceUtil.getString(app, "favor_string_name", "favor_string_data", ""));
		// The count is of followed games, not of tokens: five tokens here give one game.
		assertEquals("关注(1)", tab(main, 0));
		assertEquals(View.GONE, main.findViewById(R.id.emptyPanel).getVisibility());

		// a later launch builds the follow tab from the saved string before the feed answers
		GlobalConfig.instance().favorString = "";
		// The executor drops every task, so the feed never loads and the count can come only from
		// the cached data and the saved string.
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		assertEquals("关注(1)", tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 0));
	}

	@Test
	public void notificationOpensSourceChooser() throws Exception {
		// These are the same extras the reminder notification puts on its intent, as RemindTest
		// asserts. For a known id, MainActivity opens the source chooser for that game with its
		// name and four play addresses.
		main(new Intent(app, MainActivity.class).putExtra("callByExternal", true).putExtra("id", "g3"));
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(FavorActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("西甲第15轮", open.getStringExtra("name"));
		assertEquals(4, open.getParcelableArrayListExtra("playAddr").size());
	}

	@Test
	public void backTwiceQuits() throws Exception {
		MainActivity main = main(null);
		// The first press only shows the toast; the second finishes the activity.
		main.onBackPressed();
		assertEquals("再按一次推出直播时刻", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	/**
	 * In both follow trees: a team's unfollow drops its league's marker; a league's follow adds all teams, its unfollow
	 * drops them, and no entry of a league whose id ends with its id.
	 */
	@Test
	public void favourTokens() throws Exception {
		// Page 5 of WhatsNew holds a second follow tree; idling the main looper after switching
		// pages lets the page build its views.
		WhatsNew whatsNew = Robolectric.buildActivity(WhatsNew.class).setup().get();
		((ViewPager) whatsNew.findViewById(R.id.view_pager)).setCurrentItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		ExpandableListView main = secondLevel(main(null));
		ExpandableListView list = (ExpandableListView) whatsNew.findViewById(R.id.category_list);
		ExpandableListView first = (ExpandableListView) list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.whats_new_cat_list);
		// Per tree, the checkbox id of a league's group row and of a team row.
		int[][] trees = {{R.id.attentionCheckBox1, R.id.attentionCheckBox2}, {R.id.boutiqueCheckBox, R.id.history}};
		ExpandableListView[] lists = {main, first};
		for (int t = 0; t < 2; t++) {
			// Starts from tokens of another league plus one whose league id, zxijia, ends with
			// xijia; that token must survive every xijia change.
			GlobalConfig.instance().favorString = "nba_湖人,zxijia_巴塞罗那,";
			box(lists[t], -1, trees[t][0]).performClick();
			// Following the league appends its three teams and then xijia_allteams.
			assertEquals("nba_湖人,zxijia_巴塞罗那,xijia_皇家马德里,xijia_巴塞罗那,xijia_马德里竞技,xijia_allteams,", GlobalConfig.instance().favorString);
			CheckBox team = box(lists[t], 0, trees[t][1]);
			assertTrue(team.isChecked());
			team.performClick();
			// Unfollowing the first team removes its own token and xijia_allteams, and the
			// league's box becomes unchecked.
			assertEquals("nba_湖人,zxijia_巴塞罗那,xijia_巴塞罗那,xijia_马德里竞技,", GlobalConfig.instance().favorString);
			assertFalse(box(lists[t], -1, trees[t][0]).isChecked());
			// The first click follows the whole league again; the second unfollows it, removing
			// every xijia_ token but leaving zxijia_巴塞罗那.
			box(lists[t], -1, trees[t][0]).performClick();
			box(lists[t], -1, trees[t][0]).performClick();
			assertEquals("nba_湖人,zxijia_巴塞罗那,", GlobalConfig.instance().favorString);
		}
	}

	/** A game of the feed; start 0 leaves it out. */
	private static String game(String id, String league, String a, String b, boolean hot, long start, long end) {
		// Builds one game's JSON object preceded by a comma; feed() strips the first comma when
		// joining.
		return ",{\"_id\":\"" + id + "\",\"league\":\"" + league + "\",\"teamA\":\"" + a + "\",\"teamB\":\""
				+ b + "\",\"significant\":" + hot + (start == 0 ? "" : ",\"start\":" + start) + ",\"end\":" + end + "}";
	}

	private static void feed(String games) {
		// Replaces the static game data that every adapter built afterwards reads.
		StickyListAdapter.updateGameData("{\"games\":[" + games.substring(1) + "]}");
	}

	private StickyListAdapter adapter(String filter) {
		StickyListAdapter a = new StickyListAdapter();
		// init takes the filter, and changeData builds the rows from the current static data.
		a.init(app, filter);
		a.changeData();
		return a;
	}

	/**
	 * Concatenates the ids of the adapter's rows in display order, so a comparison checks both
	 * membership and order.
	 */
	private String ids(String filter) {
		StickyListAdapter a = adapter(filter);
		String ids = "";
		for (int i = 0; i < a.getCount(); i++) {
			ids += ((Game) a.getItem(i)).getId();
		}
		return ids;
	}

	@Test
	public void tabFilters() {
		// Trace with h one hour: a is in progress, b and e and f are upcoming, c ended an hour
		// ago, and d has no start. So all is abef, and hot is only a, because c has ended and d is
		// dropped.
		long now = System.currentTimeMillis(), h = 3600000;
		feed(game("a", "xijia", "皇家马德里", "巴塞罗那", true, now - h, now + h)
				+ game("b", "nba", "湖人", "勇士", false, now + h, now + 3 * h)
				+ game("c", "xijia", "马德里竞技", "巴塞罗那", true, now - 3 * h, now - h)
				+ game("d", "nba", "马刺", "热火", true, 0, now + h)
				+ game("e", "lpl", "EDG", "RNG", false, now + 2 * h, now + 4 * h)
				+ game("f", "lpl", "", "", false, now + 2 * h, now + 4 * h));
		assertEquals("abef", ids("all"));
		assertEquals("a", ids("hot"));
		// a game without teams is not taken for one of its league's followed teams
		GlobalConfig.instance().favorString = "nba_allteams,lpl_RNG,";
		assertEquals("be", ids("favor"));
		assertEquals("bef", ids("nba,lpl"));
	}

	@Test
	public void dayHeaders() {
		// Start of today in UTC+8. Games at hours 1 and 23 fall today, 25 tomorrow, and 49 the day
		// after; all end 100 hours from now, so none is dropped.
		long day = LocalDate.now(CHINA).atStartOfDay(CHINA).toInstant().toEpochMilli(), h = 3600000;
		long end = System.currentTimeMillis() + 100 * h;
		String games = "";
		for (int hour : new int[] {1, 23, 25, 49}) {
			games += game("g" + hour, "nba", "湖人", "勇士", false, day + hour * h, end);
		}
		feed(games);
		StickyListAdapter a = adapter("all");
		// Rows on the same day share a header id, and the next day's id is one greater.
		assertEquals(a.getHeaderId(0), a.getHeaderId(1));
		assertEquals(a.getHeaderId(0) + 1, a.getHeaderId(2));
		assertTrue(header(a, 0).endsWith("(今日)"));
		assertTrue(header(a, 2).endsWith("(明日)"));
		assertFalse(header(a, 3).contains("("));
		// a row's divider shows when the next game is on the same day
		assertEquals(View.VISIBLE, a.getView(0, null, null).findViewById(R.id.icon_image).getVisibility());
		assertEquals(View.INVISIBLE, a.getView(1, null, null).findViewById(R.id.icon_image).getVisibility());
	}

	/**
	 * The league row's name-and-count text view.
	 */
	private static TextView row(LeagueAdapter leagues, int position) {
		return (TextView) leagues.getView(position, null, null).findViewById(R.id.league_name_count);
	}

	private static int art(LeagueAdapter leagues, int position) {
		// Asserts the logo is visible and returns the resource id its background drawable was
		// created from.
		View logo = leagues.getView(position, null, null).findViewById(R.id.logo);
		assertEquals(View.VISIBLE, logo.getVisibility());
		return shadowOf(logo.getBackground()).getCreatedFromResId();
	}

	@Test
	public void leagueToggleRows() throws Exception {
		// cache() stores the test categories and games and returns the games JSON.
		String games = TestSupport.cache(app);
		LeagueAdapter leagues = new LeagueAdapter(app);
		leagues.updateGameData(games);
		// The static isShowAll flag and initLeague's argument are both set to the same value
		// before each build.
		LeagueAdapter.isShowAll = false;
		leagues.initLeague(false);
		// Collapsed: 10 rows with the show toggle at position 6. Leagues with games are white and
		// leagues with none gray (180,180,180).
		assertEquals(10, leagues.getCount());
		assertEquals("欧冠(1)", "" + row(leagues, 5).getText());
		assertEquals(R.drawable.line_show, art(leagues, 6));
		assertEquals("英雄联盟LPL(2)", "" + row(leagues, 7).getText());
		assertEquals(Color.WHITE, row(leagues, 7).getCurrentTextColor());
		assertEquals("WCG世界总决赛(0)", "" + row(leagues, 9).getText());
		assertEquals(Color.rgb(180, 180, 180), row(leagues, 9).getCurrentTextColor());

		LeagueAdapter.isShowAll = true;
		leagues.initLeague(true);
		// Expanded: 13 rows with the hide toggle at position sportCount.
		assertEquals(13, leagues.getCount());
		assertEquals(R.drawable.line_hide, art(leagues, LeagueAdapter.sportCount));
		assertEquals("WCG世界总决赛(0)", "" + row(leagues, 12).getText());

		// a first category of fewer than eight leagues, and a collapsed list shorter than six whose last row is the toggle
		SharedPreferenceUtil.saveString(app, "zbsh_category_all", "category_data", "{\"categories\":["
				+ "{\"_id\":\"sport\",\"name\":\"体育赛事\",\"leagues\":[{\"_id\":\"xijia\",\"name\":\"西甲\",\"rank\":\"1\"},{\"_id\":\"nba\",\"name\":\"NBA\",\"rank\":\"2\"}]},"
				+ "{\"_id\":\"esport\",\"name\":\"游戏电竞\",\"leagues\":[{\"_id\":\"lpl\",\"name\":\"英雄联盟LPL\",\"rank\":\"1\"}]}]}");
		// Tasks are dropped, so the leagues come only from the two saved categories.
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Four rows, the last being the show toggle; after clicking it, row 2 shows the hide art.
		assertEquals(4, main.leagueAdapter.getCount());
		assertEquals(R.drawable.line_show, art(main.leagueAdapter, 3));
		main.leagueListView.performItemClick(null, 3, 3);
		assertEquals(R.drawable.line_hide, art(main.leagueAdapter, 2));

		// no usable categories loaded, then the games once more
		SharedPreferenceUtil.saveString(app, "zbsh_category_all", "category_data", "");
		// Only checks that building leagues with empty saved categories does not throw.
		new LeagueAdapter(app).updateGameData(games);
	}
}
