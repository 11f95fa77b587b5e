package com.mivorio.dev319867.app320820;

import android.app.Activity;

/**
 * Holds only static helpers about an activity's state.
 */
final class ActivityUtils {

	/**
	 * An activity that is finishing gets no more animations.
	 */
	static boolean shouldAnimate(Activity host) {
		return !host.isFinishing();
	}
}
