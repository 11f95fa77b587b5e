/*
 * Shows one web page in a WebView inside an action-bar activity. onCreate styles the action bar,
 * sets up the WebView with its chrome, page and download clients, and then picks a page. That page
 * is an asset path from an intent extra, or the state saved by onSaveInstanceState, or a URL from
 * a string resource. Each lifecycle callback forwards to LifecycleHelper or AnalyticsTracker, and
 * the WebView and cookie syncing pause and resume with the activity. The back key steps back
 * through the WebView history before leaving, and the menu's refresh item reloads the page or
 * shows a spinner through showProgress.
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

public class Website189284 extends SherlockActivity {
	/**
	 * Static, so every instance of this activity shares one IconLoader.
	 */
	private static IconLoader resourceHelper = new IconLoader();
	
	WebView webView;
	private MenuItem refreshItem;

	/**
	 * -1 means no style has been chosen yet. onCreate looks a style up only in that case, so a
	 * value set earlier is kept.
	 */
	int actionBarStyle = -1;
	private int fallbackStyle = -1;
	boolean debugMode = false;
	/**
	 * Read when the menu is built, so a progress request made before refreshItem exists still
	 * shows the spinner.
	 */
	boolean progressRequested = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	// Invokes a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// The method is looked up at run time, so this code still runs where WebView lacks
				// it: the NoSuchMethodException is swallowed and the call is skipped.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	/**
	 * Does nothing until onCreateOptionsMenu has set refreshItem. After that it swaps the refresh
	 * button for the indeterminate progress layout, and hideProgress puts the button back.
	 */
	protected final void showProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
	
	@Override
	public void onBackPressed() {
		// Runs before super, which by default finishes the activity.
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website189284);
		AnalyticsTracker.init(this);

		if (actionBarStyle == -1)
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);
			
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHomeButton(actionBar, 
					false, resourceHelper.loadIcon(this, "button_grid"));
			ActionBarHelper.applyStyle(actionBar, actionBarStyle);
		}
		
		// Must run before onPause and onResume call CookieSyncManager.getInstance, which needs the
		// instance to exist.
		CookieSyncManager.createInstance(this);           
	   
	    webView = (WebView)findViewById(R.id.webView1);
	    
	    webView.setWebChromeClient(new Website189284ChromeClient(this));
	    
	    if (geolocationEnabled)
	    	webView.getSettings().setGeolocationEnabled(true);
	    
	    webView.setWebViewClient(new Website189284WebViewClient(this));
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    webView.getSettings().setLightTouchEnabled(true);
	    webView.getSettings().setDatabaseEnabled(true); 
	    webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
	    webView.getSettings().setDomStorageEnabled(true);
	    // setPluginState and PluginState exist only from API 8, one level above ECLAIR_MR1.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }
	    
	    // All four zoom and viewport settings follow the one zoomEnabled flag.
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	    webView.getSettings().setSupportZoom(zoomEnabled);
	    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	    webView.getSettings().setUseWideViewPort(zoomEnabled);
	    
	    webView.setDownloadListener(new Website189284DownloadListener(this));
	    
	    String pageUrl = "";
	    Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, and the next check treats null the
		// same as an empty string.
		if (intent != null)
			pageUrl = intent.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");
		
		if (pageUrl != null && !pageUrl.equals(""))
		{
			String fullPageUrl = "file:///android_asset/Website189284" + pageUrl;
			webView.loadUrl(fullPageUrl);
		}
		else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		}
		else {
			webView.loadUrl(getString(R.string.Website189284_webview_content));
		}
		
		LinearLayout contentLayout = (LinearLayout)this.findViewById(R.id.contentLayout);
		LifecycleHelper.onActivityCreate(this, contentLayout, LayoutMode.NONE);
		
		StartupHelper.run(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only dialog id 0 is built here; any other id goes to the platform default.
		switch (id) {
		case 0:
			return DialogFactory.createDialog(this);
		}
		return super.onCreateDialog(id);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		
		ActionBarHelper.addMenuItems(inflater, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		if (progressRequested)
			showProgress();
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{
	    // If there is history, Back steps the WebView back and consumes the event. Otherwise the
	    // default handling runs and reaches onBackPressed.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) 
	    {
	    	webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		default:
			// Because of short-circuiting, super is asked only when ActionBarHelper declines, and
			// handled becomes false only if both decline.
			if (!ActionBarHelper.handleMenuItem(this, item)
					&& !super.onOptionsItemSelected(item))
				handled = false;
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// The helper calls run before super.onPause, and the WebView pause and cookie stop run
		// after it. onResume runs the same steps in reverse order.
		LifecycleHelper.pause();
		LifecycleHelper.onActivityPause(this);
		
		super.onPause();
		
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		
		switch (id) {
		case 0:
			// onPrepareDialog runs before every showing, so dialog 0 is refreshed each time it is
			// displayed, not only when it is created.
			DialogFactory.prepareDialog(dialog);
			break;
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
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Stores the WebView's back/forward history in the bundle that onCreate later passes to
		// restoreState.
		webView.saveState(bundle);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		LifecycleHelper.onActivityStart(this);
		
		// Applies the style chosen in onCreate again each time the activity becomes visible.
		ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
		AnalyticsTracker.trackActivityStart(this, "Website");
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		LifecycleHelper.stop();
		// Pairs with the trackActivityStart call in onStart and runs after super.onStop.
		AnalyticsTracker.trackActivityStop(this);
	}
}
