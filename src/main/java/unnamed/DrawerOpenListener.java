package unnamed;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenedListener;
import com.lorvenex.MainActivity;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

/**
 * On drawer open, records which side opened in the open-drawer marker and starts a timing
 * event for it.
 */
public class DrawerOpenListener implements OnOpenedListener {
	final MainActivity activity;
	
	public DrawerOpenListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpened() {
		// If the primary menu is visible the left drawer opened; otherwise the right one is
		// assumed.
		if (MainActivity.getSlidingMenu(activity).getMenu().isShown()) {
			MainActivity.setOpenDrawer(activity, "left_menu_shown");
			ZbskStatProxy.instance().onEventStart(activity,
					StatEnum.STANDING_DRAWER, "standing_drawer_letf");
		} else {
			MainActivity.setOpenDrawer(activity, "right_menu_shown");
			ZbskStatProxy.instance().onEventStart(activity,
					StatEnum.STANDING_DRAWER, "standing_drawer_right");
		}
	}

}
