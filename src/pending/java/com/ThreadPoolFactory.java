/*
 * Builds a request queue backed by a disk cache and a URL-connection network stack. It stops any
 * dispatcher threads the queue already holds, starts one cache dispatcher and one thread per
 * network dispatcher slot, and returns the running queue.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ThreadPoolFactory {
    @NonNull
    public static RequestQueue createPool(Context context) {
        DiskCache cache = new DiskCache(new CacheDirectorySupplier(3));
        // The stack receives the application context, so it holds no reference to a shorter-lived
        // caller context.
        Context appCtx = context.getApplicationContext();
        NetworkClient network = new NetworkClient(new UrlConnectionStack(appCtx));
        RequestQueue queue = new RequestQueue(network, cache);
        // Stop any running dispatchers before starting new ones
        CacheDispatcherThread dispatcher = queue.cacheDispatcher;
        if (dispatcher != null) {
            // quit is set before interrupt, so a thread woken from a blocking wait sees that it
            // must stop.
            dispatcher.quit = true;
            dispatcher.interrupt();
        }
        NetworkDispatcherThread[] workers = queue.networkDispatchers;
        for (NetworkDispatcherThread worker : workers) {
            if (worker != null) {
                worker.quit = true;
                worker.interrupt();
            }
        }
        // The cache dispatcher shares the same network queue, cache and delivery as the network
        // workers.
        queue.cacheDispatcher = new CacheDispatcherThread(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
        queue.cacheDispatcher.start();
        // The number of network threads equals the length of the networkDispatchers array already
        // allocated by the queue.
        for (int i = 0; i < queue.networkDispatchers.length; i++) {
            NetworkDispatcherThread worker = new NetworkDispatcherThread(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.networkDispatchers[i] = worker;
            worker.start();
        }
        return queue;
    }
}
