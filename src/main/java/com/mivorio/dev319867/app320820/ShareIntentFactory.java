package com.mivorio.dev319867.app320820;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one share intent, per history name, and the activities that can take it.
 */
final class ShareIntentFactory {
    /**
     * Only touched inside get, which holds the class lock; keyed by history name.
     */
    private static final HashMap<String, ShareIntentFactory> instances = new HashMap<>();

    Context context;
    Intent shareIntent;
    List<ResolveInfo> targets = new ArrayList<>();

    /**
     * @return The one instance for that history name; it looks activities up through the caller's
     * context.
     */
    static synchronized ShareIntentFactory get(Context context, String historyName) {
        ShareIntentFactory factory = instances.get(historyName);
        if (factory == null) {
            factory = new ShareIntentFactory();
            instances.put(historyName, factory);
        }
        // Replaced on every get, so lookups run through the most recent caller's context.
        factory.context = context;
        return factory;
    }

    final void setShareIntent(Intent intent) {
        shareIntent = intent;
        // A null intent empties the targets, so intentForItem then returns null for every index.
        targets = (intent != null) ? context.getPackageManager().queryIntentActivities(intent, 0) : new ArrayList<ResolveInfo>();
    }

    /**
     * @return A copy of the share intent aimed at the target of that index, or null when no intent
     * is set or no target has that index.
     */
    final Intent intentForItem(int index) {
        if (shareIntent == null || index < 0 || index >= targets.size()) {
            return null;
        }
        ActivityInfo info = targets.get(index).activityInfo;
        // Copied so the stored intent keeps no component and can serve the next target.
        Intent intent = new Intent(shareIntent);
        intent.setComponent(new ComponentName(info.packageName, info.name));
        return intent;
    }
}
