/*
 * Handles a tap on a game's remind button. Depending on the button label and how far off the start
 * time is, it opens the game, refuses to book, or toggles an alarm that will broadcast to
 * AlarmReceiver before the start. Booking and cancelling keep the button, the Game's remind flag,
 * the shared reminder list and its saved copy in step. Booking also advances a saved alarm counter
 * that serves as the PendingIntent request code.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lorvenex.BasicToolUtil;
import com.lorvenex.Constants;
import com.lorvenex.GlobalConfig;
import com.lorvenex.SharedPreferenceUtil;
import com.lorvenex.StickyListAdapter;
import com.lorvenex.game.Game;
import com.lorvenex.receiver.AlarmReceiver;
import com.lorvenex.remind.RemindHelper;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class StickyRemindClickListener implements View.OnClickListener {

	final StickyListAdapter adapter;

	public StickyRemindClickListener(StickyListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (BasicToolUtil.isFastClick())
			return;
		final Button remindView = (Button) view;
		// The button's tag must hold the Game it belongs to.
		Game game = (Game) view.getTag();
		// For the two status labels the button acts as a link to the game instead of a toggle.
		if (remindView.getText().equals("正在直播") || remindView.getText().equals("已结束")) {
			StickyListAdapter.openFavorFor(adapter, game);
			return;
		}
		// within two minutes of the start no reminder can be booked
		if ((game.getStart() - System.currentTimeMillis()) > Constants.TIME_TO_SEND_NOTIFICATION || (game.getStart() - System.currentTimeMillis()) < 0L) {
			// With the two-minute threshold, a start 10 minutes away gives 600000 ms, which is
			// above it, so the toggle runs. A start 1 minute away falls to the final else, and a
			// start already passed lands here.
			if ((game.getStart() - System.currentTimeMillis()) <= 0L) {
				StickyListAdapter.openFavorFor(adapter, game);
				adapter.notifyDataSetChanged();
				return;
			}
			if (game.isRemind()) {
				remindView.setText("提醒");
				remindView.setBackgroundColor(Color.rgb(0x38, 0x49, 0x5e));
				game.setRemind(false);
				// The cancel intent repeats the action, type, data, category and class used when
				// booking, and the request code is the count stored on the Game. This lets
				// getBroadcast find the same PendingIntent, since extras take no part in that
				// match.
				Intent intent = new Intent(StickyListAdapter.getContext(adapter), AlarmReceiver.class);
				intent.setAction("android.zbsk.remind");
				intent.setType(String.valueOf(game.getStart()));
				intent.setData(Uri.EMPTY);
				intent.addCategory(game.getId());
				intent.setClass(GlobalConfig.instance().getApplicationContext(), AlarmReceiver.class);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(StickyListAdapter.getContext(adapter), game.getAlarmCount(), intent, 0);
				((AlarmManager) StickyListAdapter.getContext(adapter).getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
				Toast.makeText(GlobalConfig.instance().getApplicationContext(), "取消预约", Toast.LENGTH_SHORT).show();
				// The reminder list is changed and then saved as a whole.
				StickyListAdapter.getRemindGames().remove(game);
				RemindHelper.instance().saveRemindGames(StickyListAdapter.getRemindGames());
				ZbskStatProxy.instance().onEvent(StickyListAdapter.getContext(adapter), StatEnum.MAIN_PAGE_CLICK, "cancel_remind");
			} else {
				remindView.setText("取消提醒");
				remindView.setBackgroundColor(Color.rgb(0x7e, 0x7e, 0x7e));
				game.setRemind(true);
				Intent intent = new Intent(StickyListAdapter.getContext(adapter), AlarmReceiver.class);
				intent.setAction("android.zbsk.remind");
				intent.setType(String.valueOf(game.getStart()));
				intent.setData(Uri.EMPTY);
				intent.addCategory(game.getId());
				intent.setClass(GlobalConfig.instance().getApplicationContext(), AlarmReceiver.class);
				// Needs at least one play address on the game.
				intent.putExtra("type", game.getPlayAddr().get(0).getType());
				intent.putExtra("name", game.getName());
				intent.putExtra("teamA", game.getTeamA());
				intent.putExtra("teamB", game.getTeamB());
				intent.putExtra("id", game.getId());
				intent.putExtra("start", game.getStart());
				// The counter runs from 1 to 32760 and wraps: 32759 becomes 32760, and 32760 goes
				// back to 1.
				if (StickyListAdapter.getAlarmCount() < 32760)
					StickyListAdapter.setAlarmCount(StickyListAdapter.getAlarmCount() + 1);
				else
					StickyListAdapter.setAlarmCount(1);
				// Saved before use, so the next booking continues from this value after a restart.
				SharedPreferenceUtil.saveInt(StickyListAdapter.getContext(adapter), "zbsk_remind_file", "remind_alarm_count", StickyListAdapter.getAlarmCount());
				// A new request code per booking keeps each game's PendingIntent distinct. The
				// Game stores it so a later cancel can rebuild the same one.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(StickyListAdapter.getContext(adapter), StickyListAdapter.getAlarmCount(), intent, 0);
				game.setAlarmCount(StickyListAdapter.getAlarmCount());
				AlarmManager alarmManager = (AlarmManager) StickyListAdapter.getContext(adapter).getSystemService(Context.ALARM_SERVICE);
				long start = game.getStart();
				// the alarm fires two minutes before the start
				alarmManager.set(AlarmManager.RTC_WAKEUP, start - Constants.TIME_TO_SEND_NOTIFICATION, pendingIntent);
				Toast.makeText(GlobalConfig.instance().getApplicationContext(), "预约成功 比赛开始会通知您", Toast.LENGTH_SHORT).show();
				StickyListAdapter.getRemindGames().add(game);
				RemindHelper.instance().saveRemindGames(StickyListAdapter.getRemindGames());
				ZbskStatProxy.instance().onEvent(StickyListAdapter.getContext(adapter), StatEnum.MAIN_PAGE_CLICK, "remind");
			}
		} else {
			Toast.makeText(GlobalConfig.instance().getApplicationContext(), "节目即将开始,无需预约", Toast.LENGTH_SHORT).show();
			ZbskStatProxy.instance().onEvent(StickyListAdapter.getContext(adapter), StatEnum.MAIN_PAGE_CLICK, "cannot_remind");
			StickyListAdapter.openFavorFor(adapter, game);
			adapter.notifyDataSetChanged();
		}
	}
}
