/*
 * When a group of the second-level list expands, marks it as open in the adapter's per-group
 * expanded states and sends a stat event.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.MainActivity.SecondLevelAdapter;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class SecondLevelExpandListener implements ExpandableListView.OnGroupExpandListener {
    final SecondLevelAdapter adapter;

    public SecondLevelExpandListener(SecondLevelAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onGroupExpand(int groupPosition)
    {
        // Mirrors the collapse listener, and both must write the same per-position states.
        SecondLevelAdapter.getExpandedStates(adapter).set(groupPosition, true);
        ZbskStatProxy.instance().onEvent(SecondLevelAdapter.getActivity(adapter), StatEnum.DRAWER_INNER_CLICK, "drawer_right_item_click_open");
    }
}
