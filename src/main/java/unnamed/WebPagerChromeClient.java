package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.lorvenex.playerActivity.WebPagerPlayer;

/**
 * Custom views are ignored: the callback is never invoked, so the web page gets no fullscreen
 * view.
 */
public class WebPagerChromeClient extends WebChromeClient {
    final WebPagerPlayer player;

    public WebPagerChromeClient(WebPagerPlayer paramWebPagerPlayer) {
        this.player = paramWebPagerPlayer;
    }

    public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
    }
}
