/*
 * Serializes int arrays element by element and rebuilds them through a growable accumulator while
 * decoding. DEFAULT_INSTANCE pairs the codec with the shared int element serializer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IntArrayCodec extends PrimitiveArrayCodec {

    @NotNull
    public static final IntArrayCodec DEFAULT_INSTANCE = new IntArrayCodec(IntElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        return ((int[]) obj).length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object obj) {
        // Each decoded value goes to the accumulator's current position, not to index, so values
        // land in arrival order.
        IntArrayAccumulator builder = (IntArrayAccumulator) obj;
        int value = decoder.decodeIntElement(this.descriptor, index);
        // Room is ensured before the write so that position stays inside the buffer.
        ArrayAccumulatorBase.ensureCapacityDefault(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        IntArrayAccumulator builder = new IntArrayAccumulator();
        builder.buffer = array;
        // Position starts at the array's length, so later reads append after the existing
        // elements.
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        int[] values = (int[]) obj;
        // Encodes the first size elements; a size above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.encodeIntElement(index, values[index], this.descriptor);
        }
    }

    public IntArrayCodec(ElementSerializer serializer) {
        super(serializer);
    }
}
