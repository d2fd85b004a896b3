/*
 * Pairs a lazily provided Store with a synchronized in-memory map from string to string; both are
 * public fields.
 */
package com;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringCache {
    public final Map<String, String> cache = Collections.synchronizedMap(new HashMap());
    public final LazyProvider<Store> store;

    public StringCache(LazyProvider<Store> store) {
        this.store = store;
    }
}
