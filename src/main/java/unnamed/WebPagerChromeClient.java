/*
 * Chrome client for the web pager player whose onShowCustomView override has an empty body, so a
 * page's request to show a custom view displays nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.lorvenex.playerActivity.WebPagerPlayer;

public class WebPagerChromeClient extends WebChromeClient {
    final WebPagerPlayer player;

    public WebPagerChromeClient(WebPagerPlayer player) {
        this.player = player;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }
}
