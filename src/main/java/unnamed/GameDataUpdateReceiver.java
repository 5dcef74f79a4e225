/*
 * Handles a broadcast that reports updated game data. It rebuilds a Game from the intent extras,
 * drops matching games from the shared reminder list and clears their remind flag, then refreshes
 * every registered adapter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvenex.StickyListAdapter;
import com.lorvenex.game.Game;
import com.lorvenex.remind.RemindHelper;

import java.util.Iterator;

public class GameDataUpdateReceiver extends BroadcastReceiver {

	public GameDataUpdateReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String reason = intent.getStringExtra("reason");
		if (!reason.equals("reason_data_update_game_data")) {
			return;
		}
		if (StickyListAdapter.getRemindGames() != null && StickyListAdapter.getRemindGames().size() != 0) {
			Game game = new Game();
			game.setId(intent.getStringExtra("id"));
			game.setName(intent.getStringExtra("name"));
			// A missing start extra becomes 0.
			game.setStart(intent.getLongExtra("start", 0L));
			// Removal goes through the iterator so the list can shrink while it is walked, and the
			// list is saved again after each match.
			Iterator<Game> iterator = StickyListAdapter.getRemindGames().iterator();
			while (iterator.hasNext()) {
				Game remindGame = iterator.next();
				if (remindGame.equals(game)) {
					iterator.remove();
					RemindHelper.instance().saveRemindGames(StickyListAdapter.getRemindGames());
				}
			}
			for (int i = 0; i < StickyListAdapter.getGames().size(); i++) {
				if (StickyListAdapter.getGames().get(i).equals(game)) {
					StickyListAdapter.getGames().get(i).setRemind(false);
				}
			}

		}
		// Runs for every broadcast with the expected reason, even when there were no reminders to
		// clear.
		for (int j = 0; j < StickyListAdapter.getAdapters().size(); j++) {
			StickyListAdapter.getAdapters().get(j).notifyDataSetChanged();
		}

	}
}
