package unnamed;

import android.os.Message;

import com.lorvenex.playerActivity.ZBSKPlayer;

import org.videolan.vlc.WeakHandler;

/**
 * The owner is held weakly; messages after it is gone are dropped. No message types are handled.
 */
public class PlayerWeakHandler extends WeakHandler<ZBSKPlayer> {
    public PlayerWeakHandler(ZBSKPlayer paramZBSKPlayer) {
        super(paramZBSKPlayer);
    }

    public void handleMessage(Message paramMessage) {
        ZBSKPlayer localZBSKPlayer = (ZBSKPlayer) getOwner();
        if (localZBSKPlayer == null)
            return;
        switch (paramMessage.what) {
        }
    }
}
