package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189286's loading spinner while a page loads; links stay in the WebView.
 */
final class Website189286ViewClient extends WebViewClient {
	final Website189286 activity;

	Website189286ViewClient(Website189286 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag is set before the spinner is shown, and onPageFinished clears it, so it marks a
		// page still loading.
		activity.showProgressOnCreate = true;
		activity.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.showProgressOnCreate = false;
		activity.hideRefreshProgress();
	}
}
