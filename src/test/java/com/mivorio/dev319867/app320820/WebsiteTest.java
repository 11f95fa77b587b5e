/*
 * Runs each behaviour of the Website screens once for every class in SCREENS, opening a fully
 * created activity and reaching its WebView through the shadows. Tests cover where the page is
 * loaded from (the asset folder named after the class, a page extra, or saved history), the
 * refresh, home and about menu items, the back key, the first-start about dialog, the action bar
 * colour, the loading spinner, downloads and location prompts. The first-start flag lives in
 * shared preferences that persist across openings, so tests that care about the about dialog set
 * or clear it first and reset ShadowDialog before each screen.
 */
package com.mivorio.dev319867.app320820;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Website screens through one screen of each of the nine groups, whose code differs.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
	private static final List<Class<? extends Activity>> SCREENS = List.of(Website189250.class, Website189255.class,
			Website189259.class, Website189263.class, Website189268.class, Website189272.class, Website189278.class,
			Website189282.class, Website189286.class);
	/**
	 * Intent extra holding a page path that is appended straight after the screen's asset folder.
	 */
	private static final String PAGE_EXTRA = "com.mivorio.dev319867.app320820.NAVIGATION_PAGE";

	private static Activity open(Class<? extends Activity> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static WebView webView(Activity screen) {
		return (WebView) screen.findViewById(R.id.webView1);
	}

	/**
	 * Preferences file holding the firstStartDone flag; the about dialog shows on opening only
	 * while the flag is not set.
	 */
	private static SharedPreferences startupPreferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.mivorio.dev319867.app320820.startup",
				Context.MODE_PRIVATE);
	}

	@Test
	public void pageComesFromContentStringExtraOrSavedHistory() {
		for (Class<? extends Activity> screen : SCREENS) {
			String folder = "file:///android_asset/" + screen.getSimpleName();
			assertEquals(folder + "/index.html", shadowOf(webView(open(screen))).getLastLoadedUrl());

			// The extra "/more.html" is joined to the folder as is, giving folder + "/more.html",
			// so its leading slash supplies the separator.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(PAGE_EXTRA, "/more.html");
			Activity withExtra = Robolectric.buildActivity(screen, intent).setup().get();
			assertEquals(folder + "/more.html", shadowOf(webView(withExtra)).getLastLoadedUrl());

			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			shadowOf(webView(controller.get())).pushEntryToHistory(folder + "/index.html");
			shadowOf(webView(controller.get())).pushEntryToHistory(folder + "/second.html");
			// recreate saves and restores the activity; the restored screen loads the last pushed
			// history entry, second.html, rather than index.html.
			controller.recreate();
			assertEquals(folder + "/second.html", shadowOf(webView(controller.get())).getLastLoadedUrl());
			// The window's own view state is saved beside the page history.
			Bundle saved = new Bundle();
			controller.saveInstanceState(saved);
			assertTrue(screen.getSimpleName(), saved.containsKey("android:viewHierarchyState"));
		}
	}

	@Test
	public void refreshReloadsThePage() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = open(screen);
			// clickMenuItem returns true only when the activity handled the item; one click must
			// cause exactly one reload.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
			assertEquals(screen.getSimpleName(), 1, shadowOf(webView(activity)).getReloadInvocations());
		}
	}

	@Test
	public void backStepsThroughHistoryBeforeLeaving() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = open(screen);
			shadowOf(webView(activity)).pushEntryToHistory("file:///android_asset/a.html");
			shadowOf(webView(activity)).pushEntryToHistory("file:///android_asset/b.html");
			// The first press steps back from b.html to a.html, so goBack is called once and the
			// activity keeps running; the second finds no history left, so goBack stays at one and
			// the activity finishes.
			for (int i = 0; i < 2; i++) {
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				assertEquals(screen.getSimpleName(), 1, shadowOf(webView(activity)).getGoBackInvocations());
				assertEquals(screen.getSimpleName(), i == 1, activity.isFinishing());
			}
		}
	}

	@Test
	public void homeOpensTheDashboard() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = open(screen);
			assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Dashboard_000.class.getName(), started.getComponent().getClassName());
			// CLEAR_TOP must be set so an existing dashboard is brought back instead of stacked on
			// top.
			assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void aboutShowsTheVersionLine() {
		// Setting the flag once keeps every opening from showing the first-start dialog, so the
		// only dialog is the one the about item opens.
		startupPreferences().edit().putBoolean("firstStartDone", true).commit();
		for (Class<? extends Activity> screen : SCREENS) {
			// Cleared per screen so getLatestDialog cannot return the previous screen's dialog.
			ShadowDialog.reset();
			Activity activity = open(screen);
			assertNull(ShadowDialog.getLatestDialog());
			assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
			AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(about.isShowing());
			assertEquals("Version 1.0", shadowOf(about).getMessage().toString());
			assertEquals(activity.getString(R.string.app_name), shadowOf(about).getTitle().toString());
		}
	}

	@Test
	public void onlyTheFirstStartShowsTheAboutBox() {
		for (Class<? extends Activity> screen : SCREENS) {
			// Clearing the flag per screen makes each screen's first opening a first start; the
			// second opening finds the flag that the first one stored and shows nothing.
			startupPreferences().edit().clear().commit();
			ShadowDialog.reset();
			open(screen);
			assertTrue(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
			ShadowDialog.reset();
			open(screen);
			assertNull(screen.getSimpleName(), ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void barGetsThePrimaryColour() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = open(screen);
			View bar = activity.getWindow().getDecorView().findViewById(
					activity.getResources().getIdentifier("action_bar_container", "id", "android"));
			ColorDrawable background = ReflectionHelpers.getField(bar, "mBackground");
			assertEquals(activity.getResources().getColor(R.color.primary_color), background.getColor());
		}
	}

	@Test
	public void pageStartShowsTheSpinnerUntilThePageFinishes() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = open(screen);
			WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
			// Started before this menu exists: the screen's flag puts the spinner there.
			client.onPageStarted(webView(activity), "file:///android_asset/a.html", null);
			// A menu created after the page started must already show the spinner as the refresh
			// item's action view.
			RoboMenu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			assertNotNull(screen.getSimpleName(), menu.findItem(R.id.refresh).getActionView());
			// Finishing the page removes the spinner; a later start with the menu present puts it
			// back at once.
			client.onPageFinished(webView(activity), "file:///android_asset/a.html");
			assertNull(menu.findItem(R.id.refresh).getActionView());
			client.onPageStarted(webView(activity), "file:///android_asset/b.html", null);
			assertNotNull(menu.findItem(R.id.refresh).getActionView());
		}
	}

	@Test
	public void downloadIsHandedToTheSystem() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = open(screen);
			// Only the URL matters here: the screen must hand it to the system as an ACTION_VIEW
			// intent with that URL as data.
			shadowOf(webView(activity)).getDownloadListener().onDownloadStart("https://example.com/file.zip", "agent",
					"attachment", "application/zip", 10);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(Uri.parse("https://example.com/file.zip"), started.getData());
		}
	}

	@Test
	public void locationPromptIsAnsweredWithTheScreensSetting() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = open(screen);
			List<String> answers = new ArrayList<>();
			for (boolean enabled : new boolean[] { false, true }) {
				// The screen's geolocationEnabled field is set by reflection before each prompt;
				// the callback records origin, allow and retain as one string.
				ReflectionHelpers.setField(activity, "geolocationEnabled", enabled);
				shadowOf(webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
						(origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
			}
			// The answer follows the setting each time, and retain is false in both cases.
			assertEquals(List.of("https://example.com false false", "https://example.com true false"), answers);
		}
	}
}
