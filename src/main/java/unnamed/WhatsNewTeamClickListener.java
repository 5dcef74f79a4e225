/*
 * Handles a team checkbox in the WhatsNew list by adding or removing that team's league_name entry
 * in the global favourites string. It also logs a stat event and refreshes the adapter so the row
 * rebinds.
 */
package unnamed;

import android.view.View;

import com.lorvenex.GlobalConfig;
import com.lorvenex.WhatsNewChildHolder;
import com.lorvenex.StringUtils;
import com.lorvenex.game.Team;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

class WhatsNewTeamClickListener implements View.OnClickListener {
	final WhatsNewExpandableAdapter adapter;
	private final WhatsNewChildHolder holder;
	private final Team team;

	WhatsNewTeamClickListener(WhatsNewExpandableAdapter adapter, WhatsNewChildHolder holder, Team team) {
		this.adapter = adapter;
		this.holder = holder;
		this.team = team;
	}

	@Override
	public void onClick(View view) {
		if (holder.checkBox.isChecked()) {
			ZbskStatProxy.instance().onEvent(adapter.context, StatEnum.DRAWER_INNER_CLICK, "drawer_right_add_attention");
			// Checking a team never sets the league marker, even when it completes the league.
			GlobalConfig.instance().favorString += team.getLeague() + "_" + team.getName() + ",";
		} else {
			ZbskStatProxy.instance().onEvent(adapter.context, StatEnum.DRAWER_INNER_CLICK, "drawer_right_cancel_attention");
			// The token is matched as plain text, and only as a whole entry.
			GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, team.getLeague() + "_" + team.getName() + ",");
			// Also clears the league marker, so the header checkbox shows unchecked after the
			// refresh.
			GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, team.getLeague() + "_allteams,");
		}
		adapter.notifyDataSetChanged();
	}
}
