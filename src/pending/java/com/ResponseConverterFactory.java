/*
 * Picks Retrofit converters for raw body types and declines the rest by returning null, letting
 * Retrofit try other factories. Requests whose raw type is a RequestBodyValue go out unchanged;
 * ResponseBodyWrapper responses are either handed over unread or copied into memory first; Void
 * and Unit responses close the body and give back null or Unit. The unitConverterEnabled flag is
 * shared state across calls: Unit is only matched while it is true, and a failed load of Unit
 * clears it.
 */
package com;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

public final class ResponseConverterFactory extends retrofit2.Converter.Factory {
    /**
     * Starts false, so Unit responses are declined until a caller sets it; nothing here sets it
     * back to true.
     */
    public boolean unitConverterEnabled;

    @Override
    public final retrofit2.Converter<?, RequestBodyValue> requestBodyConverter(Type type0, Annotation[] arr_annotation, Annotation[] arr_annotation1, retrofit2.Retrofit restClient) {
        // Only RequestBodyValue types pass through unchanged; returning null declines the type.
        if(RequestBodyValue.class.isAssignableFrom(TypeUtils.getRawType(type0))) {
            return RequestBodyPassthrough.INSTANCE;
        }
        return null;
    }

    @Override
    public final retrofit2.Converter<ResponseBodyWrapper, ?> responseBodyConverter(Type type0, Annotation[] arr_annotation, retrofit2.Retrofit restClient) {
        // Reference equality, so only the exact class matches; a subtype or parameterized type
        // falls through to the later checks and ends in null.
        if(type0 == ResponseBodyWrapper.class) {
            // Methods marked with RuntimeMethodMarker get the body unread, and all others get it
            // fully buffered.
            if(TypeUtils.isAnnotationPresent(arr_annotation, RuntimeMethodMarker.class)) {
                return ResponseBodyPassthrough.INSTANCE;
            }
            return BufferedBodyConverter.INSTANCE;
        }
        if(type0 == Void.class) {
            return VoidConverter.INSTANCE;
        }
        // A NoClassDefFoundError from Unit turns the flag off for good, so later calls skip the
        // check.
        if(this.unitConverterEnabled) {
            try {
                // Referencing Unit.class is what loads kotlin.Unit, which is where a
                // NoClassDefFoundError would come from.
                if(type0 == Unit.class) {
                    return UnitConverter.INSTANCE;
                }
            }
            catch(NoClassDefFoundError unused_ex) {
                this.unitConverterEnabled = false;
            }
        }
        return null;
    }


    /**
     * Copies the whole body into a Buffer2 so the result can be read after the network body is
     * gone, keeping its content type and length.
     */
    public static final class BufferedBodyConverter implements retrofit2.Converter {
        public static final BufferedBodyConverter INSTANCE = new BufferedBodyConverter();

        @Override
        public final Object convert(Object object0) throws IOException {
            ResponseBodyWrapper responseBodyWrapper0 = (ResponseBodyWrapper)object0;
            try {
                Buffer2 buffer0 = new Buffer2();
                responseBodyWrapper0.source().readAll(buffer0);
                ContentKind contentType = responseBodyWrapper0.contentType();
                long contentLength = responseBodyWrapper0.contentLength();
                return new ResponseBodyImpl(contentType, contentLength, buffer0);
            }
            finally {
                // Runs even when readAll throws, so the source is closed before the IOException
                // reaches the caller.
                responseBodyWrapper0.close();
            }
        }
    }


    public static final class RequestBodyPassthrough implements retrofit2.Converter {
        public static final RequestBodyPassthrough INSTANCE = new RequestBodyPassthrough();

        @Override
        public final Object convert(Object object0) throws IOException {
            // A cast only, with no copy; a value of another type raises ClassCastException.
            return (RequestBodyValue)object0;
        }
    }


    public static final class ResponseBodyPassthrough implements retrofit2.Converter {
        public static final ResponseBodyPassthrough INSTANCE = new ResponseBodyPassthrough();

        @Override
        public final Object convert(Object object0) throws IOException {
            // Returns the same body unread, so the caller must read and close it.
            return (ResponseBodyWrapper)object0;
        }
    }


    public static final class ToStringConverter implements retrofit2.Converter {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        /**
         * Requires a non-null object0.
         */
        @Override
        public final Object convert(Object object0) throws IOException {
            return object0.toString();
        }
    }


    public static final class UnitConverter implements retrofit2.Converter {
        public static final UnitConverter INSTANCE = new UnitConverter();

        /**
         * The body is closed because its content is discarded, and the caller gets only Unit.
         */
        @Override
        public final Object convert(Object object0) throws IOException {
            ((ResponseBodyWrapper)object0).close();
            return Unit.INSTANCE;
        }
    }


    public static final class VoidConverter implements retrofit2.Converter {
        public static final VoidConverter INSTANCE = new VoidConverter();

        /**
         * Closes the body and returns null, so the content is never read.
         */
        @Override
        public final Object convert(Object object0) throws IOException {
            ((ResponseBodyWrapper)object0).close();
            return null;
        }
    }

}
