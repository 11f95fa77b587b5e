/*
 * Runs one WebView screen under an ActionBarSherlock action bar. onCreate styles the bar, sets up
 * the WebView clients and settings, then loads a page from one of three sources: an asset page
 * named by an intent extra, the WebView state saved in the instance bundle, or a URL from string
 * resources. Each lifecycle callback reports to LifecycleHelper and AnalyticsTracker, and pause
 * and resume also pause or resume the WebView and cookie syncing. The refresh menu item is kept in
 * refreshItem so showProgress and hideProgress can put a spinner in it once the options menu
 * exists.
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

public class Website189263 extends SherlockActivity 
{
	/**
	 * Static, so every instance of this activity shares one loader; onCreate uses it only to fetch
	 * the home button icon.
	 */
	private static IconLoader iconHelper = new IconLoader();
	/**
	 * -1 means no theme has been resolved yet; onCreate fills it only in that case, and onStart
	 * reapplies whatever value it holds.
	 */
	int themeId = -1;
	WebView webView;
	private int savedThemeId = -1;
	boolean offlineMode = false;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Stays null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing
	 * before the menu exists.
	 */
	private MenuItem refreshItem;
	
	// Calls a no-argument WebView method by name, ignoring it if unavailable
	private void invokeWebViewMethod(String method)
	{
		if (webView != null) 
		{
			try 
			{
				// getMethod matches only public methods with no parameters; a missing method
				// throws NoSuchMethodException, and an exception raised inside the method arrives
				// as InvocationTargetException; both are dropped.
				Method m = WebView.class.getMethod(method);
				m.invoke(webView);
			} 
			catch (NoSuchMethodException e) 
			{
			} 
			catch (IllegalAccessException e) 
			{
			} 
			catch (InvocationTargetException e) 
			{
			}
		}
	}
	
	protected final void showProgress()
	{
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);		
	}
	
	protected final void hideProgress()
	{
		if (refreshItem != null)
			refreshItem.setActionView(null);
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

		setContentView(R.layout.website189263);

		AnalyticsTracker.init(this);
		
		if (themeId == -1)
			themeId = ActionBarHelper.getActionBarStyle(this);
	    
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
		    ActionBarHelper.setupHomeButton(actionBar, false, iconHelper.loadIcon(this, "button_grid"));

		    ActionBarHelper.applyStyle(actionBar, themeId);
		}
			    
		// Must run before onResume and onPause, which call CookieSyncManager.getInstance and need
		// the instance to exist.
		CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website189263ChromeClient(this));
        
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
        
        webView.setWebViewClient(new Website189263ViewClient(this));
            
        webView.getSettings().setJavaScriptEnabled(true);

    	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    	
    	webView.getSettings().setLightTouchEnabled(true);
    	
    	// Database
    	webView.getSettings().setDatabaseEnabled(true);
    	String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
    	webView.getSettings().setDatabasePath(databasePath);

    	webView.getSettings().setDomStorageEnabled(true);
    	
	    // Plugins
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) 
	    {
	    	// ECLAIR_MR1 is API level 7, so plugins are turned on from API level 8 upward.
	    	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }
	    
   		// All four zoom and viewport settings follow the single zoomEnabled flag, which is true,
   		// so pages open zoomed out to the screen width and can be zoomed.
   		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);

        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new Website189263DownloadListener(this));
      
        // If we passed in a page URL as a string extra we use that, followed by any saved instance state
        // for the WebView, and falling back to the default URL string from the resources
		String navigationPage = "";
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, and the check below treats null
		// the same as "".
		if (intent != null)
			navigationPage = intent.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");

        if (navigationPage != null && !navigationPage.equals(""))
        {
            String url = "file:///android_asset/" + "Website189263" + navigationPage;
        	webView.loadUrl(url);
        }
        else if (savedInstanceState != null) 
        {
            // Used only when there is no navigation extra, so a relaunch that carries the extra
            // reloads the asset page and ignores the saved history.
            webView.restoreState(savedInstanceState);
        }
        else
        {
            webView.loadUrl(getString(R.string.Website189263_webview_content));
        }

    	LifecycleHelper.onActivityCreate(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);

    	StartupHelper.run(this);
    }
    
    @Override
	protected Dialog onCreateDialog(int id) 
	{
	    Dialog dialog = null;
	    switch (id) 
	    {
	        case 0: 
	        {
	        	dialog = DialogFactory.createDialog(this);
	        }
	        break;
	        default:
	        {
	            dialog = super.onCreateDialog(id);
	        }
	        break;
	    }
	    return(dialog);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
	    
		ActionBarHelper.addMenuItems(inflater, menu);
		
		// If showProgressOnMenu was set before any menu existed, the spinner is applied as soon as
		// the item is found.
		refreshItem = menu.findItem(R.id.refresh);
	    if (showProgressOnMenu)
	    	showProgress();

	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy()
	{
		LifecycleHelper.onActivityDestroy(this);

		super.onDestroy();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the key get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) 
        {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    switch (item.getItemId()) 
	    {
	        case R.id.refresh:
	        {
	        	if (webView != null)
	        		webView.reload();
	        }
	        break;
	        
	        default:
	        {
		    	// Any item other than refresh goes to ActionBarHelper first; the superclass
		    	// decides only when it declines.
		    	if (!ActionBarHelper.handleMenuItem(this, item))
		        	return(super.onOptionsItemSelected(item));
	        }
	        break;
	    }

	    return true;
	}
		
	@Override
	protected void onPause()
	{
		LifecycleHelper.pause();

		LifecycleHelper.onActivityPause(this);

		super.onPause();

		// Going through reflection means a WebView without a public onPause is skipped instead of
		// failing.
		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
	    super.onPrepareDialog(id, dialog);
	    
	    switch (id) 
	    {
	        case 0:
	        {
				DialogFactory.prepareDialog(dialog);
	        }
	        break;
	    }
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();

		LifecycleHelper.onActivityResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		// onCreate reads this from the same bundle, but only when it was launched without a
		// navigation extra.
		webView.saveState(outState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		LifecycleHelper.onActivityStart(this);
    	// The style is applied again on every start, using the themeId resolved in onCreate.
    	ActionBarHelper.refreshStyle(getSupportActionBar(), themeId);

		AnalyticsTracker.trackActivityStart(this, "Website");
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		LifecycleHelper.stop();

		AnalyticsTracker.trackActivityStop(this);
	}
}
