/*
 * Shows a web page in a WebView inside an action-bar activity and ties the WebView to the activity
 * lifecycle. onCreate styles the action bar and configures the WebView. It then loads an asset
 * page named by an intent extra, or else the saved history, or else a default URL string resource.
 * Pause and resume also pause and resume the WebView and cookie syncing, while the back key and
 * the refresh item act on the WebView.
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

public class Website189279 extends SherlockActivity {
	 
	WebView webView;
	private MenuItem refreshItem;
	
	/**
	 * Calls a public no-argument WebView method found by name at run time; if the lookup or the
	 * call fails, the exception is caught and nothing happens.
	 */
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null)
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
	}

	private static IconLoader resourceHelper = new IconLoader();
	/**
	 * Shows the indeterminate progress layout on the refresh item; does nothing until
	 * onCreateOptionsMenu has stored that item.
	 */
	protected final void showRefreshProgress() {
		if (refreshItem != null)
		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	protected final void hideRefreshProgress() {
		if (refreshItem != null)
		refreshItem.setActionView(null);
	}
	
	/**
	 * -1 means no style chosen yet; onCreate then fetches it once, and onStart reapplies the
	 * stored value.
	 */
	int actionBarTheme = -1;
	private int pendingIndex = -1;
	boolean pendingFlag = false;
	 
	boolean progressOnCreate = false;
	/**
	 * Read only in onCreate, so it must be set before then to take effect.
	 */
	boolean geolocationEnabled = false;
	
	private boolean zoomEnabled = true;
	 
	@Override
    public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);		
		super.onBackPressed();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website189279);
		AnalyticsTracker.init(this);

		if (actionBarTheme == -1)
			actionBarTheme = ActionBarHelper.getActionBarStyle(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHomeButton(actionBar, false, resourceHelper.loadIcon(this, "button_grid"));
			ActionBarHelper.applyStyle(actionBar, actionBarTheme);
		}
		

		// Must come before the CookieSyncManager.getInstance calls in onResume and onPause, which
		// need an existing instance.
		CookieSyncManager.createInstance(this);
		
		 
		webView = (WebView) findViewById(R.id.webView1);
		   webView.setWebChromeClient(new Website189279ChromeClient(this));
		   
			if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		   
		webView.setWebViewClient(new Website189279WebViewClient(this));		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		   webView.getSettings().setLightTouchEnabled(true);

		// Set up offline mode
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// Enable plugins.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		// Allow zooming in/out
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website189279DownloadListener(this));
		// Load the web page
		String pageToNavigate = "";
		final Intent intent = getIntent();
		if (intent != null)
			pageToNavigate = intent
					.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");
		if (pageToNavigate != null && !pageToNavigate.equals("")) {
			webView.loadUrl("file:///android_asset/" + "Website189279"
					+ pageToNavigate);
		} else if (savedInstanceState != null) {
			// Restores the history written by onSaveInstanceState, and only when no page was
			// requested.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website189279_webview_content));
		}
		
		LifecycleHelper.onActivityCreate(this, (LinearLayout) findViewById(R.id.contentLayout),  LayoutMode.NONE);
		StartupHelper.run(this);
		

	}

  @Override
  protected Dialog onCreateDialog(int id) {
	  Dialog dialog;
	  // Only id 0 is built here, by DialogFactory, and onPrepareDialog refreshes that id before
	  // each showing; other ids go to the superclass.
	  switch(id) {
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
	  refreshItem = menu.findItem(R.id.refresh);
	  if (progressOnCreate)
		  showRefreshProgress();
	  return super.onCreateOptionsMenu(menu);
  }
	 
	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	 
  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean handled = false;
  	// Back with page history steps the WebView back and consumes the key; otherwise the default
  	// key handling runs.
  	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
  		webView.goBack();
  		handled = true;
  	} else {
  		handled = super.onKeyDown(keyCode, event);
  	}
  	return handled;
  }
	 
  @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// Refresh counts as handled even when webView is null; other items go to ActionBarHelper
		// first and reach the superclass only if it returns false.
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null)
					webView.reload();
				handled = true;
				break;
			default:
				handled = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
				break;

		}
		return handled;
	}
  
  @Override
  protected void onPause() {
	LifecycleHelper.pause();
	LifecycleHelper.onActivityPause(this);
	super.onPause();
	  invokeWebViewMethod("onPause");
	  // Paired with startSync in onResume across each pause/resume cycle.
	  CookieSyncManager.getInstance().stopSync();
  }
  
  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
	super.onPrepareDialog(id, dialog);
	switch (id) {
		case 0:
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
  protected void onSaveInstanceState(Bundle outState) {
  	super.onSaveInstanceState(outState);
  	webView.saveState(outState);
  }
  
  @Override
  protected void onStart() {
  	  super.onStart();
		LifecycleHelper.onActivityStart(this);
  	  ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarTheme);
	  AnalyticsTracker.trackActivityStart(this, "Website");
  }

  @Override
  protected void onStop() {
		super.onStop();
		LifecycleHelper.stop();
	AnalyticsTracker.trackActivityStop(this);
  }

 
}
