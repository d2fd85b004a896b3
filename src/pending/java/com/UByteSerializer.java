/*
 * Serializes unsigned bytes through an inline descriptor named "kotlin.UByte" backed by the byte
 * serializer. The raw byte is written and read through the inline encoder and decoder, and it is
 * wrapped in UnsignedByte when read back.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class UByteSerializer implements KSerializer {
    @NotNull
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    @NotNull
    public static final InlineDescriptor descriptor = InlineDescriptors.create("kotlin.UByte", ByteSerializer.INSTANCE);

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        byte value = decoder.decodeInline(descriptor).decodeByte();
        // The decoded signed byte is kept bit for bit inside UnsignedByte.
        return new UnsignedByte(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        byte value = ((UnsignedByte) obj).value;
        encoder.encodeInline(descriptor).encodeByte(value);
    }
}
