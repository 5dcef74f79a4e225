package unnamed;

import android.view.View;
import android.widget.TabHost;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lorvenex.MainActivity;
import com.lorvenex.StringUtils;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

/**
 * Tracks time spent on each of the three main tabs and adjusts the screen for the one now shown.
 * The activity's current tab id ("tab1", "tab2" or "tab3") is shared state. On a change, the
 * timing for the old id is ended, the timing for tabId is started, a click is logged and the
 * stored id is updated. Then the stored id, not tabId, decides the layout. The first tab shows
 * rightImage, lets the sliding menu open on both sides, and shows the empty view when favorAdapter
 * has no items. The other two hide rightImage, allow only the left menu, and hide the empty view.
 */
public class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainActivity activity;
	
	public MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		// An empty current tab id means the first change since start; it is treated as entering
		// the hot tab, ignoring tabId, and ends no earlier timing.
		if (MainActivity.getCurrentTabId(activity).equals("")) {
			ZbskStatProxy.instance().onEventStart(activity,
					StatEnum.STANDING_MAIN_PAGE_TAB, "standing_tab_hot");
			ZbskStatProxy.instance().onEvent(activity,
					StatEnum.MAIN_PAGE_CLICK, "tab_hot_click");
			// Stored as tab2 whatever tabId named, so the next change ends the hot timing.
			MainActivity.setCurrentTabId(activity, "tab2");
		} else {
			if (!StringUtils.notEquals(MainActivity.getCurrentTabId(activity),
					"tab1")) {
				ZbskStatProxy.instance().onEventEnd(activity,
						StatEnum.STANDING_MAIN_PAGE_TAB, "standing_tab_attention");
			} else if (!StringUtils.notEquals(MainActivity.getCurrentTabId(activity),
					"tab2")) {
				ZbskStatProxy.instance().onEventEnd(activity,
						StatEnum.STANDING_MAIN_PAGE_TAB, "standing_tab_hot");
			} else if (!StringUtils.notEquals(MainActivity.getCurrentTabId(activity),
					"tab3")) {
				ZbskStatProxy.instance().onEventEnd(activity,
						StatEnum.STANDING_MAIN_PAGE_TAB, "standing_tab_all");
			}

			// A tabId other than the three known ids starts no timing and leaves the stored id as
			// it was.
			if (!StringUtils.notEquals("tab1", tabId)) {
				ZbskStatProxy.instance().onEventStart(activity,
						StatEnum.STANDING_MAIN_PAGE_TAB, "standing_tab_attention");
				ZbskStatProxy.instance().onEvent(activity,
						StatEnum.MAIN_PAGE_CLICK, "tab_attention_click");
				MainActivity.setCurrentTabId(activity, "tab1");
			} else if (!StringUtils.notEquals("tab2", tabId)) {
				ZbskStatProxy.instance().onEventStart(activity,
						StatEnum.STANDING_MAIN_PAGE_TAB, "standing_tab_hot");
				ZbskStatProxy.instance().onEvent(activity,
						StatEnum.MAIN_PAGE_CLICK, "tab_hot_click");
				MainActivity.setCurrentTabId(activity, "tab2");
			} else if (!StringUtils.notEquals("tab3", tabId)) {
				ZbskStatProxy.instance().onEventStart(activity,
						StatEnum.STANDING_MAIN_PAGE_TAB, "standing_tab_all");
				ZbskStatProxy.instance().onEvent(activity,
						StatEnum.MAIN_PAGE_CLICK, "tab_all_click");
				MainActivity.setCurrentTabId(activity, "tab3");
			}
		}
		
		// Reads the stored id, so on the first change this always takes the tab2 branch.
		if (!StringUtils.notEquals(MainActivity.getCurrentTabId(activity), "tab1")) {
			// 关注
			activity.rightImage.setVisibility(View.VISIBLE);
			MainActivity.getSlidingMenu(activity).setMode(SlidingMenu.LEFT_RIGHT);
			// With no favourites the empty view is shown; otherwise it is hidden.
			if (activity.favorAdapter.getCount() == 0) {
				MainActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			} else {
				MainActivity.getEmptyView(activity).setVisibility(View.GONE);
			}
			
		} else if (!StringUtils.notEquals(MainActivity.getCurrentTabId(activity), "tab2")) {
			//热门
			activity.rightImage.setVisibility(View.GONE);
			MainActivity.getSlidingMenu(activity).setMode(SlidingMenu.LEFT);
			if (MainActivity.getEmptyView(activity).getVisibility() == View.VISIBLE) {
				MainActivity.getEmptyView(activity).setVisibility(View.GONE);
			}
		} else if (!StringUtils.notEquals(MainActivity.getCurrentTabId(activity), "tab3")) {
			// 大全
			activity.rightImage.setVisibility(View.GONE);
			MainActivity.getSlidingMenu(activity).setMode(SlidingMenu.LEFT);
			if (MainActivity.getEmptyView(activity).getVisibility() == View.VISIBLE) {
				MainActivity.getEmptyView(activity).setVisibility(View.GONE);
			}
		}
		
	}
	
	
}
