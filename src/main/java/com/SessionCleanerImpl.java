/*
 * Sends the app back to its launcher screen: reset takes the context held by the link opener, asks
 * the package manager for the package's launch intent and starts it as a fresh task.
 */
package com;

import android.content.Context;
import android.content.Intent;

/**
 * Cleans up after a session ends (unshared: each caller gets its own).
 */
public final class SessionCleanerImpl implements SessionCleaner {
    public final AppLifecycle appLifecycle;
    public final LinkOpener linkOpener;

    public SessionCleanerImpl(AppLifecycle appLifecycle, LinkOpener linkOpener) {
        this.appLifecycle = appLifecycle;
        this.linkOpener = linkOpener;
    }

    @Override
    public void reset() {
        Context context = linkOpener.context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The lookup gives null when the package has no launcher activity, and then nothing
        // starts.
        if (intent != null) {
            // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK, which needs
            // NEW_TASK, first finishes the task's current activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
