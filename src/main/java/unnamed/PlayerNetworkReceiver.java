package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.lorvenex.StringUtils;
import com.lorvenex.playerActivity.ZBSKPlayer;

/**
 * Tracks connectivity changes for the player; other actions do nothing.
 */
public class PlayerNetworkReceiver extends BroadcastReceiver {
    final ZBSKPlayer player;

    public PlayerNetworkReceiver(ZBSKPlayer paramZBSKPlayer) {
        this.player = paramZBSKPlayer;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        boolean bool1 = StringUtils.notEquals(paramIntent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE");
        try {
            if (!bool1) {
                NetworkInfo localNetworkInfo = ((ConnectivityManager) paramContext.getSystemService("connectivity")).getActiveNetworkInfo();
                // Connected clears the network-pause flag but does not resume playback. No active
                // network, or one not connected, sets the flag, pauses and shows a long toast. Any
                // exception inside is swallowed.
                if ((localNetworkInfo != null) && (NetworkInfo.State.CONNECTED == localNetworkInfo.getState())) {
                    localNetworkInfo.getType();
                    if (ZBSKPlayer.isPausedByNetwork(this.player))
                        ZBSKPlayer.setPausedByNetwork(this.player, false);
                } else {
                    ZBSKPlayer.setPausedByNetwork(this.player, true);
                    this.player.onPause();
                    Toast.makeText(paramContext, "网络断开连接,请检查网络连接", 1).show();
                }
            }
        } catch (Exception localException) {
        }
    }
}
