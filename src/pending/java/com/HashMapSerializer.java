/*
 * A HashMap serializer whose overrides supply the descriptor and map handling: a creates an empty
 * HashMap, g copies a map into a new one, h casts back to HashMap, c iterates entries, and d
 * returns the entry count.
 */
package com;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class HashMapSerializer<K, V> extends zI1 {
    @NotNull
    public final j91 descriptor;

    public HashMapSerializer(@NotNull qu1 keySerializer, @NotNull qu1 valueSerializer) {
        super(keySerializer, valueSerializer);
        // The descriptor is named kotlin.collections.HashMap and built from the key and value
        // descriptors.
        this.descriptor = new j91("kotlin.collections.HashMap", keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    @Override
    public final Object a() {
        return new HashMap();
    }

    @Override
    public final int b(Object obj) {
        // Counts keys and values together, so 3 entries give 6.
        return ((HashMap) obj).size() * 2;
    }

    @Override
    public final Iterator c(Object obj) {
        return ((Map) obj).entrySet().iterator();
    }

    @Override
    public final int d(Object obj) {
        return ((Map) obj).size();
    }

    @Override
    public final Object g(Object obj) {
        return new HashMap((Map) obj);
    }

    @Override
    @NotNull
    public final JG2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object h(Object obj) {
        return (HashMap) obj;
    }
}
