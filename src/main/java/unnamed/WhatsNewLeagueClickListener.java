/*
 * Handles the league checkbox in the WhatsNew list. Checking it appends an entry for each team of
 * the league, plus the league's allteams marker, to the global favourites string. Unchecking
 * removes those same entries, and both paths log a stat event and refresh the adapter.
 */
package unnamed;

import android.view.View;

import com.lorvenex.GlobalConfig;
import com.lorvenex.WhatsNewHeaderHolder;
import com.lorvenex.StringUtils;
import com.lorvenex.game.League;
import com.lorvenex.game.Team;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

class WhatsNewLeagueClickListener implements View.OnClickListener {
	final WhatsNewExpandableAdapter adapter;
	private final WhatsNewHeaderHolder holder;
	private final League league;

	WhatsNewLeagueClickListener(WhatsNewExpandableAdapter adapter, WhatsNewHeaderHolder holder, League league) {
		this.adapter = adapter;
		this.holder = holder;
		this.league = league;
	}

	@Override
	public void onClick(View view) {
		// Read after the toggle, so this is the state the user just chose.
		if (holder.checkBox.isChecked()) {
			for (int i = 0; i < league.getTeams().size(); i++) {
				// For league id 7 with teams A and B, the favourites string gains
				// 7_A,7_B,7_allteams,.
				GlobalConfig.instance().favorString += league.getId() + "_" + league.getTeams().get(i).getName() + ",";
			}
			ZbskStatProxy.instance().onEvent(adapter.context, StatEnum.DRAWER_INNER_CLICK, "drawer_right_add_batch_attention");
			GlobalConfig.instance().favorString += league.getId() + "_allteams,";
			adapter.notifyDataSetChanged();
		} else {
			ZbskStatProxy.instance().onEvent(adapter.context, StatEnum.DRAWER_INNER_CLICK, "drawer_right_cancel_batch_attention");
			for (int j = 0; j < league.getTeams().size(); j++) {
				GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, league.getId() + "_" + league.getTeams().get(j).getName() + ",");
			}

			GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, league.getId() + "_allteams,");
		}
		adapter.notifyDataSetChanged();
	}
}
