/*
 * Runnable posted with a delay that starts an animation on a view. It does nothing if the view was
 * collected, the animation is null, or the view is GONE.
 */
package com.mivorio.dev319867.app320820;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable
{
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public AnimationStarter(View view, Animation anim)
	{
		viewRef = new WeakReference<>(view);
		animation = anim;
	}

	@Override
	public final void run()
	{
		View view = viewRef.get();
		if ((view != null) && (animation != null))
			if (view.getVisibility() != View.GONE)
				view.startAnimation(animation);
	}
}
