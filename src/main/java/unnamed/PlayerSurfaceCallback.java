/*
 * Connects the video surface to the player's media player: every surfaceChanged logs the pixel
 * format and attaches the surface with its new width and height, and surfaceDestroyed detaches it.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.SurfaceHolder;

import com.lorvenex.playerActivity.ZBSKPlayer;

public class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    final ZBSKPlayer player;

    public PlayerSurfaceCallback(ZBSKPlayer player) {
        this.player = player;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (format == PixelFormat.RGBX_8888)
            Log.d("VLC/ZBSKPlayer", "Pixel format is RGBX_8888");
        else if (format == PixelFormat.RGB_565)
            Log.d("VLC/ZBSKPlayer", "Pixel format is RGB_565");
        else if (format == ImageFormat.YV12)
            Log.d("VLC/ZBSKPlayer", "Pixel format is YV12");
        else
            Log.d("VLC/ZBSKPlayer", "Pixel format is other/unknown");
        ZBSKPlayer.getMediaPlayer(this.player).attachSurface(holder.getSurface(), this.player, width, height);
    }

    /**
     * Nothing is needed on creation, because Android follows surfaceCreated with at least one
     * surfaceChanged, which is where the attach happens.
     */
    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        ZBSKPlayer.getMediaPlayer(this.player).detachSurface();
    }
}
