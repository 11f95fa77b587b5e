package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189282's loading spinner while a page loads; links stay in the WebView.
 */
final class Website189282WebViewClient extends WebViewClient {
	final Website189282 activity;

	Website189282WebViewClient(Website189282 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag is set before the spinner is shown, and onPageFinished clears it, so it marks a
		// page still loading.
		activity.progressRequested = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressRequested = false;
		activity.hideProgress();
	}
}
