/*
 * Timer callback that runs on the Timer's own thread and hands a PlayerHideControlsTask to the
 * player's UI thread through runOnUiThread.
 */
package unnamed;

import com.lorvenex.playerActivity.ZBSKPlayer;

import java.util.TimerTask;

public class PlayerProgressTimerTask extends TimerTask {
    final ZBSKPlayer player;

    public PlayerProgressTimerTask(ZBSKPlayer player) {
        this.player = player;
    }

    public void run() {
        this.player.runOnUiThread(new PlayerHideControlsTask(this));
    }
}
