/*
 * Declares a generic execute whose result type is fixed by the TypedKey passed in.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface TypedExecutor {

    public <T> T execute(@NotNull TypedKey<T> key);
}
