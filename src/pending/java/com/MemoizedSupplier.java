/*
 * Calls the delegate once and caches its non-null result for each later get, across threads.
 */
package com;

public final class MemoizedSupplier implements ValueProvider<Object> {
    public volatile Object value;
    public final ValueProvider delegate;

    public MemoizedSupplier(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Double-checked locking: the volatile read avoids locking once set, and the second check
        // inside the lock stops two threads from both calling the delegate.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object result = this.delegate.get();
                    CollectionToArrays.checkNotNull(result, "Argument must not be null");
                    this.value = result;
                }
            }
        }
        return this.value;
    }
}
