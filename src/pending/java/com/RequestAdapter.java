/*
 * Converts typed values into request bodies and response bodies back into typed values.
 * ConverterAdapter does both through its ScopeResolver: execute reads the whole response body as a
 * string and resolves it with the given strategy, and createBody passes the serializer and data to
 * describe and wraps the result with the content type.
 */
package com;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class RequestAdapter {
    @NotNull
    public abstract <T> OutgoingBody createBody(@NotNull BodyMediaType contentType, @NotNull ValueSerializer<? super T> serializer, T data);

    public abstract <T> T execute(@NotNull Deserializer<? extends T> strategy, @NotNull ResponseBodyWrapper responseBody) throws IOException;

    public static final class ConverterAdapter extends RequestAdapter {

        @NotNull
        public final ScopeResolver converter;

        public ConverterAdapter(@NotNull ScopeResolver converter) {
            super();
            this.converter = converter;
        }

        public final ScopeResolver getConverter() {
            return converter;
        }

        @Override
        public final <T> T execute(@NotNull Deserializer<? extends T> strategy, @NotNull ResponseBodyWrapper responseBody) throws IOException {
            // The whole body is read into one string before decoding; an IOException from the read
            // propagates.
            final String s = responseBody.readBody();

            return converter.resolve(strategy, s);
        }

        @NotNull
        @Override
        public final <T> OutgoingBody createBody(@NotNull BodyMediaType contentType, @NotNull ValueSerializer<? super T> serializer, T data) {
            return OutgoingBody.create(contentType, converter.describe(serializer, data));
        }
    }
}
