/*
 * Turns a reminder alarm into a notification and a data-update broadcast. From the alarm's id,
 * name, teamA, teamB and start extras it posts a notification saying the match begins in five
 * minutes. Tapping it opens MainActivity with the id and callByExternal set. The id, name and
 * start are then rebroadcast under the action_update_game_data action with reason
 * reason_data_update_game_data.
 */
package com.lorvenex.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.lorvenex.MainActivity;
import com.lorvenex.R;
import com.lorvenex.game.Game;

public class AlarmReceiver extends BroadcastReceiver {
    private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 产生反复使用的数据
        String id = intent.getStringExtra("id");

        //点击跳转到main主页面
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("id", id);
        // 在MainActivity中设置标志，用以判断是否外部调用数据加载
        notificationIntent.putExtra("callByExternal", true);
        // Fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its extras, so a tap opens the game of the latest alarm.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle("直播时刻开播提醒")
                .setContentText(intent.getStringExtra("name") + intent.getStringExtra("teamA") + "vs" + intent.getStringExtra("teamB")
                        + "还有五分钟就开播了！")
                .setSmallIcon(R.drawable.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSubText("点击进入播放...");
        // 发送通知
        notificationManager.notify(1, builder.build());

        Game g = new Game();
        g.setId(id);
        g.setName(intent.getStringExtra("name"));
        // A missing start extra gives 0.
        g.setStart(intent.getLongExtra("start", 0));

        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("action_update_game_data");
        broadcastIntent.putExtra("reason", "reason_data_update_game_data");
        broadcastIntent.putExtra("id", g.getId());
        broadcastIntent.putExtra("name", g.getName());
        broadcastIntent.putExtra("start", g.getStart());
        context.sendBroadcast(broadcastIntent);
	}
}
