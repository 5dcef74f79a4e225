/*
 * Fetches the category and game JSON in the background and stores each on the main activity. Back
 * on the UI thread, it saves every non-empty result to shared preferences. It also feeds the games
 * to StickyListAdapter, refreshes the tab counts and reloads the league list. onPreExecute shows
 * the loading view only when no games JSON is held yet; updateUi always hides it.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.lorvenex.Constants;
import com.lorvenex.HttpUtils;
import com.lorvenex.MainActivity;
import com.lorvenex.SharedPreferenceUtil;
import com.lorvenex.StickyListAdapter;
import com.lorvenex.StringUtils;

public class LoadDataTask extends AsyncTask<Void, Void, Integer> {

	final MainActivity activity;
	/**
	 * Total attempts per request, not extra retries. Trace: retry becomes 1 after the first call,
	 * the loop repeats if needed, and after the second call retry is 2, which stops it, so there
	 * are at most two calls.
	 */
	private final int maxRetries = 2;
	
	public LoadDataTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		if (MainActivity.getGamesJson(activity) == null || 
				MainActivity.getGamesJson(activity).equals("")) {
			MainActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		int retry = 0;
		// Repeats only while the stored categories JSON is null. An empty-string reply is not
		// null, so it ends the loop.
		do {
			MainActivity.setCategoriesJson(activity, HttpUtils
					.getRequest(Constants.CATEGOTY_URL, null));
			retry++;
		} while (MainActivity.getCategoriesJson(activity) == null && retry < maxRetries);
		
		retry = 0;
		do {
			String ret = HttpUtils
					.getRequest(Constants.GAME_URL, null);
			// An empty reply is not stored, so a games JSON held from earlier survives a failed
			// fetch. That earlier value also satisfies the loop condition, which stops the loop
			// after one attempt.
			if (StringUtils.isNotEmpty(ret)) {
				MainActivity.setGamesJson(activity, ret);
			}
			retry++;
		} while (MainActivity.getGamesJson(activity) == null && retry < maxRetries);
		// Always 0; updateUi works from the stored JSON, not from this value.
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		updateUi(result);
		
	};
	
	protected void updateUi(Integer result) {
		MainActivity.getLoadingView(activity).setVisibility(View.GONE);
		
		// Only non-empty data is persisted, so a failed fetch never overwrites a saved copy with
		// an empty one.
		if (MainActivity.getCategoriesJson(activity) != null && 
				!MainActivity.getCategoriesJson(activity).equals("")) {
			SharedPreferenceUtil.saveString(
					activity.getApplicationContext(),
					"zbsh_category_all", "category_data",
					MainActivity.getCategoriesJson(activity));
		}
		if (MainActivity.getGamesJson(activity) != null && 
				!MainActivity.getGamesJson(activity).equals("")) {
			SharedPreferenceUtil.saveString(
					activity.getApplicationContext(),
					"zbsk_game_all", "game_game_data",
					MainActivity.getGamesJson(activity));
		}
		
		// Runs whenever games data is held, including data kept from an earlier load when this
		// fetch failed.
		if (MainActivity.getGamesJson(activity) != null && 
				!MainActivity.getGamesJson(activity).equals("")) {
			StickyListAdapter.updateGameData(MainActivity.getGamesJson(activity));

			if ((activity.favorAdapter != null) && (activity.allAdapter != null)
					&& (activity.hotAdapter != null)) {
				TabWidget widget = activity.tabHost.getTabWidget();
				TextView favTitle = (TextView) widget.getChildAt(0)
						.findViewById(android.R.id.title);
				favTitle.setText("关注" + "(" + activity.favorAdapter.getCount() + ")");
				TextView hoTitle = (TextView) widget.getChildAt(1)
						.findViewById(android.R.id.title);
				hoTitle.setText("热点" + "(" + activity.hotAdapter.getCount() + ")");

				TextView allTitle = (TextView) widget.getChildAt(2)
						.findViewById(android.R.id.title);
				allTitle.setText("大全" + "(" + activity.allAdapter.getCount() + ")");
				activity.allLiveMenuText.setText("全部直播" + "("
						+ activity.allAdapter.getCount() + ")");
			}
			MainActivity.reloadLeagueList(activity);
		}
	};
}
