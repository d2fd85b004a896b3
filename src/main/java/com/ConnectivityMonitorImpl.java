/*
 * Passes the system's default-network availability to every added listener, registering one
 * network callback the first time a listener is added and the connectivity service exists.
 */
package com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's connectivity, watched through the system's connectivity service.
 */
public final class ConnectivityMonitorImpl implements ConnectivityMonitor {
    public final Context context;
    /**
     * Copy-on-write, because the callback iterates this list while addListener may add to it.
     */
    private final CopyOnWriteArrayList<ApplicationContextListener> listeners = new CopyOnWriteArrayList<>();
    private boolean watching;

    public ConnectivityMonitorImpl(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void addListener(ApplicationContextListener listener) {
        listeners.add(listener);
        // Later listeners join the list the registered callback reads; a missing service leaves
        // watching false, so the next add tries again.
        if (watching) return;
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        if (manager == null) return;
        watching = true;
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                for (ApplicationContextListener each : listeners) each.onChanged();
            }
        });
    }
}
