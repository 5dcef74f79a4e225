package unnamed;

import android.view.View;

import com.lorvenex.MainActivity;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

/**
 * Toggles the left menu: closes it when shown, otherwise slides it open, then logs the click.
 */
public class LeftMenuButtonListener implements View.OnClickListener {
	final MainActivity activity;
	
	public LeftMenuButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.getSlidingMenu(activity).getMenu().isShown()) {
			// Closes the open menu, which tells the close listener.
			MainActivity.getSlidingMenu(activity).toggle();
		} else {
			MainActivity.getSlidingMenu(activity).showMenu();
		}
		
		ZbskStatProxy.instance()
			.onEvent(activity, StatEnum.MAIN_PAGE_CLICK, "main_btn_left");	
	}
}
