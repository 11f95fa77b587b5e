package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an analytics service that this build does not contain: each event is one line in
 * the Android log.
 */
final class AnalyticsTracker {
	/**
	 * Every event of this class is logged under this tag.
	 */
	private static final String TAG = "AnalyticsTracker";

	static void init(Context context) {
		Log.i(TAG, "init " + context.getClass().getName());
	}

	static void trackActivityStart(Activity activity, String name) {
		// The name comes before the class, so one class started under different names can be told
		// apart.
		Log.i(TAG, "start " + name + " " + activity.getClass().getName());
	}

	static void trackActivityStop(Activity activity) {
		Log.i(TAG, "stop " + activity.getClass().getName());
	}
}
