package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189278's loading spinner while a page loads; links stay in the WebView.
 */
final class Website189278WebViewClient extends WebViewClient {
	final Website189278 activity;

	Website189278WebViewClient(Website189278 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Flag first, then spinner: anything showRefreshProgress reads already sees a page
		// loading.
		activity.progressOnCreate = true;
		activity.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Cleared before hiding, in the same order as the start.
		activity.progressOnCreate = false;
		activity.hideRefreshProgress();
	}
}
