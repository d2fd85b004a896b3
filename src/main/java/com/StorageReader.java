/*
 * Kotlin function reference that forwards a key and a default to the bound KeyValueStore's
 * getBoolean and returns its result.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class StorageReader extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Unboxing p1 throws NullPointerException if the default is null, and the receiver must be
        // a KeyValueStore.
        return ((KeyValueStore) this.receiver).getBoolean((String) p0, ((Boolean) p1).booleanValue());
    }

    /**
     * All six arguments go unchanged to FunctionReferenceImpl.
     */
    public StorageReader(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
