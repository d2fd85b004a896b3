/*
 * Wraps another type adapter so that a JSON null reads as Java null and a Java null writes as a
 * JSON null. Every other value goes to the delegate.
 */
package com;

import java.io.IOException;

public final class NullableAdapter extends TypeAdapterBase<Object> {

    public final TypeAdapterBase delegate;

    public NullableAdapter(TypeAdapterBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReaderSource jsonReaderSource) throws IOException {
        if (jsonReaderSource.peek() == JsonTokenType.NULL) {
            // The null token is consumed before returning, so the reader moves past it and the
            // delegate never sees it.
            jsonReaderSource.nextNull();
            return null;
        }

        return this.delegate.read(jsonReaderSource);
    }

    @Override
    public final void write(JsonNumberWriter jsonNumberWriter, Object val) throws IOException {
        if (val == null) {
            jsonNumberWriter.nullValue();
            return;
        }

        this.delegate.write(jsonNumberWriter, val);
    }
}
