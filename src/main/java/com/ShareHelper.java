package com;

import android.content.Context;

/**
 * Shares content from the app over the application context (one scoped instance).
 */
public final class ShareHelper implements StartupTracker {
    public final Context context;
    /** The last startup step the main activity marked (BaseMainActivity.AppComponents.startupTracker); 0 before any. */
    public volatile int lastStep;

    public ShareHelper(Context context) {
        this.context = context;
    }

    @Override
    public void mark(int step) {
        lastStep = step;
    }
}
