/*
 * A chrome client that holds the download activity and keeps the WebChromeClient defaults, apart
 * from an empty custom-view override.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.lorvenex.FyzbDownloadActivity;

public class DownloadChromeClient extends WebChromeClient {
	final FyzbDownloadActivity activity;
	public DownloadChromeClient(FyzbDownloadActivity activity) {
		this.activity = activity;
	}
	
	// Requests to show a custom view are ignored.
	public void onShowCustomView(View view,
			CustomViewCallback callback) {
	}

}
