package unnamed;

import android.view.View;

import com.lorvenex.MainActivity;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

/**
 * Behaves the same as the right menu button listener. If the secondary menu is shown, toggle()
 * closes it; otherwise showSecondaryMenu() opens it. Each click is then logged as main_btn_right.
 */
public class SecondaryMenuButtonListener implements View.OnClickListener {
	final MainActivity activity;
	
	public SecondaryMenuButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.getSlidingMenu(activity).getSecondaryMenu().isShown()) {
			MainActivity.getSlidingMenu(activity).toggle();
		} else {
			MainActivity.getSlidingMenu(activity).showSecondaryMenu();
		}
		
		ZbskStatProxy.instance()
			.onEvent(activity, StatEnum.MAIN_PAGE_CLICK, "main_btn_right");	
	}

}
