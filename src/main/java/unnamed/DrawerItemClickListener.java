/*
 * Handles taps in the left drawer's league list. Each tap is logged first. The position then maps
 * either to the show-all/collapse toggle row, which flips the static LeagueAdapter.isShowAll and
 * rebuilds the list through initLeague, or to a league in LeagueAdapter.league_list. Choosing a
 * league with a nonzero count does four things: it points pendingAdapter at that league id, shows
 * the league name as the title, swaps the tab host for the secondary list bound to pendingAdapter,
 * and toggles the sliding menu.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvenex.GlobalConfig;
import com.lorvenex.LeagueAdapter;
import com.lorvenex.MainActivity;
import com.lorvenex.game.myLeague;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	public DrawerItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		myLeague league;
		ZbskStatProxy.instance().onEvent(activity, StatEnum.DRAWER_INNER_CLICK,
				"drawer_left_item_click");
		// The list shows a toggle row: at position 6 (or last, in a shorter list) when collapsed,
		// at leagueCount when expanded.
		if (!LeagueAdapter.isShowAll) {
			if (position == Math.min(6, LeagueAdapter.league_list.size())) {
				LeagueAdapter.isShowAll = true;
				activity.leagueAdapter.initLeague(true);
			} else if (position > 6) {
				// Rows after the toggle row are shifted by one, so position - 1 indexes
				// league_list. For example, when collapsed, position 8 maps to league 7.
				league = LeagueAdapter.league_list.get(position - 1);
				// A league with count 0 is ignored. The early return also skips hiding rightImage
				// at the end, and the drawer stays open.
				if (league.count == 0) {
					return;
				}
				activity.pendingAdapter.init(GlobalConfig.instance()
						.getApplicationContext(), league.getId());
				activity.pendingAdapter.changeFilter(league.getId());
				activity.allLiveTitle.setText(league.getName());
				if (activity.tabHost.isShown()) {
					activity.tabHost.setVisibility(View.INVISIBLE);
				}
				activity.secondaryList.setVisibility(View.VISIBLE);
				activity.secondaryList.setAdapter(activity.pendingAdapter);
				// Toggled only after the list is swapped, so the closing drawer reveals the
				// league's list.
				MainActivity.getSlidingMenu(activity).toggle();
			} else {
				// Rows above the toggle row map one-to-one onto league_list.
				league = LeagueAdapter.league_list.get(position);
				if (league.count == 0) {
					return;
				}
				activity.pendingAdapter.init(GlobalConfig.instance()
						.getApplicationContext(), league.getId());
				activity.pendingAdapter.changeFilter(league.getId());
				activity.allLiveTitle.setText(league.getName());

				if (activity.tabHost.isShown()) {
					activity.tabHost.setVisibility(View.INVISIBLE);
				}
				activity.secondaryList.setVisibility(View.VISIBLE);
				activity.secondaryList.setAdapter(activity.pendingAdapter);
				MainActivity.getSlidingMenu(activity).toggle();
			}
		} else {
			// When expanded, the toggle row sits just after the leagueCount entries, so tapping it
			// collapses the list again.
			if (position == activity.leagueAdapter.leagueCount) {
				LeagueAdapter.isShowAll = false;
				activity.leagueAdapter.initLeague(false);
			} else if (position > activity.leagueAdapter.leagueCount) {
				// Past the toggle row, positions are again one ahead of their league_list index.
				league = LeagueAdapter.league_list.get(position - 1);
				if (league.count == 0) {
					return;
				}
				activity.pendingAdapter.init(GlobalConfig.instance()
						.getApplicationContext(), league.getId());
				activity.pendingAdapter.changeFilter(league.getId());
				activity.allLiveTitle.setText(league.getName());
				if (activity.tabHost.isShown()) {
					activity.tabHost.setVisibility(View.INVISIBLE);
				}
				activity.secondaryList.setVisibility(View.VISIBLE);
				activity.secondaryList.setAdapter(activity.pendingAdapter);
				MainActivity.getSlidingMenu(activity).toggle();
			} else {

				league = LeagueAdapter.league_list.get(position);

				if (league.count == 0) {
					return;
				}
				activity.pendingAdapter.init(GlobalConfig.instance()
						.getApplicationContext(), league.getId());
				activity.pendingAdapter.changeFilter(league.getId());
				activity.allLiveTitle.setText(league.getName());
				if (activity.tabHost.isShown()) {
					activity.tabHost.setVisibility(View.INVISIBLE);
				}
				activity.secondaryList.setVisibility(View.VISIBLE);
				activity.secondaryList.setAdapter(activity.pendingAdapter);
				MainActivity.getSlidingMenu(activity).toggle();
			}
		}
		// Reached on every path except the zero-count returns, including taps on the toggle row.
		activity.rightImage.setVisibility(View.GONE);
	}
}
