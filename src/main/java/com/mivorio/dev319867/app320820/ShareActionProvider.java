/*
 * Gives the action bar a share item that works through a submenu rather than a view:
 * onCreateActionView returns null and hasSubMenu returns true, and onPrepareSubMenu fills the
 * submenu. setShareIntent and onPrepareSubMenu reach the same ShareIntentFactory through
 * historyName, and that instance is shared with any other provider using the same name. The
 * submenu therefore lists the targets found for the last intent set under that name.
 */
package com.mivorio.dev319867.app320820;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * A share action for the action bar: its item opens a submenu of the activities that can take
 * the share intent.
 */
public class ShareActionProvider extends ActionProvider {
    final Context context;
    String historyName = "share_history.xml";
    ReadinessCheck readinessCheck = null;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public void setShareIntent(Intent intent) {
        ShareIntentFactory.get(context, historyName).setShareIntent(intent);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // The submenu is cleared first so that a repeat preparation does not list every target
        // twice.
        subMenu.clear();
        if (new ShareVisibilityGate(this).isVisible()) {
            ShareIntentFactory factory = ShareIntentFactory.get(context, historyName);
            PackageManager packageManager = context.getPackageManager();
            ShareItemClickListener listener = new ShareItemClickListener(this);
            for (int i = 0; i < factory.targets.size(); i++) {
                ResolveInfo target = factory.targets.get(i);
                // The item id and order are both the target's index, so an item's id is a valid
                // index into factory.targets.
                subMenu.add(0, i, i, target.loadLabel(packageManager)).setOnMenuItemClickListener(listener);
            }
        }
    }
}
