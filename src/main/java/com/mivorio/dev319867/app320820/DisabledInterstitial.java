/*
 * Interstitial gate whose isReady is false, so shouldShowAd returns false before reading or
 * writing any preferences.
 */
package com.mivorio.dev319867.app320820;

import android.app.Activity;

public final class DisabledInterstitial extends InterstitialGate {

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
