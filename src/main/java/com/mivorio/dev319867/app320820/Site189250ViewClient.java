package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189250's loading spinner while a page loads; links stay in the WebView.
 */
final class Site189250ViewClient extends WebViewClient
{
	final Website189250 activity;

	Site189250ViewClient(Website189250 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// The flag is set before the spinner call, so showLoadingIndicator already sees the page
		// as loading.
		activity.showProgress = true;
		activity.showLoadingIndicator();
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		activity.showProgress = false;
		activity.hideLoadingIndicator();
	}
}
