/*
 * Base for a banner whose layout a subclass supplies. show inflates it through createView, adds it
 * to the given root and, for UP or DOWN, schedules a slide-out animation twenty seconds later.
 * createView reads getLayoutResId, asks canShowView, inflates the layout and hands the view to
 * onViewCreated. The lifecycle hooks do nothing by default. FallbackAdManager forwards activity
 * events to them and sets listener and shown.
 */
package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class AdBanner 
{
	/**
	 * Set by FallbackAdManager to itself when it picks this banner.
	 */
	FallbackListener listener;
	/**
	 * Set to true by FallbackAdManager.showNextFallback before it inflates the banner's layout.
	 */
	boolean shown = false;
	
	protected void onActivityCreated(Activity host) {}
	
	protected void onActivityResumed(Activity host) {}
	
	protected void onActivityPaused(Activity host) {}
	
	protected abstract int getLayoutResId();
	
	protected abstract boolean onViewCreated(View bannerView);
	
	/**
	 * Lets subclasses prevent the view from being created.
	 * @return {@code true} if {@link #createView(LayoutInflater)} is allowed to do its thing, {@code false} otherwise.
	 */
	protected abstract boolean canShowView();
	
	/**
	 * Returns null when canShowView refuses or the inflater is null. The inflated view is returned
	 * whatever onViewCreated reports.
	 */
	public View createView(LayoutInflater inflater)
	{
		View view = null;
		int layoutId = getLayoutResId();
		if (canShowView() && inflater != null) {
			view = inflater.inflate(layoutId, null);
			if (view != null) {
				if (onViewCreated(view)) {
				}
			}
		}
		return view;
	}
	
	/**
	 * Returns true once the view has been added to root, whether or not an animation is scheduled.
	 * A null host, root or view yields false.
	 */
	public boolean show(Activity host, ViewGroup root, LayoutMode direction) {
		boolean bannerDisplayed = false;
		if (host != null && root != null) {
			View view = createView(host.getLayoutInflater());
			if (view != null) {
				root.addView(view);
				// 20 s times 1000 gives a 20000 ms wait before the slide starts.
				final int showBannerDelayInSeconds = 20;
				final long startDelay = showBannerDelayInSeconds * 1000;
				switch (direction) {
				case UP:
					if (ActivityUtils.shouldAnimate(host)) {
						// The no-argument Handler posts to the calling thread's Looper, so show
						// must run on a thread that has one.
						Handler slideHandler = new Handler();
						// Y moves from 0 to -1.0 of the banner's own height, sliding it up out of
						// place over 500 ms.
						TranslateAnimation offsetAnimation = 
							new TranslateAnimation(
									TranslateAnimation.RELATIVE_TO_SELF,   0.0f,
								    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
								    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
								    TranslateAnimation.RELATIVE_TO_SELF, -1.00f);
						offsetAnimation.setDuration(500);
						offsetAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
						offsetAnimation.setAnimationListener(new VisibilityAnimationListener(view));
						// AnimationStarter keeps only a weak reference, so a removed banner is not
						// held alive through the 20 s wait.
						slideHandler.postDelayed(new AnimationStarter(view, offsetAnimation), startDelay);
					}
					break;
				case DOWN:
					if (ActivityUtils.shouldAnimate(host)) {
						Handler slideHandler = new Handler();
						// Same as UP, but Y ends at +1.0, sliding the banner down by its own
						// height.
						TranslateAnimation offsetAnimation = 
							new TranslateAnimation(
									TranslateAnimation.RELATIVE_TO_SELF,   0.0f,
								    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
								    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
								    TranslateAnimation.RELATIVE_TO_SELF, 1.00f);
						offsetAnimation.setDuration(500);
						offsetAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
						offsetAnimation.setAnimationListener(new VisibilityAnimationListener(view));
						slideHandler.postDelayed(new AnimationStarter(view, offsetAnimation), startDelay);
					} 
					break;
				// Other modes leave the banner in place with no animation.
				default:
				}
				
				bannerDisplayed = true;
			}
		}
		
		return bannerDisplayed;
	}
}
