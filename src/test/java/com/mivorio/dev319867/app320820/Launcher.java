/*
 * Resolves the launcher activity through the package manager and starts it, and any later screen,
 * through start(). It reads its results from views and Robolectric shadows and asserts nothing.
 */
package com.mivorio.dev319867.app320820;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start (not a test): launches the dashboard as Android's launcher would and prints
 * its rows; with -Dopen=N it taps row N and prints the screen that opens and the page it loads.
 * Run: mvn -B -q test -Dtest=Launcher [-Dopen=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		// setPackage limits resolution to this app; the resolved class is then set explicitly so
		// that start() can read the component name.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity dashboard = start(launch);

		GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
		ListAdapter adapter = grid.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, grid);
			// Each line holds the index, title and subtitle separated by tabs; the subtitle's text
			// is printed even when that view is hidden.
			System.out.println(i + "\t" + ((TextView) row.findViewById(R.id.dashboard_title)).getText()
					+ "\t" + ((TextView) row.findViewById(R.id.dashboard_subtitle)).getText());
		}

		String open = System.getProperty("open");
		if (open != null && !open.isEmpty()) {
			// A value that is not an integer throws NumberFormatException.
			int position = Integer.parseInt(open);
			grid.performItemClick(adapter.getView(position, null, grid), position, position);
			// The click only records the intent on the dashboard's shadow, and start() builds the
			// target activity from that intent.
			Activity screen = start(shadowOf(dashboard).getNextStartedActivity());
			WebView webView = (WebView) screen.findViewById(R.id.webView1);
			System.out.println("opened " + screen.getClass().getName() + "\t" + shadowOf(webView).getLastLoadedUrl());
		}
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the named class is not an Activity; setup runs
		// create, start and resume, and idling then runs any work those steps posted.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
