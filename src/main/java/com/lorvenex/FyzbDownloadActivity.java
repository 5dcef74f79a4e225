package com.lorvenex;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.DownloadChromeClient;

public class FyzbDownloadActivity extends Activity {

	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fyzb_downlaod);
		webView = (WebView)findViewById(R.id.fyzb_full_webview);
		
		WebSettings mWebViewSettings;
		mWebViewSettings = webView.getSettings();
		mWebViewSettings.setJavaScriptEnabled(true);
		mWebViewSettings.setUseWideViewPort(true);
		mWebViewSettings.setLoadWithOverviewMode(true);
		mWebViewSettings.setSupportZoom(true);
		// Each plugin setter is wrapped on its own, so a failure in one, a missing method's error
		// included, still lets the other and the page load run.
		try{
			mWebViewSettings.setPluginsEnabled(true);
		}catch(Throwable e){
			
		}
		try{
			mWebViewSettings.setPluginState(WebSettings.PluginState.ON);
		}catch(Throwable e){
			
		}
		webView.loadUrl("http://m.sportsfeed.example/");
		webView.setWebChromeClient(new DownloadChromeClient(this));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView history first and leaves the activity only when there is
		// no history left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
