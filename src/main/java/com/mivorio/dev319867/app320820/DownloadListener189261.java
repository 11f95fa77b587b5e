package com.mivorio.dev319867.app320820;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads from Website189261's pages to the system as a view intent.
 */
final class DownloadListener189261 implements DownloadListener
{
    final Website189261 activity;

    DownloadListener189261(Website189261 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // Every download goes to whatever app handles the URL; the user agent, type and length are
        // not passed on.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
