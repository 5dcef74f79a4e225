package unnamed;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener;
import com.lorvenex.MainActivity;
import com.lorvenex.StringUtils;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

/**
 * On drawer close, refreshes the favourites tab and ends the timing started by DrawerOpenListener.
 */
public class DrawerCloseListener implements OnCloseListener {
	final MainActivity activity;
	
	public DrawerCloseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClose() {
		activity.refreshFavorTab();
		// The open-drawer marker says which drawer was open; "left_menu_shown"
		// means the left one, anything else is treated as the right.
		if (!StringUtils.notEquals(MainActivity.getOpenDrawer(activity),
				"left_menu_shown")) {
			ZbskStatProxy.instance().onEventEnd(activity,
					StatEnum.STANDING_DRAWER, "standing_drawer_letf");
		} else {
			ZbskStatProxy.instance().onEventEnd(activity,
					StatEnum.STANDING_DRAWER, "standing_drawer_right");
		}
	}
	
}
