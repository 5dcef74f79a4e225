/*
 * Feeds an ExpandableListView with leagues as groups and their teams as children, each row
 * carrying a checkbox that reflects the global favourites string. The constructor registers the
 * two recorder listeners on the list view. They write open or closed into expandedStates, which
 * getGroupView reads to pick the header icon and title colour. Checkbox clicks go to per-row
 * listeners that edit the favourites string and call notifyDataSetChanged, which rebinds every
 * visible row from that string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.lorvenex.GlobalConfig;
import com.lorvenex.R;
import com.lorvenex.WhatsNewChildHolder;
import com.lorvenex.WhatsNewHeaderHolder;
import com.lorvenex.game.League;
import com.lorvenex.game.Team;

import java.util.ArrayList;
import java.util.List;

class WhatsNewExpandableAdapter extends BaseExpandableListAdapter {

	private ExpandableListView listView;
	private List<League> leagues;
	/**
	 * Sized once to the league count in the constructor, with every group starting closed. Every
	 * index the recorders write must fall inside it.
	 */
	ArrayList<Boolean> expandedStates;
	Context context;
	private ExpandableListView.OnGroupExpandListener expandListener;
	private ExpandableListView.OnGroupCollapseListener collapseListener;

	public WhatsNewExpandableAdapter(Context context, List<League> leagues, ExpandableListView listView) {
		expandedStates = new ArrayList<Boolean>();
		expandListener = new WhatsNewExpandRecorder(this);
		collapseListener = new WhatsNewCollapseRecorder(this);
		this.leagues = leagues;
		this.listView = listView;
		this.context = context;
		for (int i = 0; i < leagues.size(); i++) {
			expandedStates.add(false);
		}

		// The list view keeps one listener of each kind, so these replace any it had before.
		this.listView.setOnGroupExpandListener(expandListener);
		this.listView.setOnGroupCollapseListener(collapseListener);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return leagues.get(groupPosition).getTeams().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		WhatsNewChildHolder holder;
		// Rows are recycled: a fresh row gets its holder stored as the tag, and a reused row
		// returns the holder it got before.
		if (convertView == null) {
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.whats_new_category_list_item, null);
			holder = new WhatsNewChildHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WhatsNewChildHolder) convertView.getTag();
		}
		Team team = (Team) getChild(groupPosition, childPosition);
		holder.titleView.setText(team.getName());
		// A team counts as followed when league_name, with the trailing comma, occurs anywhere in
		// the favourites string.
		if (GlobalConfig.instance().favorString.indexOf(team.getLeague() + "_" + team.getName() + ",") >= 0) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// A new listener is attached on each bind because a recycled row may now show a different
		// team.
		holder.checkBox.setOnClickListener(new WhatsNewTeamClickListener(this, holder, team));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return leagues.get(groupPosition).getTeams().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return leagues.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return leagues.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		WhatsNewHeaderHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.whats_new_category_list_header, parent, false);
			holder = new WhatsNewHeaderHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WhatsNewHeaderHolder) convertView.getTag();
		}
		League league = (League) getGroup(groupPosition);
		holder.titleView.setText(league.getName());
		// Names are cut to five characters, so a name of 14 characters keeps only the first 5.
		if (league.getName().length() > 5) {
			holder.titleView.setText(league.getName().substring(0, 5));
		}
		// Uses the recorded state rather than the isExpanded argument.
		if (expandedStates.get(groupPosition)) {
			holder.iconView.setBackgroundResource(R.drawable.categoty_header_select);
			holder.titleView.setTextColor(Color.rgb(28, 198, 154));
		} else {
			holder.iconView.setBackgroundResource(R.drawable.categoty_header_unselect);
			holder.titleView.setTextColor(Color.rgb(255, 255, 255));
		}
		// The league checkbox follows only the id_allteams, marker, not whether each team is
		// followed.
		if (GlobalConfig.instance().favorString.indexOf(league.getId() + "_allteams,") >= 0) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		holder.checkBox.setOnClickListener(new WhatsNewLeagueClickListener(this, holder, league));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
