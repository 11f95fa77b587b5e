/*
 * Decides per call whether an interstitial may show, keeping a skip countdown and an expiry time
 * in a private SharedPreferences file. shouldShowAd checks readiness, then the expiry, then the
 * countdown, and asks the subclass canShow only when the countdown is 0. After a shown ad it calls
 * onAdShown and stores a new expiry and a new countdown.
 */
package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialGate {

	boolean enabled = true;
	
	private static void saveEventCount(Activity a, int count) {
		SharedPreferences p = a.getSharedPreferences("com.mivorio.dev319867.app320820.interstitial", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = p.edit();
		edit.putInt("interstitialAdEventCount", count);
		edit.commit();
	}

	protected abstract boolean isReady();
	
	protected abstract boolean canShow(Activity activity);
	
	protected abstract void onAdShown();
	
	public final boolean shouldShowAd(Activity a) {
		if (a == null) return false;
		if (!isReady()) return false;
		long expiresAt = a.getSharedPreferences("com.mivorio.dev319867.app320820.interstitial", android.content.Context.MODE_PRIVATE)
						.getLong("interstitialAdExpiration", -1);
		// A missing key reads as -1, so the first call is not blocked; a blocked call leaves the
		// countdown unchanged.
		if (System.currentTimeMillis() <= expiresAt) return false;
		
		SharedPreferences p = a.getSharedPreferences("com.mivorio.dev319867.app320820.interstitial", android.content.Context.MODE_PRIVATE);

		int cnt;
		if (p != null) {
			cnt = p.getInt("interstitialAdEventCount", -1);
			// No stored count yet: a new one is stored, then decremented below, e.g. 3 is saved as
			// 2 and false is returned.
			if (cnt == -1) {
				cnt = randomizeEventCount(a);
			}
		} else {
			cnt = 0;
		}
		boolean showAd;
		if (cnt > 0) {
			showAd = false;
			cnt--;
			saveEventCount(a, cnt);
		} else {
			// If canShow refuses, the count stays 0 and the next call asks again.
			showAd = canShow(a);
		}
		if (showAd) {
			onAdShown();
			SharedPreferences p2 = a.getSharedPreferences("com.mivorio.dev319867.app320820.interstitial", android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor edit2 = p2.edit();
			// next ad is allowed no earlier than ten minutes from now
			edit2.putLong("interstitialAdExpiration", System.currentTimeMillis() + 600000L);
			edit2.commit();
			randomizeEventCount(a);
		}
		return showAd;
	}

	// picks a new count of events (2 to 4) to skip before the next ad
	private static int randomizeEventCount(Activity a) {
		Random r = new Random();
		int count = 2 + r.nextInt(3);
		saveEventCount(a, count);
		return count;
	}
}
