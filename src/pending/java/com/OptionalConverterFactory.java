/*
 * Adds Optional support to response conversion. For a response type Optional<X>, the factory asks
 * the client for a converter of X and wraps that converter so its result comes back inside
 * Optional.
 */
package com;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends Converter2.ConverterFactory {

    public static final class OptionalConverter<T> implements Converter2<ResponseBodyWrapper, Optional<T>> {
        public final Converter2<ResponseBodyWrapper, T> delegate;

        public OptionalConverter(Converter2<ResponseBodyWrapper, T> delegate) {
            this.delegate = delegate;
        }

        @Override // com.Converter2
        public final Optional<T> convert(ResponseBodyWrapper value) throws IOException {
            // A null result from the delegate becomes Optional.empty() rather than null.
            return Optional.ofNullable(this.delegate.convert(value));
        }
    }

    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override // com.Converter2.ConverterFactory
    public final Converter2<ResponseBodyWrapper, ?> responseBodyConverter(Type type, Annotation[] annotations, ApiClient client) {
        // Any type whose raw type is not Optional gets null here and no converter.
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }
        // The cast assumes Optional is parameterized. Index 0 is its only type argument, so
        // Optional<User> delegates to the client's converter for User.
        return new OptionalConverter(client.responseBodyConverter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type), annotations));
    }
}
