package com;

import android.content.Context;

/**
 * Monitors the network over the application context (one scoped instance).
 */
public final class NetworkMonitor {
    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }
}
