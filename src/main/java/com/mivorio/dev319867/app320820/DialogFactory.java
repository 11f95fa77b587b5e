package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds dialog 0 of the Website screens, the about box.
 */
final class DialogFactory {

	static Dialog createDialog(Activity activity) {
		// Created with an empty message, which prepareDialog replaces before each showing.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage("")
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

	/**
	 * Sets the version line as the message before each showing.
	 */
	static void prepareDialog(Dialog dialog) {
		Context context = dialog.getContext();
		String version = "";
		try {
			// If the package lookup fails, the message carries no version number.
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		((AlertDialog) dialog).setMessage("Version " + version);
	}
}
