/*
 * Holds volatile references to a binding cache and a cleaner, plus a pending list, and subscribes
 * a listener to a result emitter during construction.
 */
package com;

import java.util.ArrayList;

public final class LazyBindingStore {

    public volatile BindingCache cache;

    public volatile Callback cleaner;

    public final ArrayList pending;

    public LazyBindingStore(ResultEmitter<BindingTarget> resultEmitter) {
        NoOpCallback noOpCallback = new NoOpCallback();
        IndexedDefault defaultCache = new IndexedDefault(13);
        this.cleaner = noOpCallback;
        this.pending = new ArrayList<>();
        this.cache = defaultCache;
        // Every field is assigned before the subscribe call, so a callback that arrives during
        // subscribe sees the defaults rather than nulls.
        BindingListener listener = new BindingListener(this);
        ((DeferredProvider) resultEmitter).subscribe(listener);
    }
}
