/*
 * Saves a StateStore into a Bundle. It first writes the current value of each tracked state flow,
 * then the bundle saved by each nested provider, into the store's values under their keys, and
 * finally turns every stored value into a key-value pair for bundleOf.
 */
package com;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class StateBundleProvider implements StateRegistry.BundleSource {
    public final StateStore registry;

    public StateBundleProvider(StateStore stateStore) {
        this.registry = stateStore;
    }

    @Override
    public final Bundle saveState() {
        Pair[] pairArr;
        StateStore stateStore = this.registry;
        for (Iterator it = MapUtils.snapshot(stateStore.mutableStateByKey).entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            stateStore.putValue((String) entry.getKey(), ((MutableStateFlow2) entry.getValue()).getValue());
        }
        for (Iterator it1 = MapUtils.snapshot(stateStore.saved).entrySet().iterator(); it1.hasNext();) {
            Map.Entry entry2 = (Map.Entry) it1.next();
            stateStore.putValue((String) entry2.getKey(), ((StateRegistry.BundleSource) entry2.getValue()).saveState());
        }
        // values is a LinkedHashMap, so the pairs keep the order in which keys were first
        // inserted; an empty map yields an empty pair array.
        LinkedHashMap values = stateStore.values;
        if (values.isEmpty()) {
            pairArr = new Pair[0];
        } else {
            ArrayList arrayList = new ArrayList<>(values.size());
            for (Map.Entry entry3 : (Set<Map.Entry>) values.entrySet()) {
                String key = (String) entry3.getKey();
                Object value = entry3.getValue();
                arrayList.add(new Pair(key, value));
            }
            pairArr = (Pair[]) arrayList.toArray(new Pair[0]);
        }
        // bundleOf receives a copy of the array as its varargs.
        return BundleFactory.bundleOf(Arrays.copyOf(pairArr, pairArr.length));
    }
}
