package com.mivorio.dev319867.app320820;

import android.view.View;

/**
 * Told by a banner when the next fallback network should be tried.
 */
public interface FallbackListener {

	public void resetFallbackIndex();

	/**
	 * parentView is the layout the banner was to fill.
	 */
	public void showNextFallback(View parentView);
}
