/*
 * Reacts to the league header checkbox in the second-level list by adding or removing every team
 * of that league, plus a league-wide marker, in the global favourites string. It also logs a stat
 * event and refreshes the adapter.
 */
package unnamed;

import android.view.View;

import com.lorvenex.GlobalConfig;
import com.lorvenex.MainActivity.SecondLevelAdapter;
import com.lorvenex.StringUtils;
import com.lorvenex.game.League;
import com.lorvenex.game.Team;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class LeagueBatchAttentionListener implements View.OnClickListener {
	final SecondLevelAdapter adapter;
	private final SecondLevelHeaderHolder holder;
	private final League league;

	public LeagueBatchAttentionListener(SecondLevelAdapter adapter, SecondLevelHeaderHolder holder, League league) {
		this.adapter = adapter;
		this.holder = holder;
		this.league = league;
	}

	@Override
	public void onClick(View view) {
		// The checkbox has already toggled when the click listener runs, so this is the new state.
		if (holder.attentionBox.isChecked()) {
			for (int i = 0; i < league.getTeams().size(); i++) {
				// For league id 7 with teams A and B, this loop and the line after it append
				// 7_A,7_B,7_allteams,.
				GlobalConfig.instance().favorString += league.getId() + "_" + league.getTeams().get(i).getName() + ",";
			}
			ZbskStatProxy.instance().onEvent(SecondLevelAdapter.getActivity(adapter), StatEnum.DRAWER_INNER_CLICK, "drawer_right_add_batch_attention");
			GlobalConfig.instance().favorString += league.getId() + "_allteams,";
			adapter.notifyDataSetChanged();
		} else {
			ZbskStatProxy.instance().onEvent(SecondLevelAdapter.getActivity(adapter), StatEnum.DRAWER_INNER_CLICK, "drawer_right_cancel_batch_attention");
			// Unchecking removes each team entry built the same way, then the league marker.
			for (int j = 0; j < league.getTeams().size(); j++) {
				GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, league.getId() + "_" + league.getTeams().get(j).getName() + ",");
			}

			GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, league.getId() + "_allteams,");
		}
		adapter.notifyDataSetChanged();
	}
}
