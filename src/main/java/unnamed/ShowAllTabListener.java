package unnamed;

import android.view.View;

import com.lorvenex.MainActivity;
import com.lorvenex.R;

/**
 * Leaves a single-league list for the full tab view. It hides the secondary list, shows the tab
 * host, restores the all-live title, selects tab index 2 and toggles the sliding menu.
 */
public class ShowAllTabListener implements View.OnClickListener {
	final MainActivity activity;
	
	public ShowAllTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.secondaryList.isShown()){
			activity.secondaryList.setVisibility(View.INVISIBLE);
		}
		activity.tabHost.setVisibility(View.VISIBLE);
		activity.allLiveTitle.setText(R.string.allLiveString);
		activity.tabHost.setCurrentTab(2);
		MainActivity.getSlidingMenu(activity).toggle();
	}

}
