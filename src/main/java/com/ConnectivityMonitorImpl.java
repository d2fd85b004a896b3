package com;

import android.content.Context;

/**
 * The device's connectivity, watched through the system's connectivity service.
 */
public final class ConnectivityMonitorImpl implements ConnectivityMonitor {
    public final Context context;

    public ConnectivityMonitorImpl(Context context) {
        this.context = context;
    }
}
