/*
 * Drives a two-level expandable list. Each group row is a category name from
 * WhatsNew.getCategoryNames. Its only child row holds a SecondLvExpListView whose
 * WhatsNewExpandableAdapter shows the matching entry of GlobalConfig's leagueLists. Group
 * positions index both lists, so they must stay aligned the way initTeam leaves them. The expand
 * and collapse listeners receive this adapter, and expandedStates picks the arrow on each group
 * row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.lorvenex.GlobalConfig;
import com.lorvenex.R;
import com.lorvenex.SecondLvExpListView;
import com.lorvenex.WhatsNew;

import java.util.ArrayList;

/**
 * First level of the follow page: one group per valid category, whose single child is a nested
 * list of that category's leagues and teams.
 */
public class CategoryListAdapter extends BaseExpandableListAdapter {
	/**
	 * One flag per group, sized to names in the constructor and all false at first. getGroupView
	 * indexes it by position, so it must grow whenever names does.
	 */
	ArrayList<Boolean> expandedStates = new ArrayList<Boolean>();
	Context context;
	private ArrayList<String> names;

	public CategoryListAdapter(WhatsNew whatsNew, ExpandableListView listView, String categoriesJson) {
		this.context = whatsNew;
		// initTeam fills leagueLists and the names with the valid categories, in the same order.
		whatsNew.initTeam(categoriesJson);
		this.names = WhatsNew.getCategoryNames(whatsNew);
		for (int i = 0; i < names.size(); i++) {
			expandedStates.add(false);
		}
		listView.setOnGroupExpandListener(new DrawerRightExpandListener(this));
		listView.setOnGroupCollapseListener(new DrawerRightCollapseListener(this));
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored: the single child is the group's whole league list.
		return GlobalConfig.instance().leagueLists.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Always exactly one child, the nested list, however many leagues the category has.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return names.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return names.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they stay stable only while the category list is unchanged.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.whats_new_category_header, parent, false);
			holder = new ItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		holder.textView.setText(names.get(groupPosition));
		// As in the drawer's tree, the first category hides its divider.
		holder.dividerView.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
		// The arrow follows expandedStates, not the isExpanded argument.
		holder.imageView.setBackgroundResource(expandedStates.get(groupPosition) ? R.drawable.arrow_up : R.drawable.arrow_down);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		SecondLvExpListView leagueList;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.whats_new_category_item, null);
			leagueList = (SecondLvExpListView) convertView.findViewById(R.id.whats_new_cat_list);
			convertView.setTag(leagueList);
		} else {
			leagueList = (SecondLvExpListView) convertView.getTag();
		}
		leagueList.setGroupIndicator(null);
		leagueList.setDivider(null);
		// A fresh adapter is set on every bind, because a recycled child view may have shown
		// another category's leagues.
		leagueList.setAdapter(new WhatsNewExpandableAdapter(context, GlobalConfig.instance().leagueLists.get(groupPosition), leagueList));
		return convertView;
	}
}
