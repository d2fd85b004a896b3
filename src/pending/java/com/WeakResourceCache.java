/*
 * Tracks resources by key through weak references that share one reference queue, and guards the
 * map with this object's lock. The constructor starts a CleanupRunnable on a dedicated
 * single-thread executor. putReference installs a new reference and clears any reference it
 * replaces. clearReference removes an entry and, when the entry is cacheable and still holds a
 * resource, rebuilds a CachedResource and hands it to the listener.
 */
package com;

import androidx.annotation.NonNull;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WeakResourceCache {
    public ResourceListener listener;
    public final HashMap resources = new HashMap();
    public final ReferenceQueue<CachedResource<?>> queue = new ReferenceQueue<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new CacheThreadFactory());

    public static final class WeakResourceReference extends WeakReference<CachedResource<?>> {
        public final Key key;
        public ResourceHolder2<?> resource;
        public final boolean isCached;

        public WeakResourceReference(@NonNull Key key, @NonNull CachedResource cachedResource, @NonNull ReferenceQueue queue) {
            super(cachedResource, queue);
            Preconditions.checkNotNull(key, "Argument must not be null");
            this.key = key;
            // isCached copies the resource's cacheable flag at creation; resource starts null.
            boolean z = cachedResource.isCacheable;
            this.resource = null;
            this.isCached = z;
        }
    }

    public WeakResourceCache() {
        this.executor.execute(new CleanupRunnable(this));
    }

    public final synchronized void putReference(Key key, CachedResource<?> cachedResource) {
        WeakResourceReference weakResourceReference = (WeakResourceReference) this.resources.put(key, new WeakResourceReference(key, cachedResource, this.queue));
        // A replaced reference has its resource dropped and is cleared, and clear does not enqueue
        // it.
        if (weakResourceReference != null) {
            weakResourceReference.resource = null;
            weakResourceReference.clear();
        }
    }

    public final void clearReference(@NonNull WeakResourceReference weakResourceReference) {
        ResourceHolder2 resourceHolder2;
        synchronized (this) {
            this.resources.remove(weakResourceReference.key);
            // The map entry is removed in every case. The listener is called outside the lock, and
            // only when isCached is set and resource is non-null; listener must be set by then.
            if (!weakResourceReference.isCached || (resourceHolder2 = weakResourceReference.resource) == null) {
                return;
            }
        }
        CachedResource cachedResource = new CachedResource<>(resourceHolder2, true, false, weakResourceReference.key, this.listener);
        this.listener.onResourceReleased(weakResourceReference.key, cachedResource);
    }
}
