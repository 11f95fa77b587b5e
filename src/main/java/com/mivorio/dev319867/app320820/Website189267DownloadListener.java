package com.mivorio.dev319867.app320820;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads from Website189267's pages to the system as a view intent.
 */
final class Website189267DownloadListener implements DownloadListener
{
	final Website189267 activity;

	Website189267DownloadListener(Website189267 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		// Only the URL is passed; mime type, disposition and length are dropped, so the handler is
		// matched by URL alone.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
