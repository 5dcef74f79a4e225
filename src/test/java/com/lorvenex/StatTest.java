/*
 * Checks that ZbskStatProxy events, timed events and durations pass through ThirdPartyStat to both
 * StatService and MobclickAgent, and that activity lifecycle calls reach both as well. Both
 * analytics classes record calls in static lists, maps and counters, which every test clears or
 * reads relative to their prior value.
 */
package com.lorvenex;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import com.baidu.mobstat.StatService;
import com.lorvenex.playerActivity.LiveWebView;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ThirdPartyStat;
import com.lorvenex.stat.ZbskStatProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ZbskStatProxy -> ThirdPartyStat -> both analytics stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StatTest {
	@Test
	public void eventsTimingsAndDurationsReachBoth() {
		Context c = RuntimeEnvironment.getApplication();
		ZbskStatProxy stat = ZbskStatProxy.instance();
		// The recorders are static and keep entries from earlier tests, so they are cleared before
		// any index-based assertion.
		StatService.events.clear();
		MobclickAgent.events.clear();
		StatService.durations.clear();
		MobclickAgent.durations.clear();
		// Entries take the form name|label|count; an empty label becomes default and a missing
		// count becomes 1.
		stat.onEvent(c, StatEnum.MAIN_PAGE_CLICK, "tab", 3);
		stat.onEvent(c, StatEnum.CRASH, "");
		assertEquals(Arrays.asList("main_page_click|tab|3", "crash|default|1"), StatService.events);
		assertEquals(StatService.events, MobclickAgent.events);

		// A null label also becomes default. Start opens a timing keyed name|label; end removes
		// that key and appends a duration entry starting with it.
		stat.onEventStart(c, StatEnum.STANDING_DRAWER, null);
		assertTrue(StatService.openTimings.containsKey("standing_drawer|default"));
		assertTrue(MobclickAgent.openTimings.containsKey("standing_drawer|default"));
		stat.onEventEnd(c, StatEnum.STANDING_DRAWER, null);
		assertFalse(StatService.openTimings.containsKey("standing_drawer|default"));
		assertFalse(MobclickAgent.openTimings.containsKey("standing_drawer|default"));
		assertTrue(StatService.durations.get(0).startsWith("standing_drawer|default|"));
		assertTrue(MobclickAgent.durations.get(0).startsWith("standing_drawer|default|"));

		// No StatEnum name contains "duration", so the label is not bucketed (200000 ms would be "less5").
		stat.onEventDuration(c, StatEnum.STANDING_APP, "page", 200000);
		assertEquals("standing_app|page|200000", StatService.durations.get(1));
		assertEquals("standing_app|page|200000", MobclickAgent.durations.get(1));
	}

	@Test
	public void pageResumePauseStartAndKill() {
		StatService.resumed.clear();
		StatService.paused.clear();
		MobclickAgent.resumed.clear();
		MobclickAgent.paused.clear();
		// setup() resumes the activity, so each class records the activity's class name once as
		// resumed; pause() adds it to the paused lists.
		ActivityController<LiveWebView> page = Robolectric.buildActivity(LiveWebView.class,
				new Intent().putExtra("liveurl", "about:blank")).setup();
		String name = LiveWebView.class.getName();
		assertEquals(Arrays.asList(name), StatService.resumed);
		assertEquals(Arrays.asList(name), MobclickAgent.resumed);
		page.pause();
		assertEquals(Arrays.asList(name), StatService.paused);
		assertEquals(Arrays.asList(name), MobclickAgent.paused);

		// The counter is reset, so the assertion counts exactly one start.
		StatService.on = 0;
		ThirdPartyStat.onStart(page.get());
		assertEquals(1, StatService.on);
		// The kill count is checked relative to its prior value because earlier tests may have
		// changed it.
		int kills = MobclickAgent.kills;
		ZbskStatProxy.instance().onKillProcess(page.get());
		assertEquals(kills + 1, MobclickAgent.kills);
	}
}
