/*
 * Casts the value to Double, so any other type throws ClassCastException, and returns the helper's
 * result for it with the same type and context.
 */
package com;

import com.dorsalin.sdk.util.DorsalinGson;

import java.lang.reflect.Type;

public final class DoubleJsonSerializer implements ValueSerializer {
    @Override
    public final JsonNode serialize(Object obj, Type typeOfSrc, SerializerContext context) {
        return DorsalinGson.b((Double) obj, typeOfSrc, context);
    }
}
