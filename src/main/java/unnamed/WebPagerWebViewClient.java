/*
 * Calls loadUrl on the player's WebView for every URL a page navigates to and returns false, which
 * tells the WebView the URL was not consumed by this client.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvenex.playerActivity.WebPagerPlayer;

public class WebPagerWebViewClient extends WebViewClient {
    final WebPagerPlayer player;

    public WebPagerWebViewClient(WebPagerPlayer player) {
        this.player = player;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebPagerPlayer.getWebView(this.player).loadUrl(url);
        return false;
    }
}
