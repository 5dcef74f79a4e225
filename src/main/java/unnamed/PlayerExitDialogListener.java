package unnamed;

import android.content.DialogInterface;

import com.lorvenex.playerActivity.ZBSKPlayer;

/**
 * Any button of the dialog closes the player.
 */
public class PlayerExitDialogListener implements DialogInterface.OnClickListener {
    final ZBSKPlayer player;

    public PlayerExitDialogListener(ZBSKPlayer paramZBSKPlayer) {
        this.player = paramZBSKPlayer;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.player.finish();
    }
}
