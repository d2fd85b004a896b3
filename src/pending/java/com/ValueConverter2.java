/*
 * Converts a long value, together with a time request, into a float.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueConverter2 {
    float convert(long j, @NotNull TimeRequest timeRequest);
}
