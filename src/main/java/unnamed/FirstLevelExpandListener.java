/*
 * When a group expands, sets its entry to true in the expanded-state list from
 * MainActivity.FirstLevelAdapter.getExpandedStates. It then logs an open-click event with the
 * adapter's activity, matching the first-level collapse listener.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.MainActivity;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class FirstLevelExpandListener implements ExpandableListView.OnGroupExpandListener {
	final MainActivity.FirstLevelAdapter adapter;
	
	public FirstLevelExpandListener(MainActivity.FirstLevelAdapter adapter) {
		this.adapter = adapter;
	}

	public void onGroupExpand(int groupPosition) {
		MainActivity.FirstLevelAdapter.getExpandedStates(adapter).set(
				groupPosition, true);

		ZbskStatProxy.instance().onEvent(MainActivity.FirstLevelAdapter.getActivity(adapter),
				StatEnum.DRAWER_INNER_CLICK,
				"drawer_right_item_click_open");
	}
}
