/*
 * Reads and writes JSON numbers as Float values, mapping JSON null to and from a null reference.
 */
package com;

import java.io.IOException;

public final class FloatTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object a(JsonReaderSource jsonReader) throws IOException {
        if (jsonReader.x() == JsonTokenType.NULL) {
            jsonReader.u();
            return null;
        } else {
            // The double is narrowed to float, so digits beyond float precision are lost.
            return (float) jsonReader.nextDouble();
        }
    }

    @Override
    public final void b(JsonNumberWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.e();
            return;
        }
        float value = number.floatValue();
        GsonContext.a(value);
        // A Float is written as it is; any other Number is written as its float value after
        // GsonContext.a checks it.
        jsonWriter.w(number instanceof Float ? number : Float.valueOf(value));
    }
}
