/*
 * Declares a pull-style reader over a token stream: callers walk nesting with begin and end calls,
 * read names and typed values, peek at the next token, skip values, and hand whole objects, lists
 * and maps to a TypeAdapter. As a Closeable, a reader is released with close once reading ends.
 */
package com;

import com.google.gson.TypeAdapter;
import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public interface ObjectReader extends Closeable {
    Object nextAny() throws IOException;

    /**
     * Each OrNull variant returns a boxed type so it can yield null, which its primitive
     * counterpart cannot.
     */
    Boolean nextBooleanOrNull() throws IOException;

    Date nextDate(SentryLogger logger) throws IOException;

    double nextDouble() throws IOException;

    Double nextDoubleOrNull() throws IOException;

    float nextFloat() throws IOException;

    Float nextFloatOrNull() throws IOException;

    int nextInt() throws IOException;

    Integer nextIntOrNull() throws IOException;

    long nextLong() throws IOException;

    Long nextLongOrNull() throws IOException;

    @NotNull
    String nextName() throws IOException;

    String nextString() throws IOException;

    String nextStringOrNull() throws IOException;

    TimeZone nextTimeZone(SentryLogger logger) throws IOException;

    void beginArray() throws IOException;

    void beginObject() throws IOException;

    void endArray() throws IOException;

    void endObject() throws IOException;

    boolean hasNext() throws IOException;

    /**
     * Returns a token type from the vendored gson stream package and is marked never to return
     * null.
     */
    @NotNull
    io.sentry.vendor.gson.stream.JsonToken peek() throws IOException;

    void setLenient(boolean lenient);

    void skipValue() throws IOException;

    <T> T readObject(@NotNull SentryLogger logger, @NotNull TypeAdapter<T> typeAdapter) throws Exception;

    /**
     * readList and readMap use raw collection and adapter types, so element types go unchecked at
     * compile time.
     */
    ArrayList readList(@NotNull SentryLogger logger, @NotNull TypeAdapter typeAdapter) throws IOException;

    HashMap readMap(@NotNull SentryLogger logger, @NotNull TypeAdapter typeAdapter) throws IOException;

    /**
     * Unlike the other reads, readInto declares no checked exception and returns nothing; it takes
     * a target map and a name instead.
     */
    void readInto(SentryLogger logger, AbstractMap map, String name);
}
