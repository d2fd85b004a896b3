/*
 * ConnectivityManager callback that reports each network's availability to a
 * NetworkConnectivityMonitor. It marks the network as having internet when it becomes available
 * and as not having it when it is lost.
 */
package com;

import android.net.ConnectivityManager;
import android.net.Network;

import org.jetbrains.annotations.NotNull;

public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final NetworkConnectivityMonitor monitor;

    public NetworkCallbackImpl(NetworkConnectivityMonitor networkConnectivityMonitor) {
        super();
        this.monitor = networkConnectivityMonitor;
    }

    @Override
    public final void onAvailable(@NotNull Network network) {
        NetworkConnectivityMonitor.updateHasInternet(this.monitor, network, true);
    }

    @Override
    public final void onLost(@NotNull Network network) {
        NetworkConnectivityMonitor.updateHasInternet(this.monitor, network, false);
    }
}
