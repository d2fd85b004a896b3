/*
 * Keeps one EventBuffer per SafeStringPair key and merges stored events into them. enqueueAll
 * appends each entry of a store's key-to-events map to the buffer for its key, creating buffers
 * through getOrCreate, and totalSize sums buffer sizes. All three methods are synchronized on the
 * manager, and totalSize also locks each buffer while reading it.
 */
package com;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class SessionCacheManager {
    @NotNull
    public final HashMap<SafeStringPair, EventBuffer> cache = new HashMap();

    public final synchronized void enqueueAll(PersistedEventStore store) {
        // A store listed in CrashShield.crashingObjects, or whose map read throws and is passed to
        // handleThrowable, leaves set null, so nothing is enqueued.
        boolean contains = CrashShield.crashingObjects.contains(store);
        Set<Map.Entry<SafeStringPair, List<AppEventEntry>>> set = null;
        if (!contains) {
            try {
                set = store.events.entrySet();
            } catch (Throwable th) {
                CrashShield.handleThrowable(th, store);
            }
        }
        if (set == null) {
            return;
        }
        for (Map.Entry<SafeStringPair, List<AppEventEntry>> next : set) {
            EventBuffer orCreate = getOrCreate(next.getKey());
            // Keys whose buffer cannot be created are skipped together with their events.
            if (orCreate != null) {
                for (AppEventEntry entry : next.getValue()) {
                    orCreate.add(entry);
                }
            }
        }
    }

    public final synchronized int totalSize() {
        int i;
        int size;
        i = 0;
        for (EventBuffer next : this.cache.values()) {
            synchronized (next) {
                if (CrashShield.crashingObjects.contains(next)) {
                    // A buffer listed as crashing, or whose size read throws, counts as 0.
                    size = 0;
                } else {
                    try {
                        size = next.events.size();
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, next);
                        size = 0;
                    }
                }
            }
            i += size;
        }
        return i;
    }

    public final synchronized EventBuffer getOrCreate(SafeStringPair key) {
        EventBuffer buffer = this.cache.get(key);
        if (buffer == null) {
            Context context = com.facebook.FacebookSdk.getApplicationContext();
            AttributionData attribution = AttributionData.Loader.load(context);
            // A new buffer needs attribution data from the application context; without it null is
            // returned and nothing is cached, so a later call tries again.
            if (attribution != null) {
                buffer = new EventBuffer(attribution, AppDeviceIds.forContext(context));
            }
        }
        if (buffer == null) {
            return null;
        }
        this.cache.put(key, buffer);
        return buffer;
    }
}
