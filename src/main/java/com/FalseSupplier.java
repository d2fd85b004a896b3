/*
 * Zero-argument function that returns Boolean.FALSE on every call; LazyFlags wraps the shared
 * instance in a CachedValue.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier extends kotlin.jvm.internal.Lambda implements Function0 {

    public static final FalseSupplier instance = new FalseSupplier(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int i) {
        super(i);
    }
}
