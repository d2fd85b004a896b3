/*
 * ClassValue that creates a new ValueFactory2 for a class. ClassValue caches that result for each
 * Class.
 */
package com;

public final class LazyClassValue<T> extends ClassValue {
    @Override
    public final Object computeValue(Class cls) {
        return new ValueFactory2<>();
    }
}
