package com;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a value, which may be cleared by the garbage collector.
 */
public final class WeakValue<T> extends WeakReference<T> {
    // Not meant to be called; always fails.
    public WeakValue() {
        super(null);
        // Throws a NullPointerException on any call.
        throw null;
    }

    public WeakValue(final T t) {
        super(t);
    }
}
