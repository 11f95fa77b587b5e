/*
 * Shows web content in a WebView whose first page comes from an intent extra naming an asset path,
 * else from saved instance state, else from a string resource. onCreate styles the action bar,
 * configures the WebView, then hands off to LifecycleHelper and StartupHelper. Later lifecycle
 * callbacks forward to LifecycleHelper, AnalyticsTracker, the WebView and cookie sync. The back
 * key walks the WebView history before normal back handling runs.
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

public class Website189258 extends SherlockActivity {
	/**
	 * Static, so one IconLoader serves every instance; it is used only for the home button icon.
	 */
	private static IconLoader resourceResolver = new IconLoader();
	/**
	 * Null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing before the
	 * menu exists.
	 */
	private MenuItem refreshItem;
	/**
	 * Drives all four zoom and viewport settings in onCreate together.
	 */
	private boolean zoomEnabled = true;
	protected final void showProgress() {
		if (refreshItem != null) refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	protected final void hideProgress() {
		if (refreshItem != null) refreshItem.setActionView(null);
	}
	WebView webView;
	
	/**
	 * -1 means not yet resolved; onCreate resolves it once and onStart reapplies it.
	 */
	int actionBarTheme = -1;
	private int unusedTheme = -1;
	boolean unusedFlag = false;
	boolean showProgressOnMenu = false;
	/**
	 * Read only in onCreate, so setting it later does not affect the WebView already configured.
	 */
	boolean geolocationEnabled = false;
	

	@Override
	public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website189258);
		AnalyticsTracker.init(this);
        if (actionBarTheme == -1)
        	actionBarTheme = ActionBarHelper.getActionBarStyle(this);
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setupHomeButton(bar, false, resourceResolver.loadIcon(this, "button_grid"));			
			ActionBarHelper.applyStyle(bar, actionBarTheme);
		}
		
		// Creates the instance that onPause and onResume later fetch with
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient189258(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new WebViewClient189258(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);          
		webView.getSettings().setLightTouchEnabled(true);  
		webView.getSettings().setDatabaseEnabled(true);
		// For a package named a.b this gives /data/data/a.b/databases/, the app's private
		// databases folder.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new DownloadListener189258(this));
		String page = "";
		Intent intent = this.getIntent();
		if (intent != null)
			page = intent.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");
		if (page != null && !page.equals(""))			
			webView.loadUrl("file:///android_asset/Website189258" + page);
		else if (savedInstanceState != null)
			webView.restoreState(savedInstanceState);
		else 
			webView.loadUrl(this.getString(R.string.Website189258_webview_content));
		LifecycleHelper.onActivityCreate(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);
		StartupHelper.run(this);

    }
    
    @Override
	protected Dialog onCreateDialog(int id) {
    	
		Dialog dialog;
		// Only id 0 is built here, by DialogFactory; other ids go to the superclass.
		switch(id) 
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
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
			showProgress();
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is consumed only while the WebView has history. Returning true keeps the press from
	    // reaching onBackPressed, so its LifecycleHelper hook runs only once that history is used
	    // up.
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
        	if (webView != null)
        		webView.reload();
        	break;
		default:
			return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
		}
		// Refresh reports the item as handled even when webView is null and nothing was reloaded.
		return true;
	}
	
    // Calls WebView methods by reflection, since they are not available on every API level
    private void invokeWebViewMethod(String methodName) {
        // A missing method, or one that throws, is silently ignored, so the call just has no
        // effect; a null webView skips the lookup.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }
	
	@Override
	protected void onPause() {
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
		// Saves the history that onCreate restores from this bundle when no page extra is given.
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
		// Pairs with the LifecycleHelper.pause() call in onPause.
		LifecycleHelper.stop();
		AnalyticsTracker.trackActivityStop(this);
	}
    

}
