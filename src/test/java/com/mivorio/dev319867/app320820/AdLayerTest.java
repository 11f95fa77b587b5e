/*
 * Checks banners and interstitial gates on Robolectric's simulated main looper: when a banner
 * attaches to a root layout, when it hides depending on the LayoutMode, how often a gate lets an
 * ad through, and that the first website screen adds no banner. Banner delays are driven by
 * idleFor, which advances simulated time rather than waiting in real time.
 */
package com.mivorio.dev319867.app320820;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

	/** A banner that does produce a view. */
	static final class ShownBanner extends AdBanner {
		/**
		 * Uses the indeterminate progress layout as the banner's view, so no ad content is needed;
		 * with both hooks below returning true, the tests expect show() to succeed.
		 */
		@Override
		protected int getLayoutResId() {
			return R.layout.actionbar_indeterminate_progress;
		}

		@Override
		protected boolean onViewCreated(View bannerView) {
			return true;
		}

		@Override
		protected boolean canShowView() {
			return true;
		}
	}

	/** An interstitial gate whose ad is ready. */
	static final class ReadyGate extends InterstitialGate {
		@Override
		protected boolean isReady() {
			return true;
		}

		@Override
		protected boolean canShow(Activity activity) {
			return true;
		}

		@Override
		protected void onAdShown() {
		}
	}

	private static Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Installs a fresh LinearLayout as content, requires show() to succeed and add exactly one
	 * child, then advances simulated time by the given seconds and returns that child.
	 */
	private static View showAndWait(Activity host, LayoutMode mode, long seconds) {
		LinearLayout root = new LinearLayout(host);
		host.setContentView(root);
		assertTrue(new ShownBanner().show(host, root, mode));
		assertEquals(1, root.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		return root.getChildAt(0);
	}

	@Test
	public void bannerNeedsAHostAndARoot() {
		Activity host = host();
		LinearLayout root = new LinearLayout(host);
		assertFalse(new ShownBanner().show(null, root, LayoutMode.UP));
		assertFalse(new ShownBanner().show(host, null, LayoutMode.UP));
		assertEquals(0, root.getChildCount());
	}

	@Test
	public void bannerSlidesOutUpOrDownAfterTwentySeconds() {
		// Each mode must still be visible at 19 s and gone at 21 s; the mode's name labels any
		// failure.
		for (LayoutMode mode : new LayoutMode[] { LayoutMode.UP, LayoutMode.DOWN }) {
			View banner = showAndWait(host(), mode, 19);
			assertEquals(View.VISIBLE, banner.getVisibility());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertEquals(mode.name(), View.GONE, banner.getVisibility());
		}
	}

	@Test
	public void bannerStaysWithNoSlideOrAFinishingHost() {
		assertEquals(View.VISIBLE, showAndWait(host(), LayoutMode.NONE, 30).getVisibility());
		// A host that has had finish() called keeps its banner visible even in UP mode after 30 s.
		Activity finishing = host();
		finishing.finish();
		assertEquals(View.VISIBLE, showAndWait(finishing, LayoutMode.UP, 30).getVisibility());
	}

	@Test
	public void interstitialSkipsTwoToFourEventsThenShowsOncePerTenMinutes() {
		ReadyGate gate = new ReadyGate();
		Activity activity = host();
		assertFalse(gate.shouldShowAd(null));
		int skipped = 0;
		// Counts the false answers before the first true, capped at 10 so a gate that never shows
		// cannot loop forever; the six calls after it come with no clock change and must all be
		// false.
		while (!gate.shouldShowAd(activity) && skipped < 10)
			skipped++;
		assertTrue("skipped " + skipped, skipped >= 2 && skipped <= 4);
		for (int i = 0; i < 6; i++)
			assertFalse(gate.shouldShowAd(activity));
	}

	@Test
	public void thisBuildsInterstitialsNeverShow() {
		Activity activity = host();
		for (InterstitialGate gate : new InterstitialGate[] { new DisabledInterstitial(), new SuppressedInterstitial() })
			for (int i = 0; i < 6; i++)
				assertFalse(gate.shouldShowAd(activity));
	}

	@Test
	public void screenShowsNoBannerAndAsksTheFallbacksOnce() {
		// The index is static and keeps its value across tests in one process, so the checks
		// compare against its value before this test.
		int before = ReflectionHelpers.getStaticField(FallbackAdManager.class, "currentFallbackIndex");
		Website189250 screen = Robolectric.buildActivity(Website189250.class).setup().get();
		LinearLayout content = (LinearLayout) screen.findViewById(R.id.contentLayout);
		assertEquals(1, content.getChildCount());
		assertEquals(before + 1, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "currentFallbackIndex"));

		// A null host must leave the index untouched.
		new FallbackAdManager().showNextFallback(null);
		assertEquals(before + 1, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "currentFallbackIndex"));
	}
}
