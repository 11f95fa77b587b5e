/*
 * Drives the Dashboard_000 grid under Robolectric: its row count and texts, icons that first
 * appear as an empty placeholder and then arrive from a background loader thread, the LRU drawable
 * cache, the column count by screen width, row taps, and icon loading after a stop and restart.
 * Results that the loader hands back become visible only once the main looper is idled, so the
 * helpers idle it before reading views. A tag on an icon view marks a load still due, and a
 * cleared tag means the icon is in place.
 */
package com.mivorio.dev319867.app320820;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Idles the main looper first so posted layout and adapter work has run before the grid is
	 * read.
	 */
	private static GridView grid(ActivityController<Dashboard_000> dashboard) {
		shadowOf(Looper.getMainLooper()).idle();
		return (GridView) dashboard.get().findViewById(R.id.gridview);
	}

	private static ImageView icon(View row) {
		return (ImageView) row.findViewById(R.id.dashboard_thumbnail);
	}

	/** Runs the main looper until the loader thread's icon has reached the row. */
	private static Bitmap awaitIcon(ImageView icon) throws InterruptedException {
		// Polls at most 500 times at 10 ms, about 5 s of real time, because the loader is a real
		// thread; if the tag is still set after that, the drawable present at that point is
		// returned.
		for (int i = 0; i < 500 && icon.getTag() != null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ((BitmapDrawable) icon.getDrawable()).getBitmap();
	}

	@Test
	public void launchShowsEveryScreenWithTitleAndSubtitle() {
		GridView grid = grid(Robolectric.buildActivity(Dashboard_000.class).setup());
		// 36 rows; the first row shows a visible subtitle and the last row, at index 35, hides it.
		assertEquals(36, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("Website 189250", ((TextView) first.findViewById(R.id.dashboard_title)).getText().toString());
		TextView subtitle = (TextView) first.findViewById(R.id.dashboard_subtitle);
		assertEquals("Page 1", subtitle.getText().toString());
		assertEquals(View.VISIBLE, subtitle.getVisibility());
		View last = grid.getAdapter().getView(35, null, grid);
		assertEquals("Website 189289", ((TextView) last.findViewById(R.id.dashboard_title)).getText().toString());
		assertEquals(View.GONE, last.findViewById(R.id.dashboard_subtitle).getVisibility());
	}

	@Test
	public void iconsArriveFromTheLoaderAndComeBackFromTheCache() throws InterruptedException {
		GridView grid = grid(Robolectric.buildActivity(Dashboard_000.class).setup());
		ImageView loading = icon(grid.getAdapter().getView(20, null, grid));
		// Until the loader finishes, the row holds a BitmapDrawable with no bitmap as its
		// placeholder.
		assertNull(((BitmapDrawable) loading.getDrawable()).getBitmap());
		assertEquals(48, awaitIcon(loading).getWidth());

		// Asking for the same position again gives the 48-pixel bitmap at once with no tag set, so
		// the icon came from the cache and not from a new load.
		ImageView cached = icon(grid.getAdapter().getView(20, null, grid));
		assertNull(cached.getTag());
		assertEquals(48, ((BitmapDrawable) cached.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void requestsQueuedWhileTheLoaderRunsAreEachServedOnce() throws InterruptedException {
		ThumbnailLoader loader = new ThumbnailLoader(new LruDrawableCache(RuntimeEnvironment.getApplication()),
				RuntimeEnvironment.getApplication());
		int[] served = { 0 };
		// Queues as the adapter does, on this thread while the worker takes requests off the list.
		for (int i = 0; i < 50000; i++) {
			LoadRequest request = new LoadRequest(loader);
			request.callback = d -> served[0]++;
			loader.pendingRequests.add(request);
			// Spins while more than four requests wait and the worker is alive, which keeps the
			// list short so that every add races the worker's removals.
			while (loader.pendingRequests.size() > 4 && loader.loaderThread.isAlive())
				Thread.onSpinWait();
			// A worker that has ended is replaced by a new thread running the same task, so no
			// queued request is left without a worker.
			if (!loader.loaderThread.isAlive()) {
				loader.loaderThread = new Thread(loader.workerTask);
				loader.loaderThread.start();
			}
		}
		loader.loaderThread.join();
		// Running the task once more on this thread drains anything added after the last worker
		// stopped; idling the main looper then lets the callbacks run, and all 50000 must be
		// counted exactly once.
		loader.workerTask.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50000, served[0]);
	}

	@Test
	public void wideGridGetsThreeColumnsOtherwiseTwo() {
		assertEquals(2, grid(Robolectric.buildActivity(Dashboard_000.class).setup()).getNumColumns());
		// The new qualifiers apply to activities built afterwards, so the second dashboard sees a
		// 1200dp-wide screen.
		RuntimeEnvironment.setQualifiers("w1200dp-h800dp-mdpi");
		assertEquals(3, grid(Robolectric.buildActivity(Dashboard_000.class).setup()).getNumColumns());
	}

	@Test
	public void tappingARowStartsItsScreen() {
		ActivityController<Dashboard_000> dashboard = Robolectric.buildActivity(Dashboard_000.class).setup();
		GridView grid = grid(dashboard);
		// Position 5 must start Website189256.
		grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
		assertEquals(Website189256.class.getName(),
				shadowOf(dashboard.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void iconsLoadAgainAfterStopAndRestart() throws InterruptedException {
		ActivityController<Dashboard_000> dashboard = Robolectric.buildActivity(Dashboard_000.class).setup();
		GridView grid = grid(dashboard);
		// Waits for every row's icon currently shown, so no load is in flight when the activity
		// stops.
		for (int i = 0; i < grid.getChildCount(); i++)
			awaitIcon(icon(grid.getChildAt(i)));
		dashboard.pause().stop().restart().start().resume();
		// Row 35 is requested only after the restart and must still receive a 48-pixel icon.
		assertEquals(48, awaitIcon(icon(grid.getAdapter().getView(35, null, grid))).getWidth());
	}

	@Test
	public void cacheStoresBitmapsAndDrawsOtherDrawables() {
		LruDrawableCache cache = new LruDrawableCache(RuntimeEnvironment.getApplication());
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		cache.put(1, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap));
		// A BitmapDrawable is stored by its own bitmap, so the same instance comes back.
		assertSame(bitmap, ((BitmapDrawable) cache.get(1)).getBitmap());

		cache.put(2, new ColorDrawable(Color.RED));
		// Any other drawable is drawn into a new bitmap, and a ColorDrawable, which has no size of
		// its own, gives 1 by 1.
		Bitmap drawn = ((BitmapDrawable) cache.get(2)).getBitmap();
		assertEquals(1, drawn.getWidth());
		assertEquals(1, drawn.getHeight());

		assertTrue(cache.contains(2));
		assertFalse(cache.contains(3));
		assertNull(cache.get(3));
	}

	@Test
	public void lateIconForARecycledRowIsDropped() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setTag(Integer.valueOf(7));
		// This target was made for id 3, but the view is now tagged 7, so the drawable is dropped
		// and the tag is left alone; a target made for 7 does set it.
		new ImageViewDrawableTarget(view, 3).onDrawableLoaded(new ColorDrawable(Color.RED));
		assertNull(view.getDrawable());
		assertEquals(Integer.valueOf(7), view.getTag());
		new ImageViewDrawableTarget(view, 7).onDrawableLoaded(new ColorDrawable(Color.RED));
		assertNotNull(view.getDrawable());
	}
}
