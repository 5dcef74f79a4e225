/*
 * Reacts to a team checkbox in the second-level list by adding or removing that team's entry in
 * the global favourites string. It also logs a stat event and refreshes the adapter.
 */
package unnamed;

import android.view.View;

import com.lorvenex.GlobalConfig;
import com.lorvenex.MainActivity.SecondLevelAdapter;
import com.lorvenex.StringUtils;
import com.lorvenex.game.Team;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class TeamAttentionListener implements View.OnClickListener {
	final SecondLevelAdapter adapter;
	private final SecondLevelChildHolder holder;
	private final Team team;

	public TeamAttentionListener(SecondLevelAdapter adapter, SecondLevelChildHolder holder, Team team) {
		this.adapter = adapter;
		this.holder = holder;
		this.team = team;
	}

	@Override
	public void onClick(View view) {
		if (holder.attentionBox.isChecked()) {
			ZbskStatProxy.instance().onEvent(SecondLevelAdapter.getActivity(adapter), StatEnum.DRAWER_INNER_CLICK, "drawer_right_add_attention");
			// Team X in league 3 appends 3_X,, and the trailing comma keeps it apart from a longer
			// name such as 3_XY,.
			GlobalConfig.instance().favorString += team.getLeague() + "_" + team.getName() + ",";
		} else {
			ZbskStatProxy.instance().onEvent(SecondLevelAdapter.getActivity(adapter), StatEnum.DRAWER_INNER_CLICK, "drawer_right_cancel_attention");
			// The entry is matched as plain text, and only as a whole entry.
			GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, team.getLeague() + "_" + team.getName() + ",");
			// Dropping one team also drops its league's allteams marker, so the league no longer
			// counts as fully followed.
			GlobalConfig.instance().favorString = StringUtils.removeEntry(GlobalConfig.instance().favorString, team.getLeague() + "_allteams,");
		}
		adapter.notifyDataSetChanged();
	}
}
