/*
 * Marks a collapsed group as closed in the WhatsNew adapter's expanded states, which its header
 * view reads for icon and colour, and sends a stat event.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

class WhatsNewCollapseRecorder implements ExpandableListView.OnGroupCollapseListener {
	final WhatsNewExpandableAdapter adapter;

	WhatsNewCollapseRecorder(WhatsNewExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	public void onGroupCollapse(int groupPosition) {
		adapter.expandedStates.set(groupPosition, false);
		ZbskStatProxy.instance().onEvent(adapter.context, StatEnum.DRAWER_INNER_CLICK, "drawer_right_item_click_close");
	}
}
