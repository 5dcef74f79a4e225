package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;

import com.lorvenex.playerActivity.ZBSKPlayer;

/**
 * Connects the player's output to the surface while it exists.
 */
public class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    final ZBSKPlayer player;

    public PlayerSurfaceCallback(ZBSKPlayer paramZBSKPlayer) {
        this.player = paramZBSKPlayer;
    }

    /**
     * The format codes only choose a log line; attaching happens for any format with the new width
     * and height.
     */
    public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1, int paramInt2, int paramInt3) {
        if (paramInt1 == 2)
            Log.d("VLC/ZBSKPlayer", "Pixel format is RGBX_8888");
        else if (paramInt1 == 4)
            Log.d("VLC/ZBSKPlayer", "Pixel format is RGB_565");
        else if (paramInt1 == 842094169)
            Log.d("VLC/ZBSKPlayer", "Pixel format is YV12");
        else
            Log.d("VLC/ZBSKPlayer", "Pixel format is other/unknown");
        ZBSKPlayer.getMediaPlayer(this.player).attachSurface(paramSurfaceHolder.getSurface(), this.player, paramInt2, paramInt3);
    }

    public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
    }

    /**
     * Detach when the surface goes away so the player never draws to a released surface.
     */
    public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
        ZBSKPlayer.getMediaPlayer(this.player).detachSurface();
    }
}
