/*
 * A handle whose a() removes one factory from the list stored under its key in a shared ListMap.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProviderUnregisterHandle implements ScopedValueSource.Handle {
    public final ListMap<String, List<Function0<Object>>> factories;
    public final String key;
    public final Function0<Object> factory;

    public ProviderUnregisterHandle(ListMap<String, List<Function0<Object>>> map, String key, Function0<? extends Object> factory) {
        this.factories = map;
        this.key = key;
        this.factory = (Function0<Object>) factory;
    }

    @Override
    public final void a() {
        ListMap<String, List<Function0<Object>>> listMap = factories;
        List<Function0<Object>> list = listMap.k(key);
        if (list != null) {
            // remove drops only the first matching entry, so a factory registered twice under the
            // key keeps one copy.
            list.remove(factory);
        }

        // The list is written back with m only when it still holds entries.
        if (list != null && !list.isEmpty()) {
            listMap.m(key, list);
        }
    }
}
