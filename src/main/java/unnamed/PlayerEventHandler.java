/*
 * Turns media player events, carried as an int under the "event" key of the message data, into
 * player callbacks and log lines, then asks the player to refresh its state. The playing,
 * end-reached and error events each call their matching player method; paused and stopped are only
 * logged.
 */
package unnamed;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.lorvenex.playerActivity.ZBSKPlayer;

import org.videolan.vlc.WeakHandler;

public class PlayerEventHandler extends WeakHandler<ZBSKPlayer> {
    public PlayerEventHandler(ZBSKPlayer player) {
        super(player);
    }

    public void handleMessage(Message msg) {
        ZBSKPlayer player = getOwner();
        // Returning here when the owner is null also skips refreshState.
        if (player == null)
            return;
        switch (msg.getData().getInt("event")) {
            case 260:
                Log.i("VLC/ZBSKPlayer", "MediaPlayerPlaying");
                ZBSKPlayer.onPlaying(player);
                break;
            case 261:
                Log.i("VLC/ZBSKPlayer", "MediaPlayerPaused");
                break;
            case 262:
                Log.i("VLC/ZBSKPlayer", "MediaPlayerStopped");
                break;
            case 265:
                Log.i("VLC/ZBSKPlayer", "MediaPlayerEndReached");
                ZBSKPlayer.onEndReached(player);
                break;
            case 266:
                Log.i("VLC/ZBSKPlayer", "MediaPlayerEncounteredError");
                ZBSKPlayer.onEncounteredError(player);
                break;
            case 268:
                break;
            // Clears the static progress-pending flag, hides the overlay view and passes the whole
            // message on to handleEvent.
            case 274:
                ZBSKPlayer.setProgressPending(false);
                ZBSKPlayer.getOverlayView(player).setVisibility(View.GONE);
                ZBSKPlayer.handleEvent(player, msg);
                break;
            default:
                // Unknown codes are logged in hex, so an event of 300 shows as 0x12c.
                Log.e("VLC/ZBSKPlayer", String.format("Event not handled (0x%x)", msg.getData().getInt("event")));
                break;
        }
        ZBSKPlayer.refreshState(player);
    }
}
