/*
 * Finishes the player activity when a dialog button is pressed; which button was pressed is not
 * checked, so any button wired to this listener exits.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorvenex.playerActivity.ZBSKPlayer;

public class PlayerExitDialogListener implements DialogInterface.OnClickListener {
    final ZBSKPlayer player;

    public PlayerExitDialogListener(ZBSKPlayer player) {
        this.player = player;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.player.finish();
    }
}
