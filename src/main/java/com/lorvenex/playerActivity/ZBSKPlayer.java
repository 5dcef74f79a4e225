/*
 * Runs one playback screen. onCreate wires the surface, overlay views, both handlers, the network
 * receiver and a 3-second progress timer to one LibVLC instance, then plays the fifo or the url
 * carried in the Intent that start or startWithCid built. The helpers receive this activity and
 * reach its private fields only through the public static methods. Library events come back
 * through statics such as onPlaying, onEndReached, onEncounteredError and handleEvent.
 * setSurfaceSize records the video geometry that updateLayout turns into the surface size.
 * onDestroy stops what onCreate started: the timer, the receiver and playback.
 */
package com.lorvenex.playerActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvenex.Constants;
import com.lorvenex.R;
import com.lorvenex.game.PlayAddr;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;
import org.videolan.vlc.Util;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.PlayerBackClickListener;
import unnamed.PlayerControlHandler;
import unnamed.PlayerEventHandler;
import unnamed.PlayerExitDialogListener;
import unnamed.PlayerKeyguardPauseTask;
import unnamed.PlayerNetworkReceiver;
import unnamed.PlayerProgressTimerTask;
import unnamed.PlayerRefreshTask;
import unnamed.PlayerScaleClickListener;
import unnamed.PlayerSurfaceCallback;
import unnamed.PlayerSystemUiListener;
import unnamed.PlayerWeakHandler;

/**
 * Plays a video source through the media library, with the controls over the picture. The
 * helpers in unnamed reach its state through the static accessors.
 */
public class ZBSKPlayer extends Activity implements IVideoPlayer {
    /**
     * Set while shown controls wait for the next timer tick to hide them.
     */
    private static boolean progressPending;

    /**
     * Obtained in onCreate from Util.getLibVlcInstance. Every static accessor that touches it
     * assumes onCreate has already run.
     */
    private LibVLC mediaPlayer;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private View overlayView;
    private View header;
    private TextView infoView;
    private PlayerWeakHandler handler;
    private PlayerControlHandler controlHandler;
    private PlayerNetworkReceiver networkReceiver;
    /**
     * Runs PlayerProgressTimerTask every 3000 ms, starting 3000 ms after onCreate. onDestroy
     * cancels it so the task stops reaching this activity.
     */
    private Timer timer;
    /**
     * Set through setPausedByNetwork; while it is true, refreshPlayback leaves playback paused.
     */
    private boolean pausedByNetwork;
    private boolean locked;
    /**
     * Scale mode from 0 to 6, read by updateLayout. It starts at 0 (best fit) and changes through
     * setScaleType.
     */
    private int scaleType;
    /**
     * Kept for the helpers through getSystemUiVisibility and setSystemUiVisibility; this class
     * itself never reads it.
     */
    private int systemUiVisibility;
    /**
     * Buffer size from setSurfaceSize, passed to setFixedSize. videoWidth and videoHeight are the
     * visible picture, which gives the aspect ratio.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    private int videoWidth;
    private int videoHeight;
    /**
     * Sample aspect ratio from the library. updateLayout scales the width by
     * sarNumerator/sarDenominator, so 1:1 leaves the picture's own ratio.
     */
    private int sarNumerator;
    private int sarDenominator;

    /**
     * Posted by showOverlayText so the info text disappears once its duration has passed.
     */
    private final Runnable hideInfo = new Runnable() {
        public void run() {
            infoView.setVisibility(View.GONE);
        }
    };

    /**
     * Passes no fifo path, so onCreate plays the url unless the type is fengyun.
     */
    public static void start(Context context, String url, String name, String type, ArrayList<PlayAddr> playAddrs) {
        startWithCid(context, url, name, null, type, playAddrs);
    }

