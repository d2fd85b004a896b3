/*
 * A weak reference whose constructor takes any object and casts it to T without a check.
 */
package com;

import java.lang.ref.WeakReference;

public final class WeakValueRef<T> extends WeakReference<T> {
    public WeakValueRef(Object obj) {
        super((T) obj);
    }
}
