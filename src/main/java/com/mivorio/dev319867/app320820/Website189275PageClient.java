package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189275's loading spinner while a page loads; links stay in the WebView.
 */
final class Website189275PageClient extends WebViewClient
{
	final Website189275 activity;

	Website189275PageClient(Website189275 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// Flag first, then spinner: anything showProgress reads already sees a page loading.
		activity.showProgressOnStart = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		// Cleared before hiding, in the same order as the start.
		activity.showProgressOnStart = false;
		activity.hideProgress();
	}
}
