/*
 * Copies a value's entries into the owner's cache, but only while the owner's map still holds this
 * exact value under the key. Empty entries remove the key from the cache rather than storing an
 * empty map.
 */
package com;

import java.util.List;
import java.util.Map;

public final class ValueSyncTask implements Callback3 {

    public final SyncOwner owner;
    public final Object key;
    public final SyncValue value;

    public ValueSyncTask(SyncOwner owner, Object key, SyncValue value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        SyncOwner owner = this.owner;
        final SyncMap<Object, SyncEntry> syncMap = owner.map;
        final Object key = this.key;
        final SyncValue value = this.value;
        // The identity comparison means a task for a value that has since been replaced or removed
        // does nothing.
        if (syncMap.get(key) == value) {
            final Map<Object, Map<String, List<Object>>> cache = owner.cache;
            final Map<String, List<Object>> values = value.getValues();
            if (values.isEmpty()) {
                cache.remove(key);
                return;
            }
            cache.put(key, values);
        }
    }

}
