/*
 * Handles the player's control messages through a WeakHandler and does nothing once its owner is
 * gone: what 1 hides the controls, 2 reschedules itself, 3 updates the layout and 4 calls
 * hideControls; other codes are ignored.
 */
package unnamed;

import android.os.Message;

import com.lorvenex.playerActivity.ZBSKPlayer;

import org.videolan.vlc.WeakHandler;

public class PlayerControlHandler extends WeakHandler<ZBSKPlayer> {
    public PlayerControlHandler(ZBSKPlayer player) {
        super(player);
    }

    public void handleMessage(Message msg) {
        ZBSKPlayer player = getOwner();
        if (player == null)
            return;
        switch (msg.what) {
            case 1:
                ZBSKPlayer.setControlsVisible(player, false);
                break;
            case 2: {
                // Example: at time 3400 the delay is 1000 - 400 = 600 ms, so the next message
                // lands at 4000.
                int time = ZBSKPlayer.getCurrentTime(player);
                // Reschedule on the next full second while playback is running
                if (ZBSKPlayer.isPlaying(player))
                    sendMessageDelayed(obtainMessage(2), 1000 - time % 1000);
                break;
            }
            case 3:
                ZBSKPlayer.updateLayout(player);
                break;
            case 4:
                ZBSKPlayer.hideControls(player);
                break;
            default:
                break;
        }
    }
}
