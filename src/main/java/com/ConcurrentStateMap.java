/*
 * Implements a memory cache in which every key maps to its own observable state flow rather than a
 * plain value, so observers of a key see later puts and clears. Reads and writes create a key's
 * flow on first use through putIfAbsent, so concurrent callers settle on one flow per key. A null
 * flow value marks an absent entry: clear nulls every flow but keeps the keys, and keys reports
 * only those whose flow currently holds a value.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.jetbrains.annotations.NotNull;

public final class ConcurrentStateMap<K, V> implements MemoryCache {

    @NotNull
    public final ConcurrentHashMap<Object, MutableStateFlow<Object>> values = new ConcurrentHashMap<>();

    @Override
    @NotNull
    public final Collection<Object> keys() {
        ConcurrentHashMap<Object, MutableStateFlow<Object>> concurrentHashMap = this.values;
        ArrayList arrayList = new ArrayList();
        // Keys whose flow holds null are skipped, for example after clear, or when the key was
        // only read with get and never put.
        for (Object obj : concurrentHashMap.keySet()) {
            MutableStateFlow<Object> mutableStateFlow2 = concurrentHashMap.get(obj);
            if ((mutableStateFlow2 != null ? mutableStateFlow2.getValue() : null) != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /** The state flows by key, as the repositories observe them. */
    @SuppressWarnings("unchecked")
    @NotNull
    public final ConcurrentHashMap<K, MutableStateFlow<V>> getFlows() {
        // Returns the same map, not a copy, cast to the K and V types with no runtime check on the
        // stored entries.
        return (ConcurrentHashMap) this.values;
    }

    @Override
    public final void clear() {
        Iterator<MutableStateFlow<Object>> it = this.values.values().iterator();
        while (it.hasNext()) {
            // Flows are nulled in place rather than removed, so existing collectors stay
            // subscribed and see the entry become empty.
            it.next().setValue(null);
        }
    }

    @Override
    public final Object get(@NotNull Object obj) {
        ConcurrentHashMap<Object, MutableStateFlow<Object>> concurrentHashMap = this.values;
        Object state = concurrentHashMap.get(obj);
        if (state == null) {
            // A get on an unknown key registers an empty flow, so a later put updates the very
            // flow a reader may already be observing.
            state = StateFlowKt.MutableStateFlow(null);
            // If another thread inserted a flow between the lookup and here, that flow wins and
            // the one just built is dropped.
            Object existing = ((ConcurrentHashMap) concurrentHashMap).putIfAbsent(obj, state);
            if (existing != null) {
                state = existing;
            }
        }
        return ((MutableStateFlow) state).getValue();
    }

    @Override
    public final void put(@NotNull Object obj, @NotNull Object obj2) {
        ConcurrentHashMap<Object, MutableStateFlow<Object>> concurrentHashMap = this.values;
        Object state = concurrentHashMap.get(obj);
        if (state == null) {
            state = StateFlowKt.MutableStateFlow(obj2);
            Object existing = ((ConcurrentHashMap) concurrentHashMap).putIfAbsent(obj, state);
            if (existing != null) {
                state = existing;
            }
        }
        ((MutableStateFlow) state).setValue(obj2);
    }
}
