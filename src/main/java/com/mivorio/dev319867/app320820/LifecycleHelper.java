package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Joins the Website screens' lifecycle to the ad layer: its banner, fallback networks and
 * interstitial gate.
 */
final class LifecycleHelper {
	/**
	 * These are static, so all screens share one banner, fallback manager and gate.
	 */
	private static final AdBanner banner = new EmptyBannerAdapter();
	private static final FallbackAdManager fallbackManager = new FallbackAdManager();
	private static final InterstitialGate interstitial = new DisabledInterstitial();

	/**
	 * Shows the banner in the layout, or the next fallback network when the banner shows nothing.
	 */
	static void onActivityCreate(Activity activity, LinearLayout layout, LayoutMode mode) {
		// Dispatched before the banner is tried, so the fallback manager sees every create, even
		// when the banner shows.
		FallbackAdManager.dispatchCreate(activity);
		if (!banner.show(activity, layout, mode))
			fallbackManager.showNextFallback(layout);
	}

	static void onActivityStart(Activity activity) {
		// No ad in this build needs the start.
	}

	static void onActivityResume(Activity activity) {
		// Resume and pause go only to the fallback manager, never to the banner.
		FallbackAdManager.dispatchResume(activity);
	}

	static void onActivityPause(Activity activity) {
		FallbackAdManager.dispatchPause(activity);
	}

	static void onActivityDestroy(Activity activity) {
		// No ad in this build needs the destroy.
	}

	static void onActivityBackPressed(Activity activity) {
		interstitial.shouldShowAd(activity);
	}

	static void pause() {
		// No ad in this build needs the app's pause.
	}

	static void stop() {
		// No ad in this build needs the app's stop.
	}
}
