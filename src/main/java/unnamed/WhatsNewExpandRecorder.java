/*
 * Marks an expanded group as open in the WhatsNew adapter's expanded states, so the next header
 * bind shows the selected icon and colour, and sends a stat event.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

class WhatsNewExpandRecorder implements ExpandableListView.OnGroupExpandListener {
	final WhatsNewExpandableAdapter adapter;

	WhatsNewExpandRecorder(WhatsNewExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	public void onGroupExpand(int groupPosition) {
		adapter.expandedStates.set(groupPosition, true);
		ZbskStatProxy.instance().onEvent(adapter.context, StatEnum.DRAWER_INNER_CLICK, "drawer_right_item_click_open");
	}
}
