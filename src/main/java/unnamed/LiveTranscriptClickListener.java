/*
 * Opens a live transcript page. Each click logs a play_livetranscript event under the
 * source-choice category, then starts LiveWebView with this listener's url in its extra.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lorvenex.FavorActivity;
import com.lorvenex.playerActivity.LiveWebView;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class LiveTranscriptClickListener implements View.OnClickListener {
	final FavorActivity activity;
	/**
	 * Fixed at construction, so a given instance always opens the same page.
	 */
	private final String url;
	
	public LiveTranscriptClickListener(FavorActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Log.i("FYZB", "## Open text play activity");
		ZbskStatProxy.instance().onEvent(activity,
				StatEnum.CHOOSE_SOURCE_INNER_CLICK,
				"play_livetranscript");
		Intent intent = new Intent(activity,
				LiveWebView.class);

		// The url is passed through FavorActivity.toHttpUrl before it goes into the "liveurl"
		// extra.
		intent.putExtra("liveurl",
				FavorActivity.toHttpUrl(activity, this.url));
		activity.startActivity(intent);
	}

}