    /**
     * Carries the arguments as Intent extras. onCreate reads url, name, fifo and type back from
     * them, and the play sources travel as a list of Parcelable PlayAddr objects.
     */
    public static void startWithCid(Context context, String url, String name, String fifoPath, String type, ArrayList<PlayAddr> playAddrs) {
        Intent intent = new Intent(context, ZBSKPlayer.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("fifo", fifoPath);
        intent.putExtra("type", type);
        intent.putParcelableArrayListExtra("playAddr", playAddrs);
        context.startActivity(intent);
    }

    public static void setControlsVisible(ZBSKPlayer player, boolean visible) {
        player.header.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hidden controls take the navigation bar with them; the next touch brings it back and
        // PlayerSystemUiListener shows the controls again.
        player.getWindow().getDecorView().setSystemUiVisibility(visible ? 0 : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void showControls(ZBSKPlayer player) {
        setControlsVisible(player, true);
        progressPending = true;
    }

    public static void hideControls(ZBSKPlayer player) {
        progressPending = false;
        setControlsVisible(player, false);
    }

    public static void setProgressPending(boolean pending) {
        progressPending = pending;
    }

    public static boolean isProgressPending() {
        return progressPending;
    }

    /**
     * Narrows the library's long time to an int.
     */
    public static int getCurrentTime(ZBSKPlayer player) {
        return (int) player.mediaPlayer.getTime();
    }

    public static boolean isPlaying(ZBSKPlayer player) {
        return player.mediaPlayer.isPlaying();
    }

    /**
     * Starts the progress tick; it stops by itself once playback stops.
     */
    public static void onPlaying(ZBSKPlayer player) {
        // Dropping any queued tick first keeps a single tick chain, even when the Playing event
        // arrives more than once.
        player.controlHandler.removeMessages(2);
        player.controlHandler.sendEmptyMessage(2);
    }

    public static void onEndReached(ZBSKPlayer player) {
        player.finish();
    }

    public static void onEncounteredError(ZBSKPlayer player) {
        new AlertDialog.Builder(player)
                .setMessage("视频无法播放")
                .setPositiveButton("退出", new PlayerExitDialogListener(player))
                .setCancelable(false)
                .show();
    }

    /**
     * The video shows: the controls go a few seconds later.
     */
    public static void handleEvent(ZBSKPlayer player, Message msg) {
        // msg is not used. Every call queues another delayed message 4, and earlier ones remain
        // pending.
        player.controlHandler.sendEmptyMessageDelayed(4, 3000);
    }

    /**
     * The screen stays on while playing.
     */
    public static void refreshState(ZBSKPlayer player) {
        player.surfaceView.setKeepScreenOn(player.mediaPlayer.isPlaying());
    }

    /**
     * Playback goes on unless the network took it away.
     */
    public static void refreshPlayback(ZBSKPlayer player) {
        if (!player.pausedByNetwork)
            player.mediaPlayer.play();
    }

    public static View getOverlayView(ZBSKPlayer player) {
        return player.overlayView;
    }

    public static PlayerControlHandler getControlHandler(ZBSKPlayer player) {
        return player.controlHandler;
    }

    public static LibVLC getMediaPlayer(ZBSKPlayer player) {
        return player.mediaPlayer;
    }

    public static boolean isPausedByNetwork(ZBSKPlayer player) {
        return player.pausedByNetwork;
    }

    public static void setPausedByNetwork(ZBSKPlayer player, boolean paused) {
        player.pausedByNetwork = paused;
    }

    public static int getScaleType(ZBSKPlayer player) {
        return player.scaleType;
    }

    public static void setScaleType(ZBSKPlayer player, int type) {
        player.scaleType = type;
    }

    public static void showOverlayText(ZBSKPlayer player, String text, int duration) {
        player.infoView.setText(text);
        player.infoView.setVisibility(View.VISIBLE);
        // Cancelling the earlier hide first keeps new text up for its full duration. If text A is
        // shown for 2000 ms and B arrives after 1500 ms, A's hide would otherwise remove B only
        // 500 ms later.
        player.handler.removeCallbacks(player.hideInfo);
        player.handler.postDelayed(player.hideInfo, duration);
    }

    public static int getSystemUiVisibility(ZBSKPlayer player) {
        return player.systemUiVisibility;
    }

    public static void setSystemUiVisibility(ZBSKPlayer player, int visibility) {
        player.systemUiVisibility = visibility;
    }

    public static int getSurfaceWidth(ZBSKPlayer player) {
        return player.surfaceWidth;
    }

    public static int getSurfaceHeight(ZBSKPlayer player) {
        return player.surfaceHeight;
    }

    public static int getVideoWidth(ZBSKPlayer player) {
        return player.videoWidth;
    }

    public static int getVideoHeight(ZBSKPlayer player) {
        return player.videoHeight;
    }

    public static int getSarNumerator(ZBSKPlayer player) {
        return player.sarNumerator;
    }

    public static int getSarDenominator(ZBSKPlayer player) {
        return player.sarDenominator;
    }

    public static boolean isLocked(ZBSKPlayer player) {
        return player.locked;
    }

    /**
     * Sizes the surface to the video under the scale type: 0 best fit, 1 fit horizontal, 2 fit
     * vertical, 3 fill, 4 16:9, 5 4:3, 6 original size. The layout centres it.
     */
    public static void updateLayout(ZBSKPlayer player) {
        // A zero dimension means no picture has been reported by setSurfaceSize yet. Returning
        // here also avoids dividing by a zero height below.
        if (player.videoWidth * player.videoHeight == 0)
            return;
        DisplayMetrics dm = player.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Display aspect ratio: for 720x576 with SAR 16:15 it is 720*16/15/576 = 1.333. Modes 4
        // and 5 replace it with a fixed ratio.
        double ar = (double) player.videoWidth * player.sarNumerator / player.sarDenominator / player.videoHeight;
        if (player.scaleType == 4)
            ar = 16d / 9;
        else if (player.scaleType == 5)
            ar = 4d / 3;
        switch (player.scaleType) {
            case 1:
                // Uses the full screen width and derives the height from the ratio, so for tall
                // video the height can exceed the screen.
                height = (int) (width / ar);
                break;
            case 2:
                width = (int) (height * ar);
                break;
            case 3:
                break;
            case 6:
                // Original size: the picture's own pixel height with the width from the ratio,
                // whatever the screen size.
                height = player.videoHeight;
                width = (int) (height * ar);
                break;
            default:
                // Best fit, also used for modes 0, 4 and 5. On a 1080x1920 portrait screen with
                // 16:9 video, 0.5625 < 1.778, so the width stays 1080 and the height becomes
                // 1080/1.778 = 607.
                if ((double) width / height < ar)
                    height = (int) (width / ar);
                else
                    width = (int) (height * ar);
                break;
        }
        // The buffer keeps the decoder's size while the layout params below set the on-screen
        // size, so the view scales the picture between the two.
        player.surfaceHolder.setFixedSize(player.surfaceWidth, player.surfaceHeight);
        ViewGroup.LayoutParams lp = player.surfaceView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        player.surfaceView.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which need this layout.
        setContentView(R.layout.zbsk_vlc_player);
        // Paired with onEventEnd in onDestroy under the same enum and label.
        ZbskStatProxy.instance().onEventStart(this, StatEnum.STANDING_IMPORTANT_PAGE, Constants.LABLE.STANDING_VIDEO_PLAY_VIDEO);
        Intent intent = getIntent();
        surfaceView = (SurfaceView) findViewById(R.id.player_surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new PlayerSurfaceCallback(this));
        overlayView = findViewById(R.id.mProgress);
        header = findViewById(R.id.player_overlay_header);
        infoView = (TextView) findViewById(R.id.player_overlay_info);
        ((TextView) findViewById(R.id.player_overlay_title)).setText(intent.getStringExtra("name"));
        findViewById(R.id.backbtn).setOnClickListener(new PlayerBackClickListener(this));
        findViewById(R.id.player_overlay_size).setOnClickListener(new PlayerScaleClickListener(this));
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PlayerSystemUiListener(this));
        handler = new PlayerWeakHandler(this);
        controlHandler = new PlayerControlHandler(this);
        // Created after both handlers, so events forwarded by PlayerEventHandler find
        // controlHandler already set.
        mediaPlayer = Util.getLibVlcInstance(this);
        mediaPlayer.setEventHandler(new PlayerEventHandler(this));
        networkReceiver = new PlayerNetworkReceiver(this);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        timer = new Timer();
        // The task runs on the Timer's own thread, not on the UI thread.
        timer.schedule(new PlayerProgressTimerTask(this), 3000, 3000);
        // Must come after header is found, because setControlsVisible uses it.
        showControls(this);
        // A fengyun source plays the fifo its engine writes; the others play their url.
        if ("fengyun".equals(intent.getStringExtra("type")))
            mediaPlayer.playMRL(intent.getStringExtra("fifo"));
        else
            mediaPlayer.playMRL(intent.getStringExtra("url"));
    }

    /**
     * When the screen comes back on behind the lock screen, playback resumes and the keyguard
     * task pauses it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ZbskStatProxy.instance().onResume(this);
        // Posted rather than run here, so both tasks execute after onResume returns, in the order
        // they were posted.
        handler.post(new PlayerRefreshTask(this));
        handler.post(new PlayerKeyguardPauseTask(this));
    }

    /**
     * Public so that PlayerNetworkReceiver can pause playback when the network drops.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only pauses playback; the player is stopped in onDestroy.
        mediaPlayer.pause();
        ZbskStatProxy.instance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZbskStatProxy.instance().onEventEnd(this, StatEnum.STANDING_IMPORTANT_PAGE, Constants.LABLE.STANDING_VIDEO_PLAY_VIDEO);
        timer.cancel();
        unregisterReceiver(networkReceiver);
        mediaPlayer.stop();
    }

    /**
     * The media library may call this from its own thread, so the layout is done on the UI
     * thread.
     */
    @Override
    public void setSurfaceSize(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den) {
        surfaceWidth = width;
        surfaceHeight = height;
        videoWidth = visible_width;
        videoHeight = visible_height;
        sarNumerator = sar_num;
        sarDenominator = sar_den;
        // The fields are written before the message is sent, so handling the message sees the new
        // size.
        controlHandler.sendEmptyMessage(3);
    }
}
