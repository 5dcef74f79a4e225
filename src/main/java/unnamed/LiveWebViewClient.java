/*
 * Keeps link navigation inside the activity's WebView: each requested URL is loaded there
 * directly, and true is returned so the WebView does not also handle it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvenex.playerActivity.LiveWebView;

public class LiveWebViewClient extends WebViewClient {
    final LiveWebView liveWebView;

    public LiveWebViewClient(LiveWebView liveWebView) {
        this.liveWebView = liveWebView;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LiveWebView.getWebView(this.liveWebView).loadUrl(url);
        return true;
    }
}
