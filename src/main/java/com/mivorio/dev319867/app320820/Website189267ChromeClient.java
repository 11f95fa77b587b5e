package com.mivorio.dev319867.app320820;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers location prompts of Website189267's pages with the screen's geolocation setting.
 */
final class Website189267ChromeClient extends WebChromeClient
{
	final Website189267 activity;

	Website189267ChromeClient(Website189267 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		// Retain is false, so the answer lasts only for the current page; later pages read
		// geolocationEnabled afresh.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
