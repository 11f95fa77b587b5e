/*
 * Runs a screen that hosts one WebView with JavaScript, DOM storage, database storage and zoom
 * turned on. It chooses the first page from an intent extra, then the saved state, then a string
 * resource, in that order. The refresh menu item reloads the page, and its action view serves as a
 * progress spinner through showRefreshProgress and hideRefreshProgress. Lifecycle callbacks
 * forward to LifecycleHelper and AnalyticsTracker, pause and resume the WebView by reflection, and
 * stop or start CookieSyncManager syncing, which onCreate creates first. The back key goes through
 * page history before the default key handling.
 */
package com.mivorio.dev319867.app320820;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website189287 extends SherlockActivity {

	WebView webView;
	/**
	 * -1 means no style chosen yet; onCreate fills it from ActionBarHelper, and onStart reapplies
	 * it each time.
	 */
	int actionBarMode = -1;
	/**
	 * Static, so all instances of this screen share one IconLoader.
	 */
	private static IconLoader iconProvider = new IconLoader();
	private int savedMode = -1;
	boolean hasTitle = false;	
	private MenuItem refreshItem;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// Only a public method with no parameters is found; a missing one raises
				// NoSuchMethodException, and an exception from inside the call arrives as
				// InvocationTargetException.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	protected final void showRefreshProgress() {
		// The null check covers calls made before onCreateOptionsMenu has run, or a menu that
		// lacks the refresh item.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website189287);
        
		AnalyticsTracker.init(this);

		// A value set before onCreate other than -1 survives, and ActionBarHelper is not
		// consulted.
		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getActionBarStyle(this);
		}
		
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setupHomeButton(bar, false, iconProvider.loadIcon(this, "button_grid"));
			ActionBarHelper.applyStyle(bar, actionBarMode);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website189287ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Website189287ViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true); 
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For a package named a.b the path becomes /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// The four zoom and viewport settings all follow zoomEnabled, which is true by default.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website189287DownloadListener(this));
		
		String navigationPage = "";
		
		Intent intent = this.getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra(
					"com.mivorio.dev319867.app320820.NAVIGATION_PAGE");
		}
		
		if (navigationPage != null && !navigationPage.equals("")) {
			String contentPath = "file:///android_asset/Website189287" +
					navigationPage;
			
			webView.loadUrl(contentPath);
		}
		else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		}
		else {
			webView.loadUrl(this.getString(R.string.Website189287_webview_content));
		}

		LifecycleHelper.onActivityCreate(this, (LinearLayout)findViewById(R.id.contentLayout), 
				LayoutMode.NONE);
		StartupHelper.run(this);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch (id) {
		// DialogFactory builds dialog id 0, and onPrepareDialog refreshes that id before it is
		// shown.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);

		// Refresh item is used again later to show progress
		refreshItem = menu.findItem(R.id.refresh);
		// The spinner is applied here when the flag is set, since the refresh item only exists
		// from this point on.
		if (showProgressOnCreate) {
			showRefreshProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history and consumes the event; with no history left, the
		// superclass handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			return true;
		default:
			// Items other than refresh are offered to ActionBarHelper, and any left unhandled
			// reach the superclass.
			if (ActionBarHelper.handleMenuItem(this, item)) {
				return true;
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		LifecycleHelper.pause();
		LifecycleHelper.onActivityPause(this);
		super.onPause();
		
		// The WebView pauses after the helpers and super.onPause; stopping cookie sync mirrors
		// startSync in onResume.
		invokeWebViewMethod("onPause");
		
	    CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		
		if (id == 0) {
			DialogFactory.prepareDialog(dialog);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onActivityResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved history lands in the bundle that onCreate restores when no navigation extra is
		// given.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		LifecycleHelper.onActivityStart(this);
		ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarMode);
		AnalyticsTracker.trackActivityStart(this, "Website");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		LifecycleHelper.stop();
		AnalyticsTracker.trackActivityStop(this);
	}
}
