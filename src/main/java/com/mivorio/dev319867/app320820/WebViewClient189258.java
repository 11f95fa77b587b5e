package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189258's loading spinner while a page loads; links stay in the WebView.
 */
final class WebViewClient189258 extends WebViewClient {
	final Website189258 activity;

	WebViewClient189258(Website189258 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Flag first, then spinner: anything showProgress reads already sees a page loading.
		activity.showProgressOnMenu = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Cleared before hiding, in the same order as the start.
		activity.showProgressOnMenu = false;
		activity.hideProgress();
	}
}
