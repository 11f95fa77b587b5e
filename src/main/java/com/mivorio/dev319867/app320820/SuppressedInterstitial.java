/*
 * Gate that is never ready, so shouldShowAd always returns false and never reaches canShow or
 * onAdShown.
 */
package com.mivorio.dev319867.app320820;

import android.app.Activity;

public final class SuppressedInterstitial extends InterstitialGate {
	@Override
	protected boolean isReady() {
		return false;
	}

	@Override
	protected boolean canShow(Activity activity) {
		return false;
	}

	@Override
	protected void onAdShown() {
	}
}
