/*
 * Holds a singleton wrapper around PayloadModel's generated serializer, created once in the static
 * initializer and given to SerializerWrapper.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PayloadModelSerializer extends SerializerWrapper<PayloadModel> {
    @NotNull
    public static final PayloadModelSerializer INSTANCE;

    public PayloadModelSerializer(SerialCodec serializer) {
        super(serializer);
    }

    static {
        INSTANCE = new PayloadModelSerializer(PayloadModel.Companion.serializer());
    }
}
