/*
 * Holds the state that DashboardAdapter, LoadWorker and the delivery runnables share. That is the
 * drawable cache, a synchronized request queue, a handler bound to the Looper of the thread that
 * built the loader, and the worker with its thread. The icon TypedArray is held only weakly.
 * recycleIcons drops it, and refreshIcons replaces it from the given resources.
 */
package com.mivorio.dev319867.app320820;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThumbnailLoader {
	final DrawableCache cache;
	/** Synchronized: the adapter adds requests on the UI thread while LoadWorker removes them. */
	final List<LoadRequest> pendingRequests;
	final Handler uiHandler = new Handler();
	final LoadWorker workerTask = new LoadWorker(this);
	WeakReference<Context> contextRef = null;
	WeakReference<TypedArray> typedArrayRef = null;
	private int iconArrayId = 0;
	/**
	 * A Thread runs only once, so DashboardAdapter swaps in a new Thread on workerTask when this
	 * one has TERMINATED.
	 */
	Thread loaderThread = new Thread(workerTask);

	ThumbnailLoader(DrawableCache cache, Context context) {
		this.cache = cache;
		this.pendingRequests = Collections.synchronizedList(new ArrayList<LoadRequest>());
		iconArrayId = R.array.activity_000_icons;
		contextRef = new WeakReference<>(context);
		Resources res = context.getResources();
		if (res != null) {
			typedArrayRef = new WeakReference<>(res
					.obtainTypedArray(R.array.activity_000_icons));
		}
	}

	public final void recycleIcons() {
		if (typedArrayRef != null) {
			TypedArray typedArray = typedArrayRef.get();
			if (typedArray != null) {
				typedArray.recycle();
			}
			// Nulling the reference lets LoadWorker detect the missing array and call
			// refreshIcons.
			typedArrayRef = null;
		}
	}

	public final void refreshIcons(Resources resources) {
		recycleIcons();
		if (resources != null) {
			typedArrayRef = new WeakReference<>(
					resources.obtainTypedArray(iconArrayId));
		}
	}
}
