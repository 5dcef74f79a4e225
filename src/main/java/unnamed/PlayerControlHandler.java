package unnamed;

import android.os.Message;

import com.lorvenex.playerActivity.ZBSKPlayer;

import org.videolan.vlc.WeakHandler;

/**
 * Dispatches control messages by what; it does nothing if the player is gone.
 */
public class PlayerControlHandler extends WeakHandler<ZBSKPlayer> {
    public PlayerControlHandler(ZBSKPlayer paramZBSKPlayer) {
        super(paramZBSKPlayer);
    }

    public void handleMessage(Message paramMessage) {
        ZBSKPlayer localZBSKPlayer = (ZBSKPlayer) getOwner();
        if (localZBSKPlayer == null)
            return;
        switch (paramMessage.what) {
            case 1:
                ZBSKPlayer.setControlsVisible(localZBSKPlayer, false);
                break;
            // The delay lands on the next whole second: at time 2300 it waits 700 ms. The loop
            // stops once playback stops.
            case 2: {
                int i = ZBSKPlayer.getCurrentTime(localZBSKPlayer);
                // Reschedule on the next full second while playback is running
                if (ZBSKPlayer.isPlaying(localZBSKPlayer))
                    sendMessageDelayed(obtainMessage(2), 1000 - i % 1000);
                break;
            }
            case 3:
                ZBSKPlayer.updateLayout(localZBSKPlayer);
                break;
            case 4:
                ZBSKPlayer.hideControls(localZBSKPlayer);
                break;
            default:
                break;
        }
    }
}
