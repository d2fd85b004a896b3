/*
 * Serializer for Kotlin's Nothing type, which has no values. It exposes a shared descriptor, and
 * both serialize and deserialize always throw SerializationException.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NothingSerializer implements KSerializer {

    @NotNull
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    @NotNull
    public static final NothingDescriptor DESCRIPTOR = NothingDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }
}
