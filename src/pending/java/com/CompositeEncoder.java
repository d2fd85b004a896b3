/*
 * Declares how a structure's elements are written one at a time. Each element is identified by a
 * descriptor and an element index, and beginStructure and endStructure bracket the writes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface CompositeEncoder {
    void encodeBooleanElement(@NotNull SerialDescriptor serialDescriptor, int i, boolean z);

    void encodeByteElement(@NotNull ElementDescriptor elementDescriptor, int i, byte b);

    void encodeCharElement(@NotNull ElementDescriptor elementDescriptor, int i, char c);

    void encodeDoubleElement(@NotNull SerialDescriptor serialDescriptor, int i, double d);

    void encodeFloatElement(@NotNull SerialDescriptor serialDescriptor, int i, float f);

    /**
     * Unlike the other element writers, this takes its two int arguments before the descriptor, so
     * callers must match this order.
     */
    void encodeIntElement(int i, int i2, @NotNull SerialDescriptor serialDescriptor);

    void encodeLongElement(@NotNull SerialDescriptor serialDescriptor, int i, long j);

    <T> void encodeNullableSerializableElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull KType<? super T> kType, T t);

    void encodeShortElement(@NotNull ElementDescriptor elementDescriptor, int i, short s);

    void encodeStringElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull String str);

    <T> void encodeSerializableElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull KType<? super T> kType, T t);

    @NotNull
    Encoder beginStructure(@NotNull ElementDescriptor elementDescriptor, int i);

    void endStructure(@NotNull SerialDescriptor serialDescriptor);

    /**
     * Returns true unless an implementation overrides it, so default values are written by
     * default.
     */
    default boolean shouldEncodeElementDefault() {
        return true;
    }
}
