/*
 * Static helpers that each pass straight through to one ConnectivityManager or NetworkCapabilities
 * call and add no logic of their own.
 */
package com;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;

public final class NetworkUtilsKt {
    /**
     * The platform returns null for a network it does not know, so callers must handle a null
     * result.
     */
    public static final NetworkCapabilities getCapabilities(@NotNull ConnectivityManager connectivityManager, Network network) {
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(@NotNull NetworkCapabilities networkCapabilities, int capability) {
        return networkCapabilities.hasCapability(capability);
    }

    /**
     * The callback must already be registered; the platform rejects unregistering a callback it
     * does not know.
     */
    public static final void unregisterCallback(@NotNull ConnectivityManager connectivityManager, @NotNull ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
