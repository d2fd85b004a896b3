/*
 * Serializes kotlin.Pair as a structure named kotlin.Pair with two elements, first and second,
 * described by the key and value serializers. The base class drives encoding and decoding through
 * getKey, getValue and toResult.
 */
package com;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PairSerializer<K, V> extends EntrySerializer {
    @NotNull
    public final GeneratedSerialDescriptor descriptor;

    public PairSerializer(@NotNull KSerializer<K> keySerializer, @NotNull KSerializer<V> valueSerializer) {
        super(keySerializer, valueSerializer);
        GeneratedSerialDescriptor generatedSerialDescriptor;
        SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
        // Rejects a blank serial name before the descriptor is built.
        if (StringsKt.G("kotlin.Pair")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        ElementRegistry elementRegistry = new ElementRegistry("kotlin.Pair");
        // Elements are registered in the order first, then second, and the element count passed
        // below is the number of registered names, here two.
        ElementRegistry.register(elementRegistry, "first", keySerializer.getDescriptor());
        ElementRegistry.register(elementRegistry, "second", valueSerializer.getDescriptor());
        Unit unit = Unit.INSTANCE;
        // The descriptor is built with an empty list of type parameter descriptors.
        generatedSerialDescriptor = new GeneratedSerialDescriptor("kotlin.Pair", LoadState4.Idle.INSTANCE, elementRegistry.names.size(), ArrayExtensionsKt.asList(serialDescriptorArr), elementRegistry);
        this.descriptor = generatedSerialDescriptor;
    }

    @Override
    public final Object getValue(Object obj) {
        // The value is the pair's second component.
        return ((Pair) obj).b;
    }

    @Override
    public final Object toResult(Object obj, Object obj2) {
        // Rebuilds the pair from the decoded key and value, in that order.
        return new Pair<>(obj, obj2);
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object getKey(Object obj) {
        // The key is the pair's first component.
        return ((Pair) obj).a;
    }
}
