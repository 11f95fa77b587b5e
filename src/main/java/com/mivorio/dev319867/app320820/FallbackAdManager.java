/*
 * Keeps a static set of twelve NullAdView banners, all starting null, and one static fallback
 * position. The dispatch methods forward activity create, resume and pause to each banner that
 * exists. showNextFallback advances the position and scans forward from it for a banner. It then
 * makes this manager the banner's listener, sets shown, and inflates the banner's layout into the
 * parent view through ViewUtils. resetFallbackIndex rewinds the scan to the start.
 */
package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackListener {
	private static int slotC = -1;
	private static int slotD = -1;
	private static int slotE = -1;
	private static int slotF = -1;
	private static int slotG = -1;
	private static int slotH = 0;
	private static int slotI = -1;
	private static int slotJ = -1;
	private static int slotK = -1;
	private static int slotL = -1;
	private static int slotM = -1;
	private static int slotN = -1;
	private static int slotO = -1;
	private static int slotP = -1;
	private static int slotQ = -1;
	private static int slotR = -1;
	private static int slotS = -1;
	private static int slotT = -1;
	private static int slotU = -1;
	private static int slotV = -1;
	private static int slotW = -1;
	private static int slotX = -1;
	private static int slotY = -1;
	private static int slotZ = -1;
	/**
	 * Both flags are compile-time false. isTestBuild gates the test-only LeadBolt entry and the
	 * lower bound of maxFallbackIndex.
	 */
	private static final boolean isTestBuild = false;
	private static final boolean isDebugBuild = false;
	static private boolean fallbackEnabled = false;
	/**
	 * This is Math.max(0, 7) when isTestBuild is false and Math.max(1, 7) when it is true, so the
	 * bound is 7 either way.
	 */
	static private final int maxFallbackIndex = Math.max(((isTestBuild) ? 1 : 0), 7);
	/**
	 * Static, so all manager instances share and advance one position.
	 */
	private static int currentFallbackIndex = 0;
	
	/**
	 * Of these twelve slots, only leadBoltNetwork is ever assigned in this class.
	 */
	private static NullAdView alphaNetwork = null;
	private static NullAdView bravoNetwork = null;
	private static NullAdView charlieNetwork = null;
	private static NullAdView deltaNetwork = null;
	private static NullAdView echoNetwork = null;
	private static NullAdView leadBoltNetwork = null;
	private static NullAdView foxtrotNetwork = null;
	private static NullAdView golfNetwork = null;
	private static NullAdView hotelNetwork = null;
	private static NullAdView indiaNetwork = null;
	private static NullAdView julietNetwork = null;
	private static NullAdView kiloNetwork = null;
	
	static void reserved() {
	}
	
	/**
	 * Forwards the activity to every ad network that has been created.
	 * 
	 * @param activity
	 *            The main application activity.
	 */
	static void dispatchCreate(Activity activity) {
		// Each slot is null until a banner is created for it, hence the checks. NullAdView keeps
		// AdBanner's do-nothing hooks.
		if ( alphaNetwork != null )
			alphaNetwork.onActivityCreated(activity);
		if ( bravoNetwork != null )
			bravoNetwork.onActivityCreated(activity);
		if ( charlieNetwork != null )
			charlieNetwork.onActivityCreated(activity);
		if ( deltaNetwork != null )
			deltaNetwork.onActivityCreated(activity);
		if ( echoNetwork != null )
			echoNetwork.onActivityCreated(activity);
		if ( leadBoltNetwork != null )
			leadBoltNetwork.onActivityCreated(activity);
		if ( foxtrotNetwork != null )
			foxtrotNetwork.onActivityCreated(activity);
		if ( golfNetwork != null )
			golfNetwork.onActivityCreated(activity);
		if ( hotelNetwork != null )
			hotelNetwork.onActivityCreated(activity);
		if ( indiaNetwork != null )
			indiaNetwork.onActivityCreated(activity);
		if ( julietNetwork != null )
			julietNetwork.onActivityCreated(activity);
		if ( kiloNetwork != null )
			kiloNetwork.onActivityCreated(activity);
		
	}
	
	static void prepareNetworks() {
		if ( alphaNetwork != null ) {
			NullAdView network = alphaNetwork;
		}
		if ( bravoNetwork != null ) {
			NullAdView network = bravoNetwork;
		}
		if ( charlieNetwork != null ) {
			NullAdView network = charlieNetwork;
		}
		if ( deltaNetwork != null ) {
			NullAdView network = deltaNetwork;
		}
		if ( echoNetwork != null ) {
			NullAdView network = echoNetwork;
		}
		if ( leadBoltNetwork != null ) {
			NullAdView network = leadBoltNetwork;
		}
		if ( foxtrotNetwork != null ) {
			NullAdView network = foxtrotNetwork;
		}
		if ( golfNetwork != null ) {
			NullAdView network = golfNetwork;
		}
		if ( hotelNetwork != null ) {
			NullAdView network = hotelNetwork;
		}
		if ( indiaNetwork != null ) {
			NullAdView network = indiaNetwork;
		}
		if ( julietNetwork != null ) {
			NullAdView network = julietNetwork;
		}
		if ( kiloNetwork != null ) {
			NullAdView network = kiloNetwork;
		}
		
	}
	
	/**
	 * Same null-checked forwarding as dispatchCreate, here to onActivityResumed.
	 */
	static void dispatchResume(Activity activity) {
		if ( alphaNetwork != null )
			alphaNetwork.onActivityResumed(activity);
		if ( bravoNetwork != null )
			bravoNetwork.onActivityResumed(activity);
		if ( charlieNetwork != null )
			charlieNetwork.onActivityResumed(activity);
		if ( deltaNetwork != null )
			deltaNetwork.onActivityResumed(activity);
		if ( echoNetwork != null )
			echoNetwork.onActivityResumed(activity);
		if ( leadBoltNetwork != null )
			leadBoltNetwork.onActivityResumed(activity);
		if ( foxtrotNetwork != null )
			foxtrotNetwork.onActivityResumed(activity);
		if ( golfNetwork != null )
			golfNetwork.onActivityResumed(activity);
		if ( hotelNetwork != null )
			hotelNetwork.onActivityResumed(activity);
		if ( indiaNetwork != null )
			indiaNetwork.onActivityResumed(activity);
		if ( julietNetwork != null )
			julietNetwork.onActivityResumed(activity);
		if ( kiloNetwork != null )
			kiloNetwork.onActivityResumed(activity);
		
	}
	
	/**
	 * Same null-checked forwarding, here to onActivityPaused.
	 */
	static void dispatchPause(Activity activity) {
		if ( alphaNetwork != null )
			alphaNetwork.onActivityPaused(activity);
		if ( bravoNetwork != null )
			bravoNetwork.onActivityPaused(activity);
		if ( charlieNetwork != null )
			charlieNetwork.onActivityPaused(activity);
		if ( deltaNetwork != null )
			deltaNetwork.onActivityPaused(activity);
		if ( echoNetwork != null )
			echoNetwork.onActivityPaused(activity);
		if ( leadBoltNetwork != null )
			leadBoltNetwork.onActivityPaused(activity);
		if ( foxtrotNetwork != null )
			foxtrotNetwork.onActivityPaused(activity);
		if ( golfNetwork != null )
			golfNetwork.onActivityPaused(activity);
		if ( hotelNetwork != null )
			hotelNetwork.onActivityPaused(activity);
		if ( indiaNetwork != null )
			indiaNetwork.onActivityPaused(activity);
		if ( julietNetwork != null )
			julietNetwork.onActivityPaused(activity);
		if ( kiloNetwork != null )
			kiloNetwork.onActivityPaused(activity);
		
	}
	
	public FallbackAdManager() {
		super();
	}

	
	@Override
	public final void resetFallbackIndex() {
		// After a reset, the next showNextFallback starts its scan at position 1.
		currentFallbackIndex = 0;		
	}
	
	
	@Override
	public final void showNextFallback(final View parentView) {
		// A null parent returns before the increment, so no position is used up.
		if (parentView == null) {
			return;
		}

		AdBanner adNetwork;
		
		// Each call moves one position on. For example, a second call after a reset scans 2
		// through 7, and once the position passes 7 the loop body does not run.
		currentFallbackIndex++;
		adNetwork = null;
		
		// The switch maps a position to a banner, and the loop stops at the first position that
		// yields one.
		for (int i = currentFallbackIndex; i <= maxFallbackIndex; i++) {
			switch (i) {
			
					// LeadBolt is only offered in test builds
					case -1:
					if ( isTestBuild )
					{
						// The LeadBolt banner is created on first use and reused afterwards.
						if ( leadBoltNetwork == null )
							leadBoltNetwork = new NullAdView();
						adNetwork = leadBoltNetwork;
					}
					break;
					
			}
			if (adNetwork != null) {
				break;
			}
		}

		if (adNetwork != null) {
			// The banner records this manager as its listener and is flagged shown before its
			// layout is inflated.
			adNetwork.listener = this;
			adNetwork.shown = true;
			int viewId = adNetwork.getLayoutResId();
			// Inflates the banner's own layout id directly rather than calling createView, so
			// canShowView is not consulted.
			View v = ViewUtils.inflateInto(parentView, viewId);
			if (v != null) {
				if (adNetwork.onViewCreated(v)) {
				}
			}
		}
	}
	
}
