/*
 * Runnable whose only work is calling ZBSKPlayer.refreshPlayback for the player it was built with.
 */
package unnamed;

import com.lorvenex.playerActivity.ZBSKPlayer;

public class PlayerRefreshTask implements Runnable {
    final ZBSKPlayer player;

    public PlayerRefreshTask(ZBSKPlayer player) {
        this.player = player;
    }

    public void run() {
        ZBSKPlayer.refreshPlayback(this.player);
    }
}
