/*
 * Settles each location request from a page without showing a dialog, using the screen's flag as
 * it stands at that moment. Because retain is false, WebView stores no answer and every later
 * prompt reads the flag again.
 */
package com.mivorio.dev319867.app320820;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers location prompts of Website189262's pages with the screen's geolocation setting.
 */
final class WebChromeClient189262 extends WebChromeClient
{
    final Website189262 activity;

    WebChromeClient189262(Website189262 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
