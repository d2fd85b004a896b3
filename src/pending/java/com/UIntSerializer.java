/*
 * Serializes the UIntValue wrapper as an inline value described as kotlin.UInt over IntSerializer.
 * Its int field is written and read as a plain int.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class UIntSerializer implements KSerializer {
    @NotNull
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    @NotNull
    public static final InlineDescriptor descriptor = SemanticsHelper.inlinePrimitiveDescriptor("kotlin.UInt", IntSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Decodes through the same inline descriptor that serialize encodes with, so the stored
        // int value round-trips unchanged.
        int value = decoder.decodeInline(descriptor).decodeInt();
        return new UIntValue(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object uInt) {
        encoder.encodeInline(descriptor).encodeInt(((UIntValue) uInt).value);
    }
    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
