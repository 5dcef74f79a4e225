/*
 * Mirror of the collapse listener: on expand it sets the group's entry in the adapter's
 * expandedStates to true and logs an open-click event.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

class DrawerRightExpandListener implements
		ExpandableListView.OnGroupExpandListener {
	final CategoryListAdapter adapter;

	DrawerRightExpandListener(CategoryListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onGroupExpand(int groupPosition) {
		adapter.expandedStates.set(
				groupPosition, true);

		ZbskStatProxy.instance().onEvent(adapter.context,
				StatEnum.DRAWER_INNER_CLICK,
				"drawer_right_item_click_open");
	}
}
