/*
 * Handles the player's back button by recording a PLAYER_INNER_CLICK statistics event labelled
 * player_back_btn and then finishing the player activity; the event is sent before finish.
 */
package unnamed;

import android.view.View;

import com.lorvenex.playerActivity.ZBSKPlayer;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class PlayerBackClickListener implements View.OnClickListener {
    final ZBSKPlayer player;

    public PlayerBackClickListener(ZBSKPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        ZbskStatProxy.instance().onEvent(this.player, StatEnum.PLAYER_INNER_CLICK, "player_back_btn");
        this.player.finish();
    }
}
