package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar's look, home button and common menu items, shared by the Website screens.
 */
final class ActionBarHelper {

	/**
	 * @return The bar's colour.
	 */
	static int getActionBarStyle(Context context) {
		return context.getResources().getColor(R.color.primary_color);
	}

	static void setupHomeButton(ActionBar bar, boolean showUp, int iconResId) {
		bar.setDisplayHomeAsUpEnabled(showUp);
		// Home stays clickable even when showUp is false, so handleMenuItem still receives
		// android.R.id.home and can open the dashboard.
		bar.setHomeButtonEnabled(true);
		// 0 is no valid resource id, so it keeps the bar's current icon.
		if (iconResId != 0)
			bar.setIcon(iconResId);
	}

	static void applyStyle(ActionBar bar, int style) {
		bar.setBackgroundDrawable(new ColorDrawable(style));
	}

	static void refreshStyle(ActionBar bar, int style) {
		if (bar != null)
			applyStyle(bar, style);
	}

	static void addMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_options_menu, menu);
	}

	/**
	 * Home opens the dashboard and About shows dialog 0.
	 * @return true if the item was one of those.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(activity, Dashboard_000.class);
			// CLEAR_TOP closes the activities above a running dashboard instead of stacking
			// another dashboard on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			return true;
		case R.id.about:
			activity.showDialog(0);
			return true;
		default:
			return false;
		}
	}
}
