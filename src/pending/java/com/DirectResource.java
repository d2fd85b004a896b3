/*
 * Resource holder that wraps one non-null value directly. It reports the value's runtime class and
 * a fixed size of 1, and recycle does nothing.
 */
package com;

import androidx.annotation.NonNull;

public class DirectResource<T> implements ResourceHolder2<T> {
    public final T value;

    public DirectResource(@NonNull T t) {
        CollectionToArrays.checkNotNull(t, "Argument must not be null");
        this.value = t;
    }

    @Override
    @NonNull
    public final Class<T> getResourceClass() {
        // This is the runtime class, so a subclass instance reports the subclass.
        return (Class<T>) this.value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return this.value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
