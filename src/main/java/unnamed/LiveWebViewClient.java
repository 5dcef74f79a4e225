package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvenex.playerActivity.LiveWebView;

/**
 * Loads every link in the screen's own web view; returning true marks the navigation as handled
 * here.
 */
public class LiveWebViewClient extends WebViewClient {
    final LiveWebView liveWebView;

    public LiveWebViewClient(LiveWebView paramLiveWebView) {
        this.liveWebView = paramLiveWebView;
    }

    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        LiveWebView.getWebView(this.liveWebView).loadUrl(paramString);
        return true;
    }
}
