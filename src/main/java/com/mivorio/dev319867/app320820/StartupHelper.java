package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.content.SharedPreferences;

final class StartupHelper {

	/**
	 * Shows dialog 0 on the app's first start ever, and never again.
	 */
	static void run(Activity activity) {
		SharedPreferences p = activity.getSharedPreferences("com.mivorio.dev319867.app320820.startup", android.content.Context.MODE_PRIVATE);
		if (p.getBoolean("firstStartDone", false))
			return;
		// Saved before the dialog shows, so a crash during the dialog still counts the first start
		// as done.
		p.edit().putBoolean("firstStartDone", true).commit();
		activity.showDialog(0);
	}
}
