/*
 * JSON adapter for a nullable Long: reads a null token as null and any other token through
 * nextLong, and writes either null or the number's string form.
 */
package com;

import java.io.IOException;

public class NullableLongAdapter extends TypeAdapterBase {

    @Override
    public final Object read(JsonReaderSource jsonReader) throws IOException {
        if (jsonReader.peek() != JsonTokenType.NULL) {
            return Long.valueOf(jsonReader.nextLong());
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonNumberWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Writes through toString, so any Number subclass is accepted, not only Long.
            jsonWriter.value(number.toString());
        }
    }
}
