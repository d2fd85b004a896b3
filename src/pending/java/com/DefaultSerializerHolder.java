/*
 * Field-less SerializerHolder implementation shared through the single INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultSerializerHolder implements SerializerHolder {
    @NotNull
    public static final DefaultSerializerHolder INSTANCE = new DefaultSerializerHolder();
}
