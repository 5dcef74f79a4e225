/*
 * Robolectric tests of the reminder flow. A remind click on an upcoming game sets an AlarmManager
 * alarm and stores the game in the RemindHelper singleton; a second click cancels both. A click on
 * a game about to start opens the source chooser instead. AlarmReceiver posts a notification
 * leading back to MainActivity and drops the reminder, and StickyListAdapter.updateGameData
 * reconciles stored reminders with fresh data. Every click here follows a 600 ms wall-clock sleep;
 * keep that pattern when adding clicks.
 */
package com.lorvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.gson.Gson;
import com.lorvenex.game.Game;
import com.lorvenex.game.Games;
import com.lorvenex.receiver.AlarmReceiver;
import com.lorvenex.remind.RemindHelper;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts MainActivity on the cached feed and lets its load task arrive. */
	private MainActivity main() throws Exception {
		TestSupport.cache(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.run(1000);
		return main;
	}

	/** The remind button of the game's row in the all tab. */
	private static Button remind(MainActivity main, String id) {
		for (int i = 0; i < main.allAdapter.getCount(); i++) {
			if (((Game) main.allAdapter.getItem(i)).getId().equals(id)) {
				return (Button) main.allAdapter.getView(i, null, main.allList).findViewById(R.id.remind_button);
			}
		}
		// Fails naming the id when the game has no row in the all tab.
		throw new AssertionError(id);
	}

	@Test
	public void remindBooksAndCancelsAlarmOrOpensSources() throws Exception {
		MainActivity main = main();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
		Button button = remind(main, "g8");
		// The button's tag is the Game of its row.
		Game game = (Game) button.getTag();
		assertEquals("提醒", button.getText());
		Thread.sleep(600);
		button.performClick();
		assertEquals("取消提醒", button.getText());
		assertEquals("预约成功 比赛开始会通知您", ShadowToast.getTextOfLatestToast());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The alarm fires 120000 ms, two minutes, before the game's start.
		assertEquals(game.getStart() - 120000, alarm.triggerAtTime);
		// The alarm's PendingIntent targets AlarmReceiver.
		assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertEquals(1, RemindHelper.instance().getRemindGames().size());
		assertEquals(game, RemindHelper.instance().getRemindGames().get(0));

		Thread.sleep(600);
		button.performClick();
		assertEquals("提醒", button.getText());
		assertEquals("取消预约", ShadowToast.getTextOfLatestToast());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertTrue(RemindHelper.instance().getRemindGames().isEmpty());

		Thread.sleep(600);
		// For g7 the same button opens the source chooser rather than booking a reminder.
		remind(main, "g7").performClick();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(FavorActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("德甲第9轮", open.getStringExtra("name"));
	}

	@Test
	public void alarmNotifiesAndDropsReminder() throws Exception {
		MainActivity main = main();
		Thread.sleep(600);
		remind(main, "g8").performClick();
		assertEquals("取消提醒", remind(main, "g8").getText());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();

		// Delivers the alarm's saved intent straight to a new receiver instead of waiting for the
		// alarm.
		new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		Notification n = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("直播时刻开播提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		// These extras are the ones MainActivity reads to open the chooser, as in
		// MainScreenTest.notificationOpensSourceChooser.
		assertTrue(open.getBooleanExtra("callByExternal", false));
		assertEquals("g8", open.getStringExtra("id"));

		// Runs posted main-thread work so the dropped reminder reaches the list before the button
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(RemindHelper.instance().getRemindGames().isEmpty());
		assertEquals("提醒", remind(main, "g8").getText());
	}

	@Test
	public void reminderWindows() throws Exception {
		String json = TestSupport.cache(app);
		LinkedList<Game> games = new LinkedList<Game>();
		for (Game g : new Gson().fromJson(json, Games.class).getGames()) {
			if (g.getId().equals("g7") || g.getId().equals("g8")) {
				// A nonzero alarm count shows whether it is carried onto the fresh Game objects.
				g.setAlarmCount(5);
				games.add(g);
			}
		}
		RemindHelper.instance().saveRemindGames(games);
		// Reconciles the saved reminders against the new data: a game starting within two minutes
		// is removed, and a kept one is marked on the adapter's Game.
		StickyListAdapter.globalInit(app);
		StickyListAdapter.updateGameData(json);
		// g7 starts within two minutes: dropped; g8 is marked with its alarm count
		LinkedList<Game> stored = RemindHelper.instance().getRemindGames();
		assertEquals(1, stored.size());
		assertEquals("g8", stored.get(0).getId());
		Game g8 = game("g8");
		assertTrue(g8.isRemind());
		assertEquals(5, g8.getAlarmCount());
		assertFalse(game("g7").isRemind());

		// an update for another reason leaves the reminder alone
		app.sendBroadcast(new Intent("action_update_game_data").putExtra("reason", "other")
				.putExtra("id", "g8").putExtra("name", g8.getName()).putExtra("start", g8.getStart()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, RemindHelper.instance().getRemindGames().size());
		assertTrue(g8.isRemind());
	}

	private static Game game(String id) {
		// Looks the game up in the adapter's static list, which updateGameData replaced.
		for (Object g : StickyListAdapter.getGames()) {
			if (((Game) g).getId().equals(id)) {
				return (Game) g;
			}
		}
		throw new AssertionError(id);
	}
}
