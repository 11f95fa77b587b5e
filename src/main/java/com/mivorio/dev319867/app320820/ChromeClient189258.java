package com.mivorio.dev319867.app320820;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers location prompts of Website189258's pages with the screen's geolocation setting.
 */
final class ChromeClient189258 extends WebChromeClient {
	final Website189258 activity;

	ChromeClient189258(Website189258 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// Answers with the screen's current setting; retain false means nothing is remembered, so
		// the page asks again next time.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
