package com.mivorio.dev319867.app320820;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers location prompts of Website189288's pages with the screen's geolocation setting.
 */
final class Website189288ChromeClient extends WebChromeClient {
	final Website189288 activity;

	Website189288ChromeClient(Website189288 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The third argument, false, keeps the answer from being retained, so every prompt reads
		// geolocationEnabled as it is then.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
