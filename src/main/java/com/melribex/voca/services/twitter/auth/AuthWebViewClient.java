/*
 * Steers the sign-in WebView: it ends the dialog on the callback URL or on a load error, passing
 * the result to the dialog's listener, and shows the loading dialog while each page loads.
 */
package com.melribex.voca.services.twitter.auth;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AuthWebViewClient extends WebViewClient {

	final AuthDialog dialog;
	
	AuthWebViewClient(AuthDialog dialog){
		this.dialog=dialog;		}
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url) {
		// Returning true keeps the WebView from loading the callback scheme, and the full URL goes
		// to the listener. Only URLs containing "authorize" load in the view; any other URL is
		// blocked.
		if (url.startsWith("x-oauthflow-twitter://callback")) {
			dialog.listener.onCallback(url);
			dialog.dismiss();
			return true;
		} else if (url.contains("authorize")) {
			return false;
		}
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		dialog.listener.onError(description);
		dialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		dialog.loadingDialog.show();
		dialog.loading=true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The page title replaces the fixed "Twitter" title only when it is non-empty.
		String title = dialog.webView.getTitle();
		if (title != null && title.length() > 0) {
			dialog.titleView.setText(title);
		}
		dialog.loading=false;
		dialog.loadingDialog.dismiss();
	}

	
}
