/*
 * Implements JsonDeserializer by passing the element, target type and context unchanged to
 * InAppMessageDisplayStateRepositoryImpl.a and returning its result.
 */
package com;

import com.dorsalin.sdk.repository.InAppMessageDisplayStateRepositoryImpl;

import java.lang.reflect.Type;

public final class InAppMessageDisplayStateDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return InAppMessageDisplayStateRepositoryImpl.a(element, type, context);
    }
}
