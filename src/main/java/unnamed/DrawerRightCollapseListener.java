/*
 * When a group in the right drawer's expandable list collapses, marks that group false in the
 * adapter's expandedStates and logs a close-click event with the adapter's context.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

class DrawerRightCollapseListener implements
		ExpandableListView.OnGroupCollapseListener {
	final CategoryListAdapter adapter;

	DrawerRightCollapseListener(CategoryListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onGroupCollapse(int groupPosition) {
		adapter.expandedStates.set(
				groupPosition, false);
		ZbskStatProxy.instance().onEvent(adapter.context,
				StatEnum.DRAWER_INNER_CLICK,
				"drawer_right_item_click_close");
	}
}
