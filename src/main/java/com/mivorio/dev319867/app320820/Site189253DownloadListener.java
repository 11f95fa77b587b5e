package com.mivorio.dev319867.app320820;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads from Website189253's pages to the system as a view intent.
 */
final class Site189253DownloadListener implements DownloadListener
{
	final Website189253 activity;

	Site189253DownloadListener(Website189253 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		// Every download goes to whatever app handles the URL; user agent, type and length are not
		// passed on.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
