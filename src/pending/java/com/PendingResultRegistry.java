/*
 * Tracks pending API results and client completion sources in two synchronized, weak-keyed maps,
 * each key mapped to a Boolean flag, and fails them with a Status. deliverStatus copies each map
 * under that map's own lock, then notifies entries outside the locks. When b is true every entry
 * is notified; otherwise only the entries whose flag is true are notified.
 */
package com;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public final Map pendingResults;
    public final Map clientResults;

    public PendingResultRegistry() {
        // Weak keys let entries drop out once nothing else references the result, with no explicit
        // removal.
        this.pendingResults = Collections.synchronizedMap((Map)new WeakHashMap());
        this.clientResults = Collections.synchronizedMap((Map)new WeakHashMap());
    }

    public final void deliverStatus(final boolean b, final Status status) {
        final HashMap<BasePendingResult, Boolean> hashMap;
        // Collections.synchronizedMap requires holding the map's monitor while copying it;
        // notifying from the copies lets callbacks change the maps without
        // ConcurrentModificationException.
        synchronized (this.pendingResults) {
            hashMap = new HashMap<BasePendingResult, Boolean>((Map<? extends BasePendingResult, ? extends Boolean>)this.pendingResults);
        }
        final HashMap<CompletionSource, Boolean> hashMap2;
        synchronized (this.clientResults) {
            hashMap2 = new HashMap<CompletionSource, Boolean>((Map<? extends CompletionSource, ? extends Boolean>)this.clientResults);
        }
        final Iterator<Map.Entry<BasePendingResult, Boolean>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<BasePendingResult, Boolean> entry = iterator.next();
            if (b || entry.getValue()) {
                entry.getKey().c(status);
            }
        }
        for (final Map.Entry<CompletionSource, Boolean> entry2 : hashMap2.entrySet()) {
            if (b || entry2.getValue()) {
                // Client sources are failed with a StatusException that wraps the same status.
                entry2.getKey().fail(new StatusException(status));
            }
        }
    }
}
