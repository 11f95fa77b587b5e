/*
 * Hides a view when an animation ends, holding it only weakly so the listener does not keep it
 * alive.
 */
package com.mivorio.dev319867.app320820;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class VisibilityAnimationListener implements Animation.AnimationListener {
	final WeakReference<View> viewRef;
	/**
	 * Always GONE, set in the constructor; callers cannot choose another value.
	 */
	final int visibility;

	public VisibilityAnimationListener(View toView) {
		this.viewRef = new WeakReference<>(toView);
		// GONE hides the view, and it takes no layout space.
		this.visibility = View.GONE;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		View view = this.viewRef.get();
		// The view may have been collected before the animation ended; then nothing happens.
		if (view != null) {
			view.setVisibility(this.visibility);
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
