/*
 * Serializer for float[] built on PrimitiveArrayCodec. Decoding grows a FloatListBuilder one float
 * at a time, and encoding writes each element through the encoder with its index.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FloatArraySerializer extends PrimitiveArrayCodec {

    @NotNull
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(FloatValueSerializer.INSTANCE);

    public FloatArraySerializer(TypeSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int getSize(Object obj) {
        return ((float[]) obj).length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        // The builder uses the given array directly as its buffer and starts at its end, so later
        // reads append after the existing values; ensureCapacity(10) is requested afterwards.
        float[] fArr = (float[]) obj;
        FloatListBuilder builder = new FloatListBuilder();
        builder.buffer = fArr;
        builder.position = fArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmpty() {
        return new float[0];
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        FloatListBuilder builder = (FloatListBuilder) obj;
        float decodedValue = decoder.decodeFloatElement(this.descriptor, i);
        // ensureNext has to grow the buffer before the write, because position may equal the
        // buffer length.
        ArrayBuilderBase.ensureNext(builder);
        builder.buffer[builder.position++] = decodedValue;
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        float[] fArr = (float[]) obj;
        // Only the first i elements are written, so an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            encoder.encodeFloatElement(this.descriptor, index, fArr[index]);
        }
    }
}
