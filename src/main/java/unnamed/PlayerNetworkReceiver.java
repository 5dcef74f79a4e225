/*
 * Watches connectivity broadcasts for the player and ignores any other action. When the active
 * network is connected, it only clears the paused-by-network flag. When there is no active
 * network, or it is not connected, it sets the flag, calls onPause on the player and shows a long
 * toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.lorvenex.StringUtils;
import com.lorvenex.playerActivity.ZBSKPlayer;

public class PlayerNetworkReceiver extends BroadcastReceiver {
    final ZBSKPlayer player;

    public PlayerNetworkReceiver(ZBSKPlayer player) {
        this.player = player;
    }

    public void onReceive(Context context, Intent intent) {
        boolean otherAction = StringUtils.notEquals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE");
        try {
            if (!otherAction) {
                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if ((networkInfo != null) && (NetworkInfo.State.CONNECTED == networkInfo.getState())) {
                    // Playback is not resumed here; only the flag is reset.
                    if (ZBSKPlayer.isPausedByNetwork(this.player))
                        ZBSKPlayer.setPausedByNetwork(this.player, false);
                } else {
                    ZBSKPlayer.setPausedByNetwork(this.player, true);
                    this.player.onPause();
                    Toast.makeText(context, "网络断开连接,请检查网络连接", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
    }
}
