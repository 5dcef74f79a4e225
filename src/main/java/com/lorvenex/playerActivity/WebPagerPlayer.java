/*
 * Plays a web video page named by the playurl intent extra in a WebView with JavaScript, wide
 * viewport, overview mode, zoom and plugins turned on. Page events go to a WebPagerWebViewClient
 * and a WebPagerChromeClient, each given this activity. The stay is timed as a
 * STANDING_IMPORTANT_PAGE event labelled standing_video_play_webpage from onCreate to onDestroy.
 * onResume and onPause pause or resume the WebView, hold the screen awake only while the page is
 * visible and report visibility to the stats proxy.
 */
package com.lorvenex.playerActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvenex.R;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

import unnamed.WebPagerChromeClient;
import unnamed.WebPagerWebViewClient;

public class WebPagerPlayer extends Activity {
    private WebView webView;

    public static WebView getWebView(WebPagerPlayer activity) {
        return activity.webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webpagerplayer);
        ZbskStatProxy.instance().onEventStart(this, StatEnum.STANDING_IMPORTANT_PAGE, "standing_video_play_webpage");
        String url = getIntent().getStringExtra("playurl");
        webView = (WebView) findViewById(R.id.webpageview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its own declared width and then
        // zooms out so that width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // The plugin settings do not exist on every Android version, so each call is wrapped
        // separately and a failure, a missing method's error included, is ignored; one failing
        // does not stop the other.
        try {
            settings.setPluginsEnabled(true);
        } catch (Throwable e) {
        }
        try {
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Throwable e) {
        }
        webView.loadUrl(url);
        webView.setWebViewClient(new WebPagerWebViewClient(this));
        webView.setWebChromeClient(new WebPagerChromeClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Keeping the screen on stops the display from timing out while the page is in the
        // foreground; onPause turns it back off.
        webView.setKeepScreenOn(true);
        ZbskStatProxy.instance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.setKeepScreenOn(false);
        ZbskStatProxy.instance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timing event is closed before the WebView is destroyed, and nothing touches webView
        // after destroy.
        ZbskStatProxy.instance().onEventEnd(this, StatEnum.STANDING_IMPORTANT_PAGE, "standing_video_play_webpage");
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back in the page history while there is one; otherwise the default handling
        // closes the player.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
