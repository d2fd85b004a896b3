/*
 * Single-method factory that creates an object for the key it is given.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueFactory3 {
    Object createValue(@NotNull androidx.compose.runtime.e key);
}
