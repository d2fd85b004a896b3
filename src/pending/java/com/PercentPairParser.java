/*
 * Reads two numbers, which may be wrapped in a JSON array, as percentages. It returns them as a
 * ScaleXY, each divided by 100 and multiplied by scale.
 */
package com;

import java.io.IOException;

public final class PercentPairParser implements ValueParser {
    public static final PercentPairParser INSTANCE = new PercentPairParser();

    @Override
    public final Object parse(JsonTokenReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float nextDouble = (float) reader.nextDouble();
        float nextDouble2 = (float) reader.nextDouble();
        // Any elements after the first two are skipped, so endArray finds the reader at the close
        // of the array.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Example: [50, 200] with scale 2 gives 1.0 and 4.0.
        return new ScaleXY((nextDouble / 100.0f) * scale, (nextDouble2 / 100.0f) * scale);
    }
}
