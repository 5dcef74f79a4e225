/*
 * Reacts only to system UI visibility values that differ from the player's stored one. It
 * recomputes the surface size from the stored surface and video sizes and the sar numerator and
 * denominator, shows the controls when visibility becomes 0 unless the player is locked, and then
 * stores the new value.
 */
package unnamed;

import android.view.View;

import com.lorvenex.playerActivity.ZBSKPlayer;

public class PlayerSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final ZBSKPlayer player;

    public PlayerSystemUiListener(ZBSKPlayer player) {
        this.player = player;
    }

    public void onSystemUiVisibilityChange(int visibility) {
        if (visibility != ZBSKPlayer.getSystemUiVisibility(this.player)) {
            this.player.setSurfaceSize(ZBSKPlayer.getSurfaceWidth(this.player), ZBSKPlayer.getSurfaceHeight(this.player), ZBSKPlayer.getVideoWidth(this.player), ZBSKPlayer.getVideoHeight(this.player), ZBSKPlayer.getSarNumerator(this.player), ZBSKPlayer.getSarDenominator(this.player));
            if ((visibility == 0) && (!ZBSKPlayer.isLocked(this.player)))
                ZBSKPlayer.showControls(this.player);
            // Storing the value last means a repeated callback with the same visibility is skipped
            // by the check above.
            ZBSKPlayer.setSystemUiVisibility(this.player, visibility);
        }
    }
}
