/*
 * When a group of the second-level list collapses, records it as closed in the adapter's per-group
 * expanded states and sends a stat event.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.MainActivity.SecondLevelAdapter;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class SecondLevelCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final SecondLevelAdapter adapter;

    public SecondLevelCollapseListener(SecondLevelAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onGroupCollapse(int groupPosition)
    {
        // The states are indexed by group position, so they must hold an entry for every group.
        SecondLevelAdapter.getExpandedStates(adapter).set(groupPosition, false);
        ZbskStatProxy.instance().onEvent(SecondLevelAdapter.getActivity(adapter), StatEnum.DRAWER_INNER_CLICK, "drawer_right_item_click_close");
    }
}
