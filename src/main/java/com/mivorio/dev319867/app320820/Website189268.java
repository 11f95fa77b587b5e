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

/**
 * Activity that shows one page in a WebView. On create the page comes from a navigation-page extra
 * in the intent, or from saved state, or from a string resource, in that order of preference.
 */
public class Website189268 
extends SherlockActivity
{



	WebView webView;



	/**
	 * Loads the icon shown in the action bar.
	 */
	private static IconLoader iconLoader = new IconLoader();

	int actionBarStyle = -1;
	private int pendingStyle = -1;
	boolean unusedFlag = false;
	boolean progressOnMenu = false;
	boolean geolocationEnabled = false;

	private boolean zoomEnabled = true;

	/**
	 * Invokes a WebView method by name through reflection, so that a method missing
	 * on the running Android version is simply skipped.
	 */
	private void invokeWebViewMethod(String methodName) 
	{
		// webView is assigned only in onCreate, so a lifecycle call that arrives before that
		// becomes a no-op.
		if (webView != null)
		{
			try 
			{
				// getMethod finds only public methods with no arguments. An exception thrown
				// inside the invoked method is swallowed below, so the caller never sees it.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			}
			catch (NoSuchMethodException ignored) { }		// Doesn't exist so no need to do anything
			catch (IllegalAccessException ignored) { }		// Don't know how to fix this so just carry on
			catch (InvocationTargetException ignored) { }		// Don't know how to fix this so just carry on
		}
	}	

	private MenuItem refreshItem;


	/**
	 * refreshItem stays null until onCreateOptionsMenu runs, so calling this earlier does nothing;
	 * progressOnMenu covers that case.
	 */
	protected final void showRefreshProgress(){
		if(refreshItem != null){
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}

	}


	/**
	 * Passing null to setActionView puts the plain refresh item back in place of the spinner.
	 */
	protected final void hideRefreshProgress(){
		if(refreshItem != null){
			refreshItem.setActionView(null);
		}
	}



	@Override
	public void onBackPressed() 
	{
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}    





	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must be set before findViewById below, or the lookups for the WebView and
		// content layout return null.
		setContentView(R.layout.website189268);

		AnalyticsTracker.init(this);



		// Look up the default style if none has been set
		if (actionBarStyle == -1)
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);

		// getSupportActionBar can return null, for example under a theme without an action bar, so
		// the styling is skipped then.
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setupHomeButton(actionBar, false,  iconLoader.loadIcon(this, "button_grid"));	
			ActionBarHelper.applyStyle(actionBar,  actionBarStyle);
		}




		// Initialize the Cookie Manager
		CookieSyncManager.createInstance(this);

		// Find the view
		webView = ((WebView)this.findViewById(R.id.webView1));

		// Assign a custom Chrome Client
		webView.setWebChromeClient(new Website189268ChromeClient(this));

		// Apply geolocation permission
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);

		// Assign a custom View Client
		webView.setWebViewClient(new Website189268ViewClient(this));

		// Enable Javascript support
		webView.getSettings().setJavaScriptEnabled(true);

		// Enable Javascript to open new windows
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Enable Touch support
		webView.getSettings().setLightTouchEnabled(true);

		// Enable Database support
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name; for a package "a.b" it gives
		// "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

		// Enable DOM storage for HTML5 Applications
		webView.getSettings().setDomStorageEnabled(true);

		// Determine if Android version is 2.2 or later
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{			
			// Enable Flash/Plugin Support
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}		

		// Enable the built in zoom
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// The one zoomEnabled flag drives all four settings, so zoom controls, zoom support,
		// overview mode and wide viewport change together.
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website189268DownloadListener(this));

		// Try to get a page from the Intent in case one was passed.
		// If one was then load it from the assets instead of the default
		String htmlFile = "";
		// The extra overrides saved state: when it is non-empty, the asset page is loaded again
		// even after a restore.
		Intent startupIntent = this.getIntent();
		if (startupIntent != null)
			htmlFile = startupIntent.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");

		// Load the URL into the WebView
		if ((htmlFile == null) || (htmlFile.equals("")))
		{
			// Saved state is used only when no page extra was given; otherwise a fresh start loads
			// the default URL.
			if (savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else
				webView.loadUrl(getString(R.string.Website189268_webview_content));
		}
		else
		{
			// Load the HTML file
			webView.loadUrl("file:///android_asset/Website189268" + htmlFile);
		}



		// Call Create Event
		LifecycleHelper.onActivityCreate(this, ((LinearLayout)findViewById(R.id.contentLayout)), LayoutMode.NONE);

		StartupHelper.run(this);


	}





	/**
	 * Create the dialogs shared by this activity. 
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		// Only id 0 is built here; every other id goes to the base class, which may return null.
		switch (id)
		{    
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * Create the options menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		// The lookup runs after both inflations so that the item is found whichever menu defines
		// it.
		refreshItem = menu.findItem(R.id.refresh);
		// If progress was requested before the menu existed, the spinner is applied now that the
		// item exists.
		if(progressOnMenu){
			showRefreshProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * WebView On Destroy Event
	 */
	@Override
	protected void onDestroy()
	{
		// Call the View Destroyed Event
		LifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	/**
	 * When the back button is press then just go back in WebView
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) 
	{
		// This assumes onCreate has already assigned webView; there is no null check here, unlike
		// the other handlers.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
		{
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	/**
	 * Handle option menu selection events.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = false;

		switch (item.getItemId()) {
		case R.id.refresh:
			// Refresh counts as handled even when there is no WebView to reload.
			result = true;
			if (webView != null)
				webView.reload();
			break;
		default:
			// First see if the action bar helper handles this
			result = ActionBarHelper.handleMenuItem(this, item);

			// If no then try passing it to the base class
			if (!result)
				result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	/**
	 * WebView On Pause Event
	 */
	@Override
	protected void onPause()
	{
		// The helpers are notified before super.onPause and before the WebView is paused.
		LifecycleHelper.pause();

		LifecycleHelper.onActivityPause(this);
		super.onPause();
		// Pause the WebView if possible
		invokeWebViewMethod("onPause");
		// Also stop the cookie sync manager
		CookieSyncManager.getInstance().stopSync();
	}

	/**
	 * Called before a dialog is displayed to allow for custom initialization.
	 */
	@Override
	protected void onPrepareDialog  (int id, Dialog dialog)
	{
		// First call the base class method
		super.onPrepareDialog(id, dialog);

		// Prepare the dialog created for id 0
		if (id == 0)
			DialogFactory.prepareDialog(dialog);
	}

	/**
	 * WebView On Resume Event
	 */
	@Override
	protected void onResume()
	{
		// super.onResume runs first, then the WebView and cookie sync resume, and the helper is
		// told last.
		super.onResume();
		// Resume the WebView if possible
		invokeWebViewMethod("onResume");
		// Also resume the cookie sync manager
		CookieSyncManager.getInstance().startSync();

		LifecycleHelper.onActivityResume(this);
	}

	/**
	 * WebView On Save Instance State Event
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Save the current state of the webview
		webView.saveState(outState);
	}

	/**
	 * Start of activity
	 */
	@Override
	protected void onStart()
	{
		super.onStart();

		LifecycleHelper.onActivityStart(this);
		// The style is applied again on every start, not only in onCreate.
		ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);


		AnalyticsTracker.trackActivityStart(this, "Website");



	}

	/**
	 * End of activity
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		// The app-stop notice is sent on every activity stop, after super.onStop.
		LifecycleHelper.stop();
		AnalyticsTracker.trackActivityStop(this);
	}


}
