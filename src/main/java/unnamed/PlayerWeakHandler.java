/*
 * WeakHandler bound to the player that returns early when getOwner() is null; its switch has no
 * cases, so every message is otherwise left unhandled.
 */
package unnamed;

import android.os.Message;

import com.lorvenex.playerActivity.ZBSKPlayer;

import org.videolan.vlc.WeakHandler;

public class PlayerWeakHandler extends WeakHandler<ZBSKPlayer> {
    public PlayerWeakHandler(ZBSKPlayer player) {
        super(player);
    }

    public void handleMessage(Message msg) {
        ZBSKPlayer player = getOwner();
        if (player == null)
            return;
        switch (msg.what) {
        }
    }
}
