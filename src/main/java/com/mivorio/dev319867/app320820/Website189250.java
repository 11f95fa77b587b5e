/*
 * Hosts one web page inside an activity with a styled action bar, starting from a bundled asset
 * named in the launching intent, a restored session, or a default address from string resources.
 * onCreate builds and wires the WebView and picks the start page, and the later callbacks keep it
 * in step with the activity lifecycle. The CookieSyncManager made in onCreate is what onPause and
 * onResume stop and restart. refreshItem, captured when the menu is built, is what the
 * loading-indicator methods change.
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
import java.lang.reflect.Method;

public class Website189250 extends SherlockActivity
{
	WebView webView;
	private static IconLoader iconLoader = new IconLoader();
	private MenuItem refreshItem;
	/**
	 * -1 means not yet resolved; onCreate replaces it with the style from ActionBarHelper, and
	 * onStart reapplies that value.
	 */
	int themeId = -1;
	private int pendingThemeId = -1;
	boolean unusedFlag = false;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name; missing or failing methods are ignored.
    private void invokeWebViewMethod(final String name)
    {
        if (webView != null)
        {
            try
            {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            }
            catch (final NoSuchMethodException e) { }
            catch (final IllegalAccessException e) { }
            catch (final InvocationTargetException e) { }
        }
    }

	/**
	 * Has no visible effect until onCreateOptionsMenu has stored refreshItem; showProgress lets
	 * the spinner appear once the menu is built.
	 */
	protected final void showLoadingIndicator()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideLoadingIndicator()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed()
	{
		LifecycleHelper.onActivityBackPressed(this);

		super.onBackPressed();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website189250);

		AnalyticsTracker.init(this);

		if (themeId == -1)
		{
			themeId = ActionBarHelper.getActionBarStyle(this);
		}

		final ActionBar actionBar = getSupportActionBar();

		if (actionBar != null)
		{
			ActionBarHelper.setupHomeButton(actionBar, false, iconLoader.loadIcon(this,"button_grid"));

			ActionBarHelper.applyStyle(actionBar, themeId);
		}

		// Must come before the CookieSyncManager.getInstance calls in onResume and onPause, which
		// throw if no instance exists.
		CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);

		webView.setWebChromeClient(new Site189250ChromeClient(this));
		
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Site189250ViewClient(this));
		
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// Points storage at the app's own folder, e.g. "/data/data/" + package name +
		// "/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

		webView.getSettings().setDomStorageEnabled(true);

		// ECLAIR_MR1 is API level 7, so only API 8 and later, where setPluginState exists, reach
		// this call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

        // With zoomEnabled true, pages get pinch zoom, open zoomed out to fit and honour a wide
        // viewport; false turns all four off together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
    
		webView.setDownloadListener(new Site189250DownloadListener(this));

		// Stays empty without an intent, and getStringExtra yields null when the extra is absent;
		// the check below treats both alike.
		String webViewContent = "";

		Intent intent = this.getIntent();
		if (intent != null)
		{
			webViewContent = intent.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");
		}

		if (webViewContent == null || webViewContent.equals(""))
		{
			// A saved bundle means the activity is being recreated, so the history written by
			// onSaveInstanceState is restored instead of reloading the default page.
			if (savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			}
			else
			{
				webView.loadUrl(getString(R.string.Website189250_webview_content));
			}
		}
		else
		{
			webViewContent = "file:///android_asset/Website189250" + webViewContent;

			webView.loadUrl(webViewContent);
		}

		LinearLayout adContainer = (LinearLayout)findViewById(R.id.contentLayout);

        LifecycleHelper.onActivityCreate(this, adContainer, LayoutMode.NONE);

        StartupHelper.run(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;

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

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();

		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.addMenuItems(inflater, menu);

		refreshItem = menu.findItem(R.id.refresh);

		if (showProgress)
		{
			showLoadingIndicator();
		}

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
		// With page history, Back steps the WebView back and consumes the key; without it, default
		// handling runs and ends in onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
		{
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled;

		switch (item.getItemId())
		{
		case R.id.refresh:
			if (webView != null)
			{
				webView.reload();
			}

			// Reported as handled even if webView is null, so refresh never reaches the helper or
			// the superclass.
			handled = true;
			break;
		default:
			handled = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	@Override
	protected void onPause()
	{
        LifecycleHelper.pause();
        LifecycleHelper.onActivityPause(this);

		super.onPause();

		// Reflection lets a runtime without a public WebView.onPause skip the call quietly.
		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);

		switch (id)
		{
		case 0:
			DialogFactory.prepareDialog(dialog);
			break;
		default:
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
		// Writes the WebView history into the bundle that onCreate restores when no page extra is
		// given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		
        LifecycleHelper.onActivityStart(this);
        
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
