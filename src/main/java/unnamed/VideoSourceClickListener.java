/*
 * Starts playback for the source the tapped view stands for, choosing the route by the PlayAddr
 * type. "fengyun" goes to ZBSKPlayer.startWithCid with the raw url and a fifo path under the app's
 * files directory. "page" opens WebPagerPlayer with the converted url in "playurl". "m3u8" goes to
 * ZBSKPlayer.start with the converted url. Each known type logs its own event, and any other type
 * only shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvenex.FavorActivity;
import com.lorvenex.game.PlayAddr;
import com.lorvenex.playerActivity.WebPagerPlayer;
import com.lorvenex.playerActivity.ZBSKPlayer;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class VideoSourceClickListener implements View.OnClickListener {
	final FavorActivity activity;

	public VideoSourceClickListener(FavorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.i("FYZB", "## Open video play activity");
		// The view's tag must be a PlayAddr set beforehand; any other object fails this cast.
		PlayAddr addr = (PlayAddr) v.getTag();
		String type = addr.getType();
		if (type.equals("fengyun")) {
			ZBSKPlayer.startWithCid(
					activity,
					addr.getUrl(),
					FavorActivity.buildStatKey(activity,
							addr.getName()),
					activity.getFilesDir().toString()
							+ "/fifo", type,
					activity.playAddrList);
			ZbskStatProxy.instance().onEvent(activity,
					StatEnum.CHOOSE_SOURCE_INNER_CLICK,
					"play_video_fengyun");
		} else if (type.equals("page")) {
			ZbskStatProxy.instance().onEvent(activity,
					StatEnum.CHOOSE_SOURCE_INNER_CLICK,
					"play_video_webpage");
			Intent intent = new Intent(activity,
					WebPagerPlayer.class);

			intent.putExtra("playurl",
					FavorActivity.toHttpUrl(activity, addr.getUrl()));

			activity.startActivity(intent);
		} else if (type.equals("m3u8")) {

			ZbskStatProxy.instance().onEvent(activity,
					StatEnum.CHOOSE_SOURCE_INNER_CLICK, "play_video_m3u8");
			ZBSKPlayer.start(
					activity,
					FavorActivity.toHttpUrl(activity, addr.getUrl()),
					FavorActivity.buildStatKey(activity,
							addr.getName()), type, activity.playAddrList);

		} else {
			Toast.makeText(activity,
					"暂不支持这种播放模式", Toast.LENGTH_LONG)
					.show();
		}
	}
}
