// Stand-in for VLC's media player (libvlc): it decodes nothing. It keeps the state a player would
// have for what it is told and reports each change to the event handler with VLC's event codes.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public class LibVLC {
    private final Handler clock = new Handler(Looper.getMainLooper());
    private final Runnable endReached = new Runnable() {
        public void run() {
            halt(length);
            send(265);
        }
    };
    private Handler eventHandler;
    private IVideoPlayer videoPlayer;
    private int surfaceWidth;
    private int surfaceHeight;
    private String mrl;
    private boolean playing;
    private long time;
    private long length;
    private long startedAt;

    /**
     * Events go to this handler as messages whose data "event" holds the code.
     */
    public void setEventHandler(Handler handler) {
        eventHandler = handler;
    }

    /**
     * Opens a new media and plays it from the start; its length is unknown until set. An empty
     * MRL cannot be opened and reports an error.
     */
    public void playMRL(String mrl) {
        halt(0);
        length = 0;
        if (mrl == null || mrl.length() == 0) {
            this.mrl = null;
            send(266);
            return;
        }
        this.mrl = mrl;
        play();
    }

    public void play() {
        if (mrl == null || playing)
            return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        send(260);
        if (videoPlayer != null)
            output();
        schedule();
    }

    public void pause() {
        if (!playing)
            return;
        halt(getTime());
        send(261);
    }

    public void stop() {
        halt(0);
        send(262);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The time runs with the clock while playing.
     */
    public long getTime() {
        return playing ? time + SystemClock.uptimeMillis() - startedAt : time;
    }

    /**
     * The media's length in ms, as a decoder would find it; playback ends there.
     */
    public void setLength(long length) {
        this.length = length;
        schedule();
    }

    /**
     * Nothing is drawn, so only the player and the surface's size are kept.
     */
    public void attachSurface(Surface surface, IVideoPlayer player, int width, int height) {
        videoPlayer = player;
        surfaceWidth = width;
        surfaceHeight = height;
        if (playing)
            output();
    }

    public void detachSurface() {
        videoPlayer = null;
    }

    /**
     * With nothing decoded the picture takes the surface's size with square pixels.
     */
    private void output() {
        videoPlayer.setSurfaceSize(surfaceWidth, surfaceHeight, surfaceWidth, surfaceHeight, 1, 1);
        send(274);
    }

    private void schedule() {
        clock.removeCallbacks(endReached);
        if (playing && length > 0)
            clock.postDelayed(endReached, length - getTime());
    }

    private void halt(long at) {
        time = at;
        playing = false;
        clock.removeCallbacks(endReached);
    }

    private void send(int event) {
        if (eventHandler == null)
            return;
        Message msg = eventHandler.obtainMessage();
        msg.getData().putInt("event", event);
        eventHandler.sendMessage(msg);
    }
}
