/*
 * Network callback that reports availability changes to its owning monitor. On each available or
 * lost event it posts a task to the monitor's dispatcher and visits every registered listener. It
 * then records the new state in available, which onAvailable reads to decide whether listeners get
 * onConnected.
 */
package com;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Iterator;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public static final int INITIAL_STATE = 0;
    public boolean available;
    public final ConnectivityMonitor owner;

    public ConnectivityCallback(ConnectivityMonitor monitor) {
        super();
        this.owner = monitor;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        ConnectivityMonitor monitor = this.owner;
        monitor.dispatcher.post(new LowTakeProfitLog(1, this));
        Iterator it = monitor.listeners.iterator();
        while (it.hasNext()) {
            ConnectivityListener listener = (ConnectivityListener) it.next();
            // Only the first available event since creation or since a loss calls onConnected;
            // repeated events while already available do not.
            if (this.available) {
                listener.getClass();
            } else {
                listener.onConnected();
            }
        }
        this.available = true;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        ConnectivityMonitor monitor = this.owner;
        monitor.dispatcher.post(new LazyInitializer2(1));
        Iterator it = monitor.listeners.iterator();
        while (it.hasNext()) {
            ConnectivityListener listener = (ConnectivityListener) it.next();
            listener.getClass();
        }
        // Cleared after the listeners run, so the next onAvailable counts as a new connection.
        this.available = false;
    }
}
