package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189251's loading spinner while a page loads; links stay in the WebView.
 */
final class Site189251ViewClient extends WebViewClient
{
	final Website189251 activity;

	Site189251ViewClient(Website189251 activity)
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
