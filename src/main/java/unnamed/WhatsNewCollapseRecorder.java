package unnamed;

import android.widget.ExpandableListView;

import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

/**
 * Marks a league as closed and logs it; the header reads the flag on its next draw.
 */
class WhatsNewCollapseRecorder implements ExpandableListView.OnGroupCollapseListener {
	final WhatsNewExpandableAdapter adapter;

	WhatsNewCollapseRecorder(WhatsNewExpandableAdapter whatsnewexpandableadapter) {
		adapter = whatsnewexpandableadapter;
	}

	public void onGroupCollapse(int i) {
		adapter.expandedStates.set(i, Boolean.valueOf(false));
		ZbskStatProxy.instance().onEvent(adapter.context, StatEnum.DRAWER_INNER_CLICK, "drawer_right_item_click_close");
	}
}
