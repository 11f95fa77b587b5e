/*
 * Checks SlidingPanel's hide, which only takes effect once the slide has run, and its saved state,
 * which carries visibility through a Parcel. Both tests run under Robolectric on the main looper.
 */
package com.mivorio.dev319867.app320820;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {

	@Test
	public void hideLeavesThePanelGoneOnceItHasSlid() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SlidingPanel panel = new SlidingPanel(activity);
		activity.setContentView(panel);
		// Runs the pending main-looper work from attaching the panel, so hide starts from a
		// laid-out view.
		shadowOf(Looper.getMainLooper()).idle();
		panel.hide();
		// Right after hide the panel is still visible; only after the looper is advanced one
		// second does it become GONE.
		assertEquals(View.VISIBLE, panel.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void savedVisibilityComesBackThroughAParcel() {
		// Both values are tried, so a restore that ignored the saved state and kept a default
		// could not pass for both.
		for (int visibility : new int[] { View.GONE, View.VISIBLE }) {
			SlidingPanel panel = new SlidingPanel(RuntimeEnvironment.getApplication());
			panel.setVisibility(visibility);
			Parcel parcel = Parcel.obtain();
			panel.onSaveInstanceState().writeToParcel(parcel, 0);
			// Rewinds the parcel to its start so CREATOR reads what writeToParcel just wrote.
			parcel.setDataPosition(0);

			SlidingPanel restored = new SlidingPanel(RuntimeEnvironment.getApplication());
			// The restored panel starts at the opposite visibility, so the assertion passes only
			// if onRestoreInstanceState sets it.
			restored.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
			restored.onRestoreInstanceState(SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));
			assertEquals(visibility, restored.getVisibility());
			parcel.recycle();
		}
	}
}
