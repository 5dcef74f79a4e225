/*
 * Pauses playback only when a media player exists, is playing and the keyguard is in restricted
 * input mode; the null check comes first, so the && chain never dereferences a missing player.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

import com.lorvenex.playerActivity.ZBSKPlayer;

public class PlayerKeyguardPauseTask implements Runnable {
    final ZBSKPlayer player;

    public PlayerKeyguardPauseTask(ZBSKPlayer player) {
        this.player = player;
    }

    public void run() {
        if ((ZBSKPlayer.getMediaPlayer(this.player) != null) && (ZBSKPlayer.getMediaPlayer(this.player).isPlaying()) && (((KeyguardManager) this.player.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()))
            ZBSKPlayer.getMediaPlayer(this.player).pause();
    }
}
