package unnamed;

import android.view.View;

import com.lorvenex.MainActivity;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

/**
 * On click, logs a fyzb_click event under the drawer inner-click category, then asks the main
 * activity to open its download page.
 */
public class FyzbButtonListener implements View.OnClickListener {
	final MainActivity activity;
	
	public FyzbButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ZbskStatProxy.instance().onEvent(activity,
				StatEnum.DRAWER_INNER_CLICK, "fyzb_click");
		activity.openDownloadPage();
	}

}
