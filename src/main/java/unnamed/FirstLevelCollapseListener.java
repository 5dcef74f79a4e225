/*
 * When a group collapses, sets its entry to false in the expanded-state list reached through
 * MainActivity.FirstLevelAdapter.getExpandedStates. It then logs a close-click event with that
 * adapter's activity, the same event label the right-drawer collapse listener uses.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.MainActivity;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class FirstLevelCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final MainActivity.FirstLevelAdapter adapter;
	
	public FirstLevelCollapseListener(MainActivity.FirstLevelAdapter adapter) {
		this.adapter = adapter;
	}

	public void onGroupCollapse(int groupPosition) {
		MainActivity.FirstLevelAdapter.getExpandedStates(adapter).set(
				groupPosition, false);
		ZbskStatProxy.instance().onEvent(MainActivity.FirstLevelAdapter.getActivity(adapter),
				StatEnum.DRAWER_INNER_CLICK,
				"drawer_right_item_click_close");
	}

}
