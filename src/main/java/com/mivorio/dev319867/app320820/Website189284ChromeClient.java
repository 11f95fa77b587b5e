package com.mivorio.dev319867.app320820;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers location prompts of Website189284's pages with the screen's geolocation setting.
 */
final class Website189284ChromeClient extends WebChromeClient {
	final Website189284 activity;

	Website189284ChromeClient(Website189284 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The third argument, false, keeps the answer from being retained, so every prompt reads
		// geolocationEnabled as it is then.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
