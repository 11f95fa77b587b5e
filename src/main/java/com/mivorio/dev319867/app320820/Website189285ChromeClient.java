package com.mivorio.dev319867.app320820;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers location prompts of Website189285's pages with the screen's geolocation setting.
 */
final class Website189285ChromeClient extends WebChromeClient {
	final Website189285 activity;

	Website189285ChromeClient(Website189285 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The third argument, false, keeps the answer from being retained, so every prompt reads
		// geolocationEnabled as it is then.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
