/*
 * Turns a share menu click into an intent from ShareIntentFactory, keyed by the item id and the
 * provider's context and history name, and starts it if it is non-null.
 */
package com.mivorio.dev319867.app320820;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.MenuItem.OnMenuItemClickListener;

final class ShareItemClickListener implements OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = ShareIntentFactory.get(this.provider.context, this.provider.historyName).intentForItem(item.getItemId());
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // True even when no intent was found, so the click always counts as handled.
        return true;
    }
}
