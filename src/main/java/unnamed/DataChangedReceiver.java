/*
 * Handles a "data_changed" broadcast by storing the games JSON from its extra and passing it to
 * the sticky list adapter. When the favourite, hot and all adapters all exist, it rewrites the
 * three tab labels and the all-live menu text with each adapter's current count. It then hides the
 * loading view and reloads the league list. A broadcast with any other action does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.lorvenex.MainActivity;
import com.lorvenex.StickyListAdapter;

public class DataChangedReceiver extends BroadcastReceiver {
	final MainActivity activity;
	public DataChangedReceiver(MainActivity activity) {
		this.activity = activity;
	}
	
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("data_changed")) {
				// The "gamestring" extra is stored as receivedGamesJson and also handed to
				// StickyListAdapter.updateGameData.
				activity.receivedGamesJson = intent.getStringExtra("gamestring");
				StickyListAdapter.updateGameData(activity.receivedGamesJson);
				// Labels are rewritten only when all three adapters exist, because each label
				// reads its adapter's count. Tab widget children 0, 1 and 2 are taken as the
				// favourite, hot and all tabs, in that order.
				if ((activity.favorAdapter != null) && (activity.allAdapter != null)
						&& (activity.hotAdapter != null)) {
					TabWidget widget = activity.tabHost.getTabWidget();
					TextView favTitle = (TextView) widget.getChildAt(0)
							.findViewById(android.R.id.title);
					favTitle.setText("关注" + "(" + activity.favorAdapter.getCount()
							+ ")");
					TextView hoTitle = (TextView) widget.getChildAt(1)
							.findViewById(android.R.id.title);
					hoTitle.setText("热点" + "(" + activity.hotAdapter.getCount() + ")");
					TextView allTitle = (TextView) widget.getChildAt(2)
							.findViewById(android.R.id.title);
					allTitle.setText("大全" + "(" + activity.allAdapter.getCount() + ")");
					activity.allLiveMenuText.setText("全部直播" + "("
							+ activity.allAdapter.getCount() + ")");
				}
				// Runs whether or not the labels were updated, so every data_changed broadcast
				// hides the loading view.
				MainActivity.getLoadingView(activity).setVisibility(View.GONE);
				MainActivity.reloadLeagueList(activity);
			}
		}
}
