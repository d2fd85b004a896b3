/*
 * Exposes an alert type scope, decodes a value from a JSON string and turns a value into a string,
 * both through given strategies.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ScopeResolver {

    @NotNull
    AlertTypeInfo getScope();

    <T> T resolve(@NotNull DeserializationStrategy<? extends T> deserializer, @NotNull String json);

    @NotNull
    <T> String describe(@NotNull SerializationStrategy<? super T> serializer, T value);
}
