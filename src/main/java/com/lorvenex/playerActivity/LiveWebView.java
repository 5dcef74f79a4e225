/*
 * Shows the web page named by the liveurl intent extra in a JavaScript-enabled WebView. The stay
 * is timed as a STANDING_IMPORTANT_PAGE event labelled standing_livetranscript, begun in onCreate
 * and ended in onDestroy through ZbskStatProxy. onResume and onPause resume or pause the WebView,
 * keep the screen on only while the page is visible and report visibility to the stats proxy.
 */
package com.lorvenex.playerActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lorvenex.R;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

import unnamed.LiveWebViewClient;

public class LiveWebView extends Activity {
    private WebView webView;

    public static WebView getWebView(LiveWebView activity) {
        return activity.webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livewebview);
        ZbskStatProxy.instance().onEventStart(this, StatEnum.STANDING_IMPORTANT_PAGE, "standing_livetranscript");
        webView = (WebView) findViewById(R.id.live_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        String liveurl = getIntent().getStringExtra("liveurl");
        webView.loadUrl(liveurl);
        webView.setWebViewClient(new LiveWebViewClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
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
        webView.destroy();
        ZbskStatProxy.instance().onEventEnd(this, StatEnum.STANDING_IMPORTANT_PAGE, "standing_livetranscript");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks back through the page history and consumes the key; only when there is
        // no earlier page does the default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
