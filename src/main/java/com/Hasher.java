/*
 * Declares a single-method contract mapping any non-null object to an int.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Hasher {
    int hash(@NotNull Object obj);
}
