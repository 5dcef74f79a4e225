/*
 * Runs on the UI thread for PlayerProgressTimerTask. Only when the static progress-pending flag is
 * set does it clear the flag and send what == 1 to the control handler, the code
 * PlayerControlHandler maps to hiding the controls.
 */
package unnamed;

import android.os.Message;

import com.lorvenex.playerActivity.ZBSKPlayer;

class PlayerHideControlsTask implements Runnable {
    final PlayerProgressTimerTask task;

    PlayerHideControlsTask(PlayerProgressTimerTask task) {
        this.task = task;
    }

    public void run() {
        if (ZBSKPlayer.isProgressPending()) {
            ZBSKPlayer.setProgressPending(false);
            Message message = ZBSKPlayer.getControlHandler(this.task.player).obtainMessage();
            message.what = 1;
            ZBSKPlayer.getControlHandler(this.task.player).sendMessage(message);
        }
    }
}
