/*
 * Stateless singleton serializer that reads and writes a value as a single boolean through the
 * decoder and encoder. It uses one shared primitive descriptor named kotlin.Boolean.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class BooleanSerializer implements KSerializer {
    @NotNull
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    @NotNull
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeBoolean();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value must be a non-null Boolean; anything else fails at the cast or the unboxing.
        encoder.encodeBoolean(((Boolean) value).booleanValue());
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
