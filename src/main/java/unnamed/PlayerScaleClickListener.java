/*
 * On each click, logs a statistics event, cycles the video scale type through 0 to 6, recomputes
 * the layout, shows the new type's label as overlay text and brings the controls back up.
 */
package unnamed;

import android.view.View;

import com.lorvenex.playerActivity.ZBSKPlayer;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

public class PlayerScaleClickListener implements View.OnClickListener {
    final ZBSKPlayer player;

    public PlayerScaleClickListener(ZBSKPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        ZbskStatProxy.instance().onEvent(this.player, StatEnum.PLAYER_INNER_CLICK, "player_change_size");
        // Values below 6 advance by one and 6 wraps to 0, so seven clicks starting from 2 come
        // back to 2; a stored value above 6 also resets to 0.
        if (ZBSKPlayer.getScaleType(this.player) < 6)
            ZBSKPlayer.setScaleType(this.player, 1 + ZBSKPlayer.getScaleType(this.player));
        else
            ZBSKPlayer.setScaleType(this.player, 0);
        ZBSKPlayer.updateLayout(this.player);
        // Each type from 0 to 6 has its own label, all shown with the same 1000 argument; any
        // other value shows no label.
        switch (ZBSKPlayer.getScaleType(this.player)) {
            case 0:
                ZBSKPlayer.showOverlayText(this.player, "最佳填充", 1000);
                break;
            case 1:
                ZBSKPlayer.showOverlayText(this.player, "横向填充", 1000);
                break;
            case 2:
                ZBSKPlayer.showOverlayText(this.player, "纵向填充", 1000);
                break;
            case 3:
                ZBSKPlayer.showOverlayText(this.player, "全屏填充", 1000);
                break;
            case 4:
                ZBSKPlayer.showOverlayText(this.player, "16:9", 1000);
                break;
            case 5:
                ZBSKPlayer.showOverlayText(this.player, "4:3", 1000);
                break;
            case 6:
                ZBSKPlayer.showOverlayText(this.player, "中心填充", 1000);
                break;
            default:
                break;
        }
        ZBSKPlayer.showControls(this.player);
    }
}
