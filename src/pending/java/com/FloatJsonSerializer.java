/*
 * Serializes a Float by casting the value and handing it, with its type and context, to
 * DorsalinGson.a; a non-Float value makes the cast throw.
 */
package com;

import com.dorsalin.sdk.util.DorsalinGson;

import java.lang.reflect.Type;

public final class FloatJsonSerializer implements ValueSerializer {
    @Override // com.ValueSerializer
    public final JsonNode serialize(Object obj, Type type, SerializationContext context) {
        return DorsalinGson.a((Float) obj, type, context);
    }
}
