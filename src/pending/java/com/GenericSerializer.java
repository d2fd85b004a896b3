/*
 * A serializer for generic types that exposes its child serializers; the serializers for type
 * parameters default to a shared empty array.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface GenericSerializer<T> extends ValueSerializer<T> {
    @NotNull
    ValueSerializer<?>[] childSerializers();

    @NotNull
    default ValueSerializer<?>[] typeParametersSerializers() {
        return ComposeHelpers.EMPTY_SERIALIZERS;
    }
}
