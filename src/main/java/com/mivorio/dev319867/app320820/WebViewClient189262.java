/*
 * Mirrors the WebView's page loads onto the owning activity: it sets the activity's showProgress
 * flag and shows action-bar progress when a page starts, then clears the flag and hides the
 * progress when the page finishes.
 */
package com.mivorio.dev319867.app320820;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Website189262's loading spinner while a page loads; links stay in the WebView.
 */
final class WebViewClient189262 extends WebViewClient
{
    final Website189262 activity;

    WebViewClient189262(Website189262 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        activity.showProgress = true;
        activity.showActionBarProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // Paired with the start callback, so a finished load leaves the flag false.
        activity.showProgress = false;
        activity.hideActionBarProgress();
    }
}
