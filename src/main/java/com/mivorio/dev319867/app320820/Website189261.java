/*
 * Presents one web page in an ActionBarSherlock activity. onCreate sets up the action bar, turns
 * on WebView scripting, storage, plugins and zoom, attaches the chrome, page and download clients,
 * and then loads one of three things: an asset page named by the intent, saved history or a
 * default URL. The lifecycle methods forward to LifecycleHelper and AnalyticsTracker and pause or
 * resume the WebView and cookie sync. Back moves through WebView history, and the refresh item
 * reloads.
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

public class Website189261 extends SherlockActivity
{
    private static IconLoader resourceLookup = new IconLoader();

    /**
     * Filled in onCreate from R.id.webView1. onKeyDown and onSaveInstanceState use it with no null
     * check, so they assume onCreate has already run.
     */
    WebView webView;

    /**
     * Null until onCreateOptionsMenu finds the refresh item, so both progress methods are no-ops
     * before the menu is built.
     */
    private MenuItem refreshItem;
    /**
     * -1 stands for no style chosen yet. onCreate fetches one from ActionBarHelper only in that
     * case, and onStart applies the stored value again.
     */
    int actionBarStyle = -1;
    private int unusedStyle = -1;
    boolean enabledFlag = false;
    /**
     * Looked at when the menu is created; if true, the refresh item begins as the progress view.
     */
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    
    // Calls a no-argument WebView method by reflection; silently ignored if it is not available.
    private void invokeWebViewMethod(String name)
    {
        if (webView != null)
        {
            try
            {
                // getMethod returns only public methods, so when the named method is absent,
                // NoSuchMethodException is caught and nothing happens. Exceptions raised by the
                // method itself are wrapped in InvocationTargetException and discarded.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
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
    
    protected final void showActionBarProgress()
    {
        if (refreshItem != null)
        {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideActionBarProgress()
    {
        if (refreshItem != null)
        {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The helper runs before super.onBackPressed, which by default finishes the activity.
        LifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.website189261);

        AnalyticsTracker.init(this);

        if (actionBarStyle == -1)
        {
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            ActionBarHelper.setupHomeButton(actionBar, false, resourceLookup.loadIcon(this, "button_grid"));

            ActionBarHelper.applyStyle(actionBar, actionBarStyle);
        }

        // onPause and onResume reach this instance through getInstance, which fails unless
        // createInstance has been called.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient189261(this));

        if (geolocationEnabled)
        {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new WebViewClient189261(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // The database path is derived from the package name; for example, com.example.app gives
        // /data/data/com.example.app/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // ECLAIR_MR1 is API 7, so plugins are switched on only from API 8, where setPluginState
        // exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new DownloadListener189261(this));

      // The extra read below is null when the intent lacks it, so the next check rejects null as
      // well as empty.
      String url = "";
      Intent intent = getIntent();
      if(intent != null) 
      {
        url = intent.getStringExtra("com.mivorio.dev319867.app320820.NAVIGATION_PAGE");
      }
      
      if(url != null && !url.equals("")) 
      {
        url = "file:///android_asset/Website189261" + url;
        webView.loadUrl(url);
      } else if(savedInstanceState != null) {
        // Taken only when no page extra is present; restores the saved WebView history instead of
        // reloading the start page.
        webView.restoreState(savedInstanceState);
      } else {
        webView.loadUrl(getString(R.string.Website189261_webview_content));
      }

        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        LifecycleHelper.onActivityCreate(this, contentLayout, LayoutMode.NONE);

        StartupHelper.run(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;
        switch (id)
        {
            case 0:
                // DialogFactory creates dialog 0, and every other id falls back to the platform
                // default, which returns null.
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
            showActionBarProgress();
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
        boolean handled;
      
        // Back is used to go back a page while the WebView has history. Only at the first page
        // does it pass to the default handling and leave the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
            webView.goBack();
            handled = true;
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId())
        {
            case R.id.refresh:
                handled = true;
                if (webView != null)
                {
                    webView.reload();
                }
                break;

            default:
                // ActionBarHelper gets first claim on the item and super is tried next. The method
                // returns false only if both decline.
                if (ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item))
                {
                    handled = true;
                }
                else
                {
                    handled = false;
                }
                break;
        }

        return handled;
    }

    @Override
    protected void onPause()
    {
        // The helpers run before super.onPause, and the WebView pause and cookie sync stop run
        // after it.
        LifecycleHelper.pause();
        LifecycleHelper.onActivityPause(this);

        super.onPause();
        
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
                DialogFactory.prepareDialog(dialog);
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
        // Puts WebView history into the bundle that onCreate later gives to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        LifecycleHelper.onActivityStart(this);
        // Reapplies the stored style on each start, not only at creation.
        ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
        
        AnalyticsTracker.trackActivityStart(this, "Website");
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // LifecycleHelper.stop follows super.onStop, reversing the helper-first order used in
        // onPause.
        LifecycleHelper.stop();

        AnalyticsTracker.trackActivityStop(this);
    }
}
