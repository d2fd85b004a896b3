/*
 * Generic single-method converter from F to T, with a factory base class whose request-body,
 * response-body and string converter lookups all return null unless a subclass overrides them.
 */
package com;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter2<F, T> {
    T convert(F f) throws IOException;

    public static abstract class ConverterFactory {
        /**
         * In Retrofit's convention a null result means this factory cannot handle the type, so the
         * next factory is asked.
         */
        public Converter2<?, RequestBodyWrapper> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        public Converter2<ResponseBodyWrapper, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        public Converter2<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
