/*
 * Declares element-wise decoding of a structured value. Each decode*Element method reads the
 * element at a given index of the structure described by its descriptor. Other methods cover
 * collection size, inline elements through a nested Decoder, nullable and non-null serializable
 * elements that take a previous value, the serializers module, and endStructure.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface CompositeDecoder {


    boolean decodeBooleanElement(@NotNull SerialDescriptor desc, int index);

    byte decodeByteElement(@NotNull PrimitiveDescriptor desc, int index);

    char decodeCharElement(@NotNull PrimitiveDescriptor desc, int index);

    double decodeDoubleElement(@NotNull SerialDescriptor desc, int index);

    int decodeCollectionSize(@NotNull SerialDescriptor desc);

    float decodeFloatElement(@NotNull SerialDescriptor desc, int index);

    /**
     * Returns a Decoder for the inline element at index, so that element can be read as a
     * standalone value.
     */
    @NotNull
    Decoder decodeInlineElement(@NotNull PrimitiveDescriptor desc, int index);

    int decodeIntElement(@NotNull SerialDescriptor desc, int index);

    long decodeLongElement(@NotNull SerialDescriptor desc, int index);

    <T> T decodeNullableSerializableElement(@NotNull SerialDescriptor desc, int index,
                                            @NotNull DeserializationStrategy<? extends T> deserializer,
                                            T previousValue);

    short decodeShortElement(@NotNull PrimitiveDescriptor desc, int index);

    @NotNull
    String decodeStringElement(@NotNull SerialDescriptor desc, int index);

    void endStructure(@NotNull SerialDescriptor desc);

    @NotNull
    AlertTypeInfo getSerializersModule();

    <T> T decodeSerializableElement(@NotNull SerialDescriptor serialDescriptor, int i, @NotNull DeserializationStrategy<? extends T> deserializationStrategy, T t);
}
