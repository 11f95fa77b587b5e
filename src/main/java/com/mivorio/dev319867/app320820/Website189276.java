/*
 * Activity that displays a WebView page chosen from an intent extra naming a bundled asset, a
 * string-resource URL, or restored saved state. onCreate sets up the action bar, creates the
 * cookie sync manager, configures WebView settings and loads the start page. The remaining
 * lifecycle methods pass state changes on to the WebView, cookie syncing, LifecycleHelper and
 * AnalyticsTracker. The refresh item in the options menu doubles as a loading indicator, and the
 * back key navigates WebView history before leaving the activity.
 */
package com.mivorio.dev319867.app320820;

import android.annotation.SuppressLint;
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

public class Website189276 extends SherlockActivity
{
	private MenuItem refreshItem;
	private int initialIndex = -1;
	boolean pageLoading = false;
	/**
	 * Consulted only in onCreateOptionsMenu; when true there, the refresh item starts in its
	 * progress state.
	 */
	boolean showProgressOnStart = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * A value of -1 means no theme yet; onCreate resolves it once through ActionBarHelper and
	 * onStart reapplies it.
	 */
	int themeIndex = -1;
	WebView webView;

	/**
	 * Static, so one loader serves every instance of this activity.
	 */
	private static IconLoader iconResolver = new IconLoader();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website189276);

		// Called before onStart, which reports the activity start through AnalyticsTracker.
		AnalyticsTracker.init(this);

		if (themeIndex == -1)
		{
			themeIndex = ActionBarHelper.getActionBarStyle(this);		
		}
				
		ActionBar ab = getSupportActionBar();
		if (ab != null)
		{
			ActionBarHelper.setupHomeButton(ab, false, iconResolver.loadIcon(this, "button_grid"));
			ActionBarHelper.applyStyle(ab, themeIndex);
		}
			
		// The sync manager has to exist before onResume and onPause fetch it with getInstance.
		CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website189276ChromeClient(this));
		// The setting is changed only when the flag is true at creation; the default false leaves
		// it untouched.
		if (geolocationEnabled) {              
		    webView.getSettings().setGeolocationEnabled(true);  
		}		
		webView.setWebViewClient(new Website189276PageClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Uses the app's private data directory, e.g. package "a.b" gives
		// "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// Plugins are enabled only on API levels above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// A single flag sets zoom controls, zoom support, overview mode and wide viewport
		// together.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Website189276DownloadHandler(this));
		
		String url = "";
		// Get info from the intent
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");
		}
		// A non-empty NAVIGATION_PAGE extra always wins, even over saved state. Without one, a
		// fresh start loads the resource URL and a recreation restores history.
		if ((url != null) && !(url.equals(""))) {
			url = "file:///android_asset/Website189276" + url;
			webView.loadUrl(url);
		}
		else if (savedInstanceState == null) {
			webView.loadUrl(getString(R.string.Website189276_webview_content));
		} else {
			webView.restoreState(savedInstanceState);
		}

		LifecycleHelper.onActivityCreate(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);                

		StartupHelper.run(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.addMenuItems(inflater, menu);

		// Held so that showProgress and hideProgress can alter its action view; while the menu is
		// unbuilt it stays null and both calls do nothing.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnStart)
		{
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
			// Only id 0 is created by DialogFactory; any other id goes to the superclass.
			case 0:
				return DialogFactory.createDialog(this);
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
		switch (id)
		{
			case 0:
				DialogFactory.prepareDialog(dialog);
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean processed = true;
		switch (item.getItemId())
		{
			case R.id.refresh:
				if (this.webView != null) {
					this.webView.reload();
				}
				break;
			default:
				// Anything but refresh is tried on ActionBarHelper and then the superclass; false
				// results only if both return false.
				if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
				{
					processed = false;
				}
		}
		return processed;
	}
	
	/**
	 * Uses reflection to call a public no-argument WebView method by name. If the lookup, access
	 * or call fails, the exception is dropped and nothing happens.
	 */
	private void invokeWebViewMethod(String name) {
		if (this.webView != null) {
			try {
			    WebView.class.getMethod(name).invoke(this.webView);
			} catch (NoSuchMethodException e) {			    
			} catch (IllegalAccessException e) {			    
			} catch (InvocationTargetException e) {	
			}
		}
	}

	@Override
	public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);
		
		super.onBackPressed();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();

		LifecycleHelper.onActivityStart(this);

		// The theme is reapplied from the cached index on every start.
		ActionBarHelper.refreshStyle(getSupportActionBar(), themeIndex);
		
		AnalyticsTracker.trackActivityStart(this, "Website");		
	}

	@Override
	protected void onResume()
	{		
		super.onResume();
		
		invokeWebViewMethod("onResume");		
		// Cookie syncing runs while the activity is resumed and is stopped in onPause.
		CookieSyncManager.getInstance().startSync();
		
		LifecycleHelper.onActivityResume(this);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();

		LifecycleHelper.stop();

		AnalyticsTracker.trackActivityStop(this);
	}

	@Override
	protected void onPause()
	{
		// LifecycleHelper is notified before super.onPause; the WebView and cookie sync are paused
		// afterwards.
		LifecycleHelper.pause();
				
		LifecycleHelper.onActivityPause(this);
		
		super.onPause();

		invokeWebViewMethod("onPause");		
		CookieSyncManager.getInstance().stopSync();		
	}

	protected final void showProgress()
	{
		if (refreshItem != null)
		{
			// Shows an indeterminate progress layout in place of the refresh button; hideProgress
			// reverses this by clearing the action view.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}

	@Override
	protected void onDestroy()
	{
		LifecycleHelper.onActivityDestroy(this);
		
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through WebView history and consumes the key; with no history left, the
		// default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // Puts WebView history into the bundle that onCreate restores when no page extra is
	    // present.
	    webView.saveState(outState);
	}
}
