/*
 * Forwards system memory-pressure callbacks to an image loader's caches and holds the loader only
 * weakly. Construction picks a network monitor, records the initial online state and then
 * registers with the context. The real monitor is used only when tracking is requested, a
 * ConnectivityManager exists and the network-state permission is granted; otherwise the default is
 * used. When a callback finds the loader collected, shutdown unregisters and stops the monitor, at
 * most once.
 */
package com;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class MemoryPressureCallbacks implements ComponentCallbacks2 {

    @NotNull
    public final WeakReference<ImageLoaderCore> callbackRef;

    @NotNull
    public final Context context;

    @NotNull
    public final Lifecycled networkMonitor;

    @NotNull
    public final AtomicBoolean shutdownFlag;
    public volatile boolean isOnline;

    public MemoryPressureCallbacks(@NotNull ImageLoaderCore imageLoader, @NotNull Context context, boolean trackNetworkConnectivity) {
        this.context = context;
        this.callbackRef = new WeakReference<>(imageLoader);
        Lifecycled networkConnectivityMonitor = NetworkObserverDefaults.DEFAULT_INSTANCE;
        if (trackNetworkConnectivity) {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            if (connectivityManager != null && ContextPermissions.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    networkConnectivityMonitor = new NetworkConnectivityMonitor(connectivityManager, this);
                } catch (Exception unused) {
                    // the default monitor stays in use
                }
            }
        }
        this.networkMonitor = networkConnectivityMonitor;
        this.isOnline = this.networkMonitor.isOnline();
        this.shutdownFlag = new AtomicBoolean(false);
        // Registration comes last, so a callback arriving at once sees every field set.
        this.context.registerComponentCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration configuration) {
        if (this.callbackRef.get() == null) {
            shutdown();
        }
    }

    @Override
    public void onLowMemory() {
        // 80 is TRIM_MEMORY_COMPLETE, so low memory is treated as the most severe trim level.
        onTrimMemory(80);
    }

    @Override
    public void onTrimMemory(int level) {
        Unit unitK;
        ImageLoaderCore imageLoader = this.callbackRef.get();
        if (imageLoader == null) {
            unitK = null;
        } else {
            MemoryCacheImpl memoryCache = imageLoader.memoryCache;
            memoryCache.strongCache.trimMemory(level);
            memoryCache.weakCache.trimMemory(level);
            imageLoader.bitmapCache.trimMemory(level);
            unitK = Unit.INSTANCE;
        }
        if (unitK == null) {
            shutdown();
        }
    }

    public final void shutdown() {
        // getAndSet lets only the first caller, on any thread, unregister and stop the monitor.
        if (this.shutdownFlag.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.networkMonitor.shutdown();
    }
}
