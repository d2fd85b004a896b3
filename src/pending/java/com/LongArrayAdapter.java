/*
 * Serializes arrays of unsigned longs one element at a time through the long serializer. During
 * decoding it rebuilds them with a growable builder that starts from an existing array's storage.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LongArrayAdapter extends PrimitiveArraySerializer {
    @NotNull
    public static final LongArrayAdapter INSTANCE;

    public LongArrayAdapter(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int getSize(Object obj) {
        // The size is the length of the backing long array.
        return ((UnsignedLongArray) obj).storage.length;
    }

    @Override
    public final void writeElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        UnsignedLongArrayBuilder builder = (UnsignedLongArrayBuilder) obj;
        // Each element decodes as an inline long at index i and goes into the builder's next free
        // slot, raising its size by one. No capacity check happens here, so the storage must
        // already have room at size.
        long decodeLong = compositeDecoder.decodeInlineElement(this.descriptor, i).decodeLong();
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        builder.getClass();
        Checks.checkNotNull(builder);
        builder.storage[builder.size++] = decodeLong;
    }

    @Override
    public final Object toBuilder(Object obj) {
        // The builder starts on the array's own storage, not a copy, with size equal to its
        // length, and then asks for capacity 10.
        long[] data = ((UnsignedLongArray) obj).storage;
        UnsignedLongArrayBuilder uIntArrayBuilder = new UnsignedLongArrayBuilder();
        uIntArrayBuilder.storage = data;
        uIntArrayBuilder.size = data.length;
        uIntArrayBuilder.ensureCapacity(10);
        return uIntArrayBuilder;
    }

    @Override
    public final Object createEmpty() {
        // An empty array is wrapped around zero-length storage.
        long[] size = new long[0];
        return new UnsignedLongArray(size);
    }

    @Override
    public final void writeContents(CompositeEncoder compositeEncoder, Object obj, int i) {
        long[] content = ((UnsignedLongArray) obj).storage;
        // Writes only the first i elements, each encoded inline as the stored long as it is. An i
        // larger than the storage length throws.
        for (int i2 = 0; i2 < i; i2++) {
            Encoder encodeInlineElement = compositeEncoder.encodeInlineElement(this.descriptor, i2);
            long j = content[i2];
            UnsignedLong.Companion companion = UnsignedLong.Companion;
            encodeInlineElement.encodeLong(j);
        }
    }

    static {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        // The single instance wraps LongSerializer as its element serializer.
        INSTANCE = new LongArrayAdapter(LongSerializer.INSTANCE);
    }
}
